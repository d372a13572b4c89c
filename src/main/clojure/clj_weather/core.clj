;; Defines the Weather protocol of per-field accessors and builds a WeatherInfo record from any
;; implementation. construct-weather-info calls a type function on a raw feed, reads every
;; accessor, and groups the results into maps (location, wind, atmosphere, sun times, conditions,
;; two forecasts, units) passed positionally to the record constructor.
(ns clj-weather.core)

;; construct-weather-info treats the four forecast accessors as day-ordered sequences and all
;; others as single values.
(defprotocol Weather
  (sunrise [this])
  (unit-temperature [this])
  (humidity [this])
  (unit-distance [this])
  (sunset [this])
  (unit-speed [this])
  (barometric-rising [this])
  (visibility [this])
  (barometric-pressure [this])
  (unit-pressure [this])
  (wind-chill [this])
  (wind-speed [this])
  (country [this])
  (wind-direction [this])
  (city [this])
  (condition-date [this])
  (condition-text [this])
  (condition-temp [this])
  (public-date [this])
  (forecast-high [this])
  (forecast-text [this])
  (forecast-low [this])
  (forecast-day [this])
  (latitude [this])
  (longitude [this]))

;; Declares a record bundling one location's weather data under fixed keys.
;; The generated ->WeatherInfo constructor takes all eleven fields in this order.
(defrecord WeatherInfo [location wind atmosphere astronomy public-date latitude longitude condition forecast-day-1 forecast-day-2 unit])

(defn- print-defrecord
  "Prints a record as a record literal, #class{:field value, ...}, its fields in their own order."
  [o ^java.io.Writer w]
  (.write w (str "#" (.getName (class o)) "{"
                 (apply str (interpose ", " (for [[k v] o] (str (pr-str k) " " (pr-str v)))))
                 "}")))

;; Prints WeatherInfo values through print-defrecord rather than the default record printer.
(defmethod print-method clj_weather.core.WeatherInfo [o w]
  (print-defrecord o w))

(import 'clj_weather.core.WeatherInfo)

(defn construct-weather-info
  "Creates an instance of WeatherInfo based on a feed and a weather type."
  [feed type]
  ;; type is called as a function on feed; its result must implement Weather or the accessor calls
  ;; below throw.
  (let [info (type feed)]
    ;; Arguments are positional, so their order must match the record's field order; a forecast
    ;; sequence with one entry leaves every value in tomorrow's map nil.
    (clj_weather.core.WeatherInfo.
     {:city (city info)
      :country (country info)}
     {:wind-chill (wind-chill info)
      :wind-direction (wind-direction info)
      :wind-speed (wind-speed info)}
     {:humidity (humidity info)
      :visibility (visibility info)
      :barometric-pressure (barometric-pressure info)
      :barometric-rising (barometric-rising info)}
     {:sunrise (sunrise info)
      :sunset (sunset info)}
     (public-date info)
     (latitude info)
     (longitude info)
     {:condition-text (condition-text info)
      :condition-temp (condition-temp info)
      :condition-date (condition-date info)}
     ;; today's forecast
     {:forecast-day (first (forecast-day info))
      :forecast-text (first (forecast-text info))
      :forecast-high (first (forecast-high info))
      :forecast-low (first (forecast-low info))}
     ;; tomorrow's forecast
     {:forecast-day (second (forecast-day info))
      :forecast-text (second (forecast-text info))
      :forecast-high (second (forecast-high info))
      :forecast-low (second (forecast-low info))}
     {:unit-temperature (unit-temperature info)
      :unit-distance (unit-distance info)
      :unit-pressure (unit-pressure info)
      :unit-speed (unit-speed info)})))
