/*
 * Loads the clj-weather.yahoo.yahoo namespace during class initialisation. Inside a pushed
 * namespace binding, load switches into that namespace and runs a loading function. It then binds,
 * in order, two directory-path vars, the feed-xml function, an anonymous function invoked once,
 * and new-yweather. Each var gets file and line metadata before its root is bound; the function
 * vars also get arglists, and feed-xml also gets a doc string.
 */
package clj_weather.yahoo;

import clojure.lang.AFn;
import clojure.lang.AReference;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

public class yahoo__init {

static final public Var nsVar =
RT.var("clojure.core", "ns");
static final public Var inNsVar =
RT.var("clojure.core", "in-ns");
static final public AFn nsSymbol = (AFn)Symbol.create((String)null, "clj-weather.yahoo.yahoo");
static final public Var withLoadingContextVar =
RT.var("clojure.core", "with-loading-context");
static final public Var fnVar =
RT.var("clojure.core", "fn");
static final public Var weatherDirVar =
RT.var("clj-weather.yahoo.yahoo", "*weather-dir*");
static final public Keyword fileKeyword = (Keyword)Keyword.intern((Symbol)(Symbol.create((String)null, "file")));
static final public Keyword lineKeyword = (Keyword)Keyword.intern((Symbol)(Symbol.create((String)null, "line")));
static final public Object weatherDirLine = (Object)7;
static final public Var strVar =
RT.var("clojure.core", "str");
static final public Var yahooDirVar =
RT.var("clj-weather.yahoo.yahoo", "*yahoo-dir*");
static final public Object yahooDirLine = (Object)9;
static final public Var defnVar =
RT.var("clojure.core", "defn");
static final public Var feedXmlVar =
RT.var("clj-weather.yahoo.yahoo", "feed-xml");
static final public Object feedXmlLine = (Object)11;
static final public Keyword arglistsKeyword = (Keyword)Keyword.intern((Symbol)(Symbol.create((String)null, "arglists")));
/**
 * Two arities are recorded: [search] and [search unit].
 */
static final public Object feedXmlArglists = (PersistentList)PersistentList.create(Arrays.asList((Object)((IPersistentVector)RT.vector(Symbol.create((String)null, "search"))), (Object)((IPersistentVector)RT.vector(Symbol.create((String)null, "search"),Symbol.create((String)null, "unit")))));
static final public Keyword docKeyword = (Keyword)Keyword.intern((Symbol)(Symbol.create((String)null, "doc")));
static final public Var deftypeVar =
RT.var("clojure.core", "deftype");
static final public Var letVar =
RT.var("clojure.core", "let");
static final public Var newYweatherVar =
RT.var("clj-weather.yahoo.yahoo", "new-yweather");
static final public Object newYweatherLine = (Object)58;
static final public Object newYweatherArglists = (PersistentList)PersistentList.create(Arrays.asList((Object)((IPersistentVector)RT.vector(Symbol.create((String)null, "feed")))));
/**
 * The namespace binding is pushed before load and popped in finally, so the caller's current
 * namespace is restored even when loading fails.
 */
static 
{
clojure.lang.Compiler.pushNS();
try
{
	load();
}
finally
{
Var.popThreadBindings();
}
}

public static void load(){
((IFn)inNsVar.get()).invoke(nsSymbol);
((IFn)(new yahoo$loading__4403__auto__(null))).invoke();
Var v = weatherDirVar;
v.setMeta(RT.map(fileKeyword, "clj_weather/yahoo/yahoo.clj", lineKeyword, weatherDirLine));
// Joins the user.home system property with "/.clj-weather" using str; for user.home /home/u the
// root becomes /home/u/.clj-weather. A missing property renders as an empty string, leaving just
// /.clj-weather.
v.bindRoot(((IFn)strVar.get()).invoke(System.getProperty("user.home"), "/.clj-weather"));
Var v2 = yahooDirVar;
v2.setMeta(RT.map(fileKeyword, "clj_weather/yahoo/yahoo.clj", lineKeyword, yahooDirLine));
// Reads the root of weatherDirVar, so this must follow the binding above; continuing the example,
// the result is /home/u/.clj-weather/yahoo.
v2.bindRoot(((IFn)strVar.get()).invoke(weatherDirVar.get(), "/", "yahoo"));
Var v3 = feedXmlVar;
v3.setMeta(RT.map(fileKeyword, "clj_weather/yahoo/yahoo.clj", lineKeyword, feedXmlLine, arglistsKeyword, feedXmlArglists, docKeyword, "Returns the xml of a yahoo weather url - the place depending on the search."));
v3.bindRoot(((IObj)(new yahoo$feed_xml(null))).withMeta((IPersistentMap)((AReference)feedXmlVar).meta()));
((IFn)(new yahoo$fn__475(null))).invoke();
Var v5 = newYweatherVar;
// Unlike the feed-xml metadata, this map has no doc entry.
v5.setMeta(RT.map(fileKeyword, "clj_weather/yahoo/yahoo.clj", lineKeyword, newYweatherLine, arglistsKeyword, newYweatherArglists));
v5.bindRoot(((IObj)(new yahoo$new_yweather(null))).withMeta((IPersistentMap)((AReference)newYweatherVar).meta()));
}

}
