;; Looks up a place's woeid through the Yahoo places service and fetches that place's forecast RSS
;; XML; new-yweather wraps a feed in a Yahoo-Weather object.
(ns clj-weather.yahoo.yahoo
  (:use [clj-weather core utilities]
        [clojure.xml :only [parse]]
        [clojure.zip :only [xml-zip]]
        [clojure.contrib.zip-filter xml]))

(def *weather-dir* (str (System/getProperty "user.home")
                        "/.clj-weather"))
(def *yahoo-dir* (str *weather-dir* "/" "yahoo"))

(defn feed-xml
  "Returns the xml of a yahoo weather url - the place depending on the search."
  ([search]
     ;; Defaults the unit to "c", which becomes the u parameter of the forecast URL.
     (feed-xml search "c"))
  ([search unit]
     ; the first woeid found for the searched place
     (let [#^String woeid (ffirst 
			   (for 
			    [x 
			     ;; Walks every parsed node; ffirst takes the first child of the first :woeid
			     ;; element, so no match leaves woeid nil.
			     (xml-seq
			      (parse (search-address 
				      "http://where.yahooapis.com/v1/places.q('" 
				      ;; The appid is slurped from Yahoo-API-Key.cfg, relative to the working
				      ;; directory, on every call.
				      (str "')?appid=" (slurp "Yahoo-API-Key.cfg"))
				      "%20" search)))
			     :when (= :woeid (:tag x))]
			    (:content x)))]
       (fetch-xml (str "http://weather.yahooapis.com/forecastrss?w=" woeid "&u=" unit)))))

;; Implements the Weather protocol over a zipper of a Yahoo Weather RSS feed, walking the feed
;; again on every call instead of caching values. Unit accessors read the channel's units element.
;; Current conditions, wind, atmosphere and astronomy values come from their own elements, and
;; several are joined with the matching unit string. Forecast accessors return lazy sequences with
;; one entry per forecast element, in feed order.
;; The weather type representing data from the Yahoo Weather provider. It is
;; created with the parsed feed, from which each value is read on demand.
(deftype Yahoo-Weather [feed]
  Weather
  ;; xml1-> takes only the first units element; its speed, pressure, distance and temperature
  ;; attributes are also the suffixes appended by condition-temp, barometric-pressure, visibility,
  ;; wind-speed and wind-chill.
  (unit-speed        [this] (xml1-> feed :channel :yweather:units (attr :speed)))
  (unit-pressure     [this] (xml1-> feed :channel :yweather:units (attr :pressure)))
  (unit-distance     [this] (xml1-> feed :channel :yweather:units (attr :distance)))
  (unit-temperature  [this] (xml1-> feed :channel :yweather:units (attr :temperature)))

  (forecast-low      [this]
                     ;; The four forecast sequences run in parallel: position i in each comes from
                     ;; the same forecast element, so the first day pairs with the first low, high
                     ;; and text.
                     (map #(attr % :low)  
                          (xml-> feed :channel :item :yweather:forecast)))
  (forecast-high     [this]
                     (map #(attr % :high)  
                          (xml-> feed :channel :item :yweather:forecast)))
  (forecast-text     [this]
                     (map #(attr % :text)  
                          (xml-> feed :channel :item :yweather:forecast)))
  (forecast-day      [this]
                     (map #(attr % :day)  
                          (xml-> feed :channel :item :yweather:forecast)))
  (condition-date    [this] 
                     (xml1-> feed :channel :item :yweather:condition (attr :date)))
  (condition-temp    [this] 
                     ;; The unit is appended with no separator: temp "72" and temperature unit "F"
                     ;; give "72F".
                     (str (xml1-> feed :channel :item :yweather:condition (attr :temp))
                          (xml1-> feed :channel :yweather:units (attr :temperature))))
  (condition-text    [this] 
                     (xml1-> feed :channel :item :yweather:condition (attr :text)))
  (longitude         [this] 
                     ;; The geo and pubDate values are element text rather than attributes, so text
                     ;; is used in place of attr.
                     (xml1-> feed :channel :item :geo:long text))
  (latitude          [this] 
                     (xml1-> feed :channel :item :geo:lat text))
  (public-date       [this] 
                     (xml1-> feed :channel :item :pubDate text))
  (sunset            [this] 
                     (xml1-> feed :channel :yweather:astronomy (attr :sunset)))
  (sunrise           [this] 
                     (xml1-> feed :channel :yweather:astronomy (attr :sunrise)))
  (barometric-rising [this]
                     (xml1-> feed :channel :yweather:atmosphere (attr :rising)))
  (barometric-pressure [this]
                     (str (xml1-> feed :channel :yweather:atmosphere (attr :pressure))
                          (xml1-> feed :channel :yweather:units (attr :pressure))))
  (visibility        [this]
                     (str (xml1-> feed :channel :yweather:atmosphere (attr :visibility))
                          (xml1-> feed :channel :yweather:units (attr :distance))))  
  (humidity          [this]
                     ;; The feed's units element has no humidity unit, so a literal "%" is
                     ;; appended; wind-direction likewise adds " degrees", with a leading space.
                     (str (xml1-> feed :channel :yweather:atmosphere (attr :humidity)) "%"))
  (wind-speed        [this]
                     (str (xml1-> feed :channel :yweather:wind (attr :speed))
                          (xml1-> feed :channel :yweather:units (attr :speed))))
  (wind-direction [this]
                     (str (xml1-> feed :channel :yweather:wind (attr :direction)) " degrees"))
  (wind-chill     [this]
                     (str (xml1-> feed :channel :yweather:wind (attr :chill))
                          (xml1-> feed :channel :yweather:units (attr :temperature))))
  (country        [this]
                  ;; Location is read from the channel element, not the item.
                  (xml1-> feed :channel :yweather:location (attr :country)))
  (city           [this]
                  (xml1-> feed :channel :yweather:location (attr :city))))

(defn new-yweather
  [feed]
  (Yahoo-Weather. feed))
