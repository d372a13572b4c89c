;; Stand-in for Yahoo's places lookup (where.yahooapis.com) and weather RSS feed
;; (weather.yahooapis.com), which can't be reached here: an HTTP server on 127.0.0.1 that answers
;; from places.edn beside it. The JVM's http.proxyHost/http.proxyPort settings send clj-weather's
;; requests to it, so it reads the host and path of the absolute URI it is asked for.
(ns yahoo-stub
  (:require [clojure.edn :as edn]
            [clojure.java.io :as io]
            [clojure.string :as string])
  (:import [com.sun.net.httpserver HttpServer HttpHandler HttpExchange]
           [java.net InetSocketAddress]))

(def places (edn/read-string (slurp (io/file (.getParent (io/file *file*)) "places.edn"))))

(defn- element
  "An empty XML element with the given attributes."
  [tag attrs]
  (str "<" tag (apply str (for [[k v] attrs]
                            (str " " (name k) "=\"" (string/escape (str v) {\& "&amp;" \< "&lt;" \" "&quot;"}) "\"")))
       "/>"))

(defn places-xml
  "The places whose name is the searched one, case aside, each with its woeid."
  [search]
  (str "<places>"
       (apply str (for [p places :when (.equalsIgnoreCase ^String (:name p) search)]
                    (str "<place><woeid>" (:woeid p) "</woeid></place>")))
       "</places>"))

(defn forecast-rss
  "The RSS feed of the place with the woeid, metric or, for unit \"f\", imperial."
  [woeid unit]
  (let [p (first (filter #(= woeid (str (:woeid %))) places))
        f? (= unit "f")
        temp #(if f? (Math/round (+ 32 (* 1.8 %))) %)
        scale #(if f? (format "%.2f" (* %1 %2)) %1)
        {:keys [condition wind atmosphere]} p]
    (str "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
         "<rss version=\"2.0\" xmlns:yweather=\"http://xml.weather.yahoo.com/ns/rss/1.0\""
         " xmlns:geo=\"http://www.w3.org/2003/01/geo/wgs84_pos#\"><channel>"
         (if-not p
           "<title>Yahoo! Weather - Error</title><item><title>City not found</title></item>"
           (str "<title>Yahoo! Weather - " (:city p) ", " (:country p) "</title>"
                (element "yweather:location" (select-keys p [:city :country]))
                (element "yweather:units" (if f?
                                            {:temperature "F" :distance "mi" :pressure "in" :speed "mph"}
                                            {:temperature "C" :distance "km" :pressure "mb" :speed "km/h"}))
                (element "yweather:wind" {:chill (temp (:chill wind)) :direction (:direction wind)
                                          :speed (scale (:speed wind) 0.621371)})
                (element "yweather:atmosphere" {:humidity (:humidity atmosphere)
                                                :visibility (scale (:visibility atmosphere) 0.621371)
                                                :pressure (scale (:pressure atmosphere) 0.02953)
                                                :rising (:rising atmosphere)})
                (element "yweather:astronomy" (:astronomy p))
                "<item><title>Conditions for " (:city p) " at " (:date p) "</title>"
                "<geo:lat>" (:lat p) "</geo:lat><geo:long>" (:long p) "</geo:long>"
                "<pubDate>" (:date p) "</pubDate>"
                (element "yweather:condition" {:text (:text condition) :temp (temp (:temp condition))
                                               :date (:date p)})
                (apply str (for [day (:forecast p)]
                             (element "yweather:forecast" (-> day (update :low temp) (update :high temp)))))
                "</item>"))
         "</channel></rss>")))

(defn- answer
  "The body for a request to host, or nil for a service that it doesn't stand in for."
  [host path query]
  (let [params (into {} (for [kv (string/split (or query "") #"&") :let [[k v] (string/split kv #"=" 2)]] [k v]))]
    (cond (= host "where.yahooapis.com") (places-xml (or (second (re-find #"places\.q\('(.*)'\)" path)) ""))
          ;; Requests for any other host get an empty 404 instead of being passed on as a real HTTP
          ;; proxy would do, so while the stub is the proxy, every other plain-HTTP request from
          ;; the JVM fails.
          (= host "weather.yahooapis.com") (forecast-rss (params "w") (params "u")))))

(defn start
  "Starts the stand-in on 127.0.0.1 at port (0 takes a free one); returns the HttpServer."
  [port]
  (doto (HttpServer/create (InetSocketAddress. "127.0.0.1" (int port)) 0)
    (.createContext "/" (reify HttpHandler
                          (handle [_ ex]
                            (let [uri (.getRequestURI ex)
                                  body (some-> (answer (.getHost uri) (.getPath uri) (.getRawQuery uri))
                                               (.getBytes "UTF-8"))]
                              (.add (.getResponseHeaders ex) "Content-Type" "text/xml; charset=UTF-8")
                              (.sendResponseHeaders ex (if body 200 404) (if body (alength body) -1))
                              (with-open [out (.getResponseBody ex)]
                                (when body (.write out body)))))))
    (.start)))
