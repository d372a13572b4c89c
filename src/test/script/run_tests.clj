;; clojure-maven-plugin's test script: runs the test namespaces named in the properties file the
;; plugin passes, prints "Assertions: N passed, N failed", and exits with the number of failures and errors.
(require 'clojure.test)

(let [props (doto (java.util.Properties.)
              (.load (java.io.FileInputStream. (first *command-line-args*))))
      namespaces (for [[k v] props :when (.startsWith (str k) "ns.")] (symbol v))
      _ (apply require namespaces)
      {:keys [pass fail error]} (apply clojure.test/run-tests namespaces)]
  (println (str "Assertions: " pass " passed, " (+ fail error) " failed"))
  (shutdown-agents)
  (System/exit (+ fail error)))
