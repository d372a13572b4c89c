/*
 * Declares twenty-five zero-argument accessors describing one weather report: location, sunrise
 * and sunset, current conditions, wind, atmosphere, forecast, and the units of its readings.
 */
package clj_weather.core;

/**
 * Every accessor returns Object, so callers must cast each value themselves; units are exposed
 * separately through the unit_ accessors.
 */
public abstract interface Weather{
	public Object country();
	public Object sunset();
	public Object unit_temperature();
	public Object longitude();
	public Object wind_speed();
	public Object sunrise();
	public Object condition_temp();
	public Object barometric_rising();
	public Object wind_direction();
	public Object public_date();
	public Object visibility();
	public Object forecast_high();
	public Object humidity();
	public Object unit_speed();
	public Object forecast_text();
	public Object latitude();
	public Object city();
	public Object unit_pressure();
	public Object forecast_low();
	public Object barometric_pressure();
	public Object unit_distance();
	public Object condition_text();
	public Object wind_chill();
	public Object forecast_day();
	public Object condition_date();
}
