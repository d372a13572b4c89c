/*
 * Loads the clj-weather.utilities namespace when this class is initialised. load switches into
 * that namespace and runs a loading function. It then defines two vars, fetch-xml and
 * search-address; each gets file, line, arglists and doc metadata before its root is bound to a
 * function object. The static fields cache the vars, keywords and metadata values that load reads,
 * and they are declared above the static block so they are initialised before it runs.
 */
package clj_weather;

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

public class utilities__init {

static final public Var nsVar =
RT.var("clojure.core", "ns");
static final public Var inNsVar =
RT.var("clojure.core", "in-ns");
static final public AFn nsSymbol = (AFn)Symbol.create((String)null, "clj-weather.utilities");
static final public Var withLoadingContextVar =
RT.var("clojure.core", "with-loading-context");
static final public Var fnVar =
RT.var("clojure.core", "fn");
static final public Var defnVar =
RT.var("clojure.core", "defn");
static final public Var fetchXmlVar =
RT.var("clj-weather.utilities", "fetch-xml");
static final public Keyword fileKeyword = (Keyword)Keyword.intern((Symbol)(Symbol.create((String)null, "file")));
static final public Keyword lineKeyword = (Keyword)Keyword.intern((Symbol)(Symbol.create((String)null, "line")));
static final public Object fetchXmlLine = (Object)5;
static final public Keyword arglistsKeyword = (Keyword)Keyword.intern((Symbol)(Symbol.create((String)null, "arglists")));
/**
 * Arglists metadata is a list holding one vector, [uri], so fetch-xml is recorded with a single
 * one-argument arity.
 */
static final public Object fetchXmlArglists = (PersistentList)PersistentList.create(Arrays.asList((Object)((IPersistentVector)RT.vector(Symbol.create((String)null, "uri")))));
static final public Keyword docKeyword = (Keyword)Keyword.intern((Symbol)(Symbol.create((String)null, "doc")));
static final public Var searchAddressVar =
RT.var("clj-weather.utilities", "search-address");
static final public Object searchAddressLine = (Object)11;
/**
 * A single arity with four parameters: fst, lst, break and search.
 */
static final public Object searchAddressArglists = (PersistentList)PersistentList.create(Arrays.asList((Object)((IPersistentVector)RT.vector(Symbol.create((String)null, "fst"),Symbol.create((String)null, "lst"),Symbol.create((String)null, "break"),Symbol.create((String)null, "search")))));
static 
{
// Pushes a thread binding for the current namespace so that in-ns inside load changes only this
// binding; the finally block pops it, restoring the caller's namespace even if load throws.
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
((IFn)(new utilities$loading__4403__auto__(null))).invoke();
Var v = fetchXmlVar;
// Metadata is set on the var first because the next line reads it back through meta() and attaches
// it to the function object.
v.setMeta(RT.map(fileKeyword, "clj_weather/utilities.clj", lineKeyword, fetchXmlLine, arglistsKeyword, fetchXmlArglists, docKeyword, "Returns a zipper for the XML elements given a URI."));
v.bindRoot(((IObj)(new utilities$fetch_xml(null))).withMeta((IPersistentMap)((AReference)fetchXmlVar).meta()));
Var v2 = searchAddressVar;
v2.setMeta(RT.map(fileKeyword, "clj_weather/utilities.clj", lineKeyword, searchAddressLine, arglistsKeyword, searchAddressArglists, docKeyword, "Constructs a search address."));
v2.bindRoot(((IObj)(new utilities$search_address(null))).withMeta((IPersistentMap)((AReference)searchAddressVar).meta()));
}

}
