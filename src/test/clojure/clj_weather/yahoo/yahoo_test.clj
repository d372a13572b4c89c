;; Tests the Yahoo provider end to end against the local stub server: each test turns a place, and
;; optionally a unit, into a record through feed-xml and construct-weather-info, then checks its
;; location, condition, forecast and unit fields.
(ns clj-weather.yahoo.yahoo-test
  (:use clojure.test clj-weather.core clj-weather.yahoo.yahoo))

(load-file "stubs/yahoo_stub.clj")

(use-fixtures :once
  (fn [run]
    (let [server (yahoo-stub/start 0)]
      ;; Proxy settings steer plain-HTTP requests to the stub, whose free port, chosen by passing
      ;; 0, is read back from its address.
      (System/setProperty "http.proxyHost" "127.0.0.1")
      (System/setProperty "http.proxyPort" (str (.getPort (.getAddress server))))
      (try (run) (finally (.stop server 0))))))

(defn- weather [& args]
  (construct-weather-info (apply feed-xml args) new-yweather))

(deftest known-place
  (let [info (weather "new york")]
    (is (= {:city "New York" :country "United States"} (:location info)))
    (is (= "Snow" (get-in info [:condition :condition-text])))
    (is (= {:forecast-day "Wed" :forecast-text "Snow Showers" :forecast-high "-1" :forecast-low "-6"}
           (:forecast-day-1 info)))
    (is (= {:forecast-day "Thu" :forecast-text "Partly Cloudy" :forecast-high "0" :forecast-low "-8"}
           (:forecast-day-2 info)))))

(deftest fahrenheit
  (let [info (weather "Paris" "f")]
    (is (= "46F" (get-in info [:condition :condition-temp])))
    (is (= ["41" "48"] ((juxt :forecast-low :forecast-high) (:forecast-day-1 info))))
    (is (= {:unit-temperature "F" :unit-distance "mi" :unit-pressure "in" :unit-speed "mph"} (:unit info)))))

;; An unmatched place still yields a record, with nil fields.
(deftest unknown-place
  (let [info (weather "Atlantis")]
    (is (nil? (get-in info [:location :city])))
    (is (nil? (get-in info [:forecast-day-1 :forecast-day])))
    (is (nil? (get-in info [:forecast-day-2 :forecast-day])))))

;; read-string can rebuild the record because clj-weather.core, which defines WeatherInfo, is
;; loaded.
(deftest prints-as-a-record-literal
  (let [info (weather "Paris")
        printed (pr-str info)]
    (is (.startsWith printed "#clj_weather.core.WeatherInfo{:location {"))
    (is (= info (read-string printed)))))
