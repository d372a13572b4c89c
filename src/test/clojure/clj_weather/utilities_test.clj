;; Checks that search-address replaces every space with the break string between the fixed prefix
;; and suffix, and that fetch-xml turns a file URI into a zipper at the root element.
(ns clj-weather.utilities-test
  (:use clojure.test clj-weather.utilities)
  (:require [clojure.zip :as zip]))

(deftest search-address-replaces-each-space
  (is (= "http://where.yahooapis.com/v1/places.q('new%20york%20city')?appid=K"
         (search-address "http://where.yahooapis.com/v1/places.q('" "')?appid=K" "%20" "new york city"))))

(deftest fetch-xml-zips-the-document
  (let [file (java.io.File/createTempFile "clj-weather" ".xml")]
    (spit file "<rss><channel><title>T</title></channel></rss>")
    (let [root (fetch-xml (str (.toURI file)))]
      (is (= :rss (:tag (zip/node root))))
      (is (= :channel (:tag (zip/node (zip/down root))))))))
