;; Helpers shared by the weather providers: fetching XML and building search URLs.
(ns clj-weather.utilities
  (:use [clojure.xml :only [parse]]
        [clojure.zip :only [xml-zip]]))

(defn fetch-xml
  "Returns a zipper for the XML elements given a URI."
  [uri]
  (xml-zip (parse uri)))

(defn search-address
  "Constructs a search address."
  [fst lst break search]
  (str fst (.replace ^String search " " ^String break) lst))
