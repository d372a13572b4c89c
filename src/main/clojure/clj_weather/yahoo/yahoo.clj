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

(import 'clj-weather.yahoo.yahoo.Yahoo-Weather)

(defn new-yweather
  [feed]
  (Yahoo-Weather. feed))
