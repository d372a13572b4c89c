;; Declares a record bundling one location's weather data under fixed keys.
(ns clj-weather.core)

;; The generated ->WeatherInfo constructor takes all eleven fields in this order.
(defrecord WeatherInfo [location wind atmosphere astronomy public-date latitude longitude condition forecast-day-1 forecast-day-2 unit])
