/*
 * Runs a custom tag that caches query results in the application scope, keyed by a hash of the SQL
 * text written in its body. In the end pass, call() normalizes that SQL and hashes it. Under a
 * per-hash lock it checks whether application.qc_q_<hash> and its expiry application.qc_t_<hash>
 * exist and are still in the future. It then either runs the query into the caller's variable
 * named by attributes.name and stores it with a new expiry, or copies the cached value back. Each
 * stored hash is also entered in the application struct QC_L (hash to expiry) under a separate
 * list lock; report mode reads that struct to print a count and can expire every listed entry.
 */
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.config.NullSupportHelper;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.ExpressionException;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.URLEncodedFormat;
import lucee.runtime.functions.string.Chr;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.Hash;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.struct.StructCount;
import lucee.runtime.functions.struct.StructInsert;
import lucee.runtime.functions.struct.StructKeyExists;
import lucee.runtime.functions.struct.StructKeyList;
import lucee.runtime.functions.struct.StructNew;
import lucee.runtime.functions.struct.StructUpdate;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.scope.Scope;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;

/**
 * Page class whose call() holds the whole tag logic; it declares no UDFs or threads, so the UDF
 * and thread hooks at the end do nothing.
 */
public final class querycache_cfm$cf extends PageImpl {

/**
 * Interned scope keys; QC_L and qc_l are two spellings of the same application entry, the registry
 * of cached hashes, since scope keys match without regard to case.
 */
private static final  Collection.Key DS = KeyImpl.intern("DS");
private static final  Collection.Key APPLICATIONNAME = KeyImpl.intern("APPLICATIONNAME");
private static final  Collection.Key QC_L = KeyImpl.intern("QC_L");
private static final  Collection.Key QUERY_STRING = KeyImpl.intern("QUERY_STRING");
private static final  Collection.Key TEMP2 = KeyImpl.intern("TEMP2");
private static final  Collection.Key PATH_INFO = KeyImpl.intern("PATH_INFO");
private static final  Collection.Key GENERATEDCONTENT = KeyImpl.intern("GENERATEDCONTENT");
private static final  Collection.Key EXECUTIONMODE = KeyImpl.intern("EXECUTIONMODE");
private static final  Collection.Key ROWCOUNT = KeyImpl.intern("ROWCOUNT");
private static final  Collection.Key TEMP_I = KeyImpl.intern("TEMP_I");
private static final  Collection.Key BREAKFLAG = KeyImpl.intern("BREAKFLAG");
private static final  Collection.Key THISTAG_GENERATEDCONTENT = KeyImpl.intern("THISTAG_GENERATEDCONTENT");
private static final  Collection.Key THISTAG_NAME = KeyImpl.intern("THISTAG_NAME");
private static final  Collection.Key QUERYFLAG = KeyImpl.intern("QUERYFLAG");
private static final  Collection.Key MAXROWS = KeyImpl.intern("MAXROWS");
private static final  Collection.Key qc_l = KeyImpl.intern("qc_l");
private static final  Collection.Key DUMMY = KeyImpl.intern("DUMMY");
	private final ImportDefintion[] imports=new ImportDefintion[]{
	};

	/**
	 * Fixed identity and source metadata; each of these methods returns a constant and computes
	 * nothing.
	 */
	public final long getVersion() {
		return -3667992527742311643L;
	}
	
	/**
	* Constructor of the class
	* @param source
	*/
	public querycache_cfm$cf(PageSource source) {
		// No UDFs are declared, so the udfs array is empty, matching the do-nothing udfCall below.
		this.udfs=new UDFProperties[]{
		};
		setPageSource(source);
	}

	/**
	* @return the imports
	*/
	public final ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}

	public final long getSourceLastModified() {
		return 1577751876934L;
	}

	public final long getSourceLength() {
		return 5348L;
	}

	public final long getCompileTime() {
		return 1586422545120L;
	}

	public final int getHash() {
		return -824059878;
	}

	public final Object call(PageContext pc) throws Throwable {
		// Turns on output-only mode; the matching cfsetting near the end of call() turns it off
		// again. Like every tag below, it is taken from the page context's pool and handed back
		// with reuse in finally.
		Setting settingStart = (Setting) ((PageContextImpl) pc).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/WEB-INF/lucee/customtags/querycache.cfm:1");
		try {
			settingStart.hasBody(false);
			settingStart.setEnablecfoutputonly("Yes");
			settingStart.doStartTag();
			// A SKIP_PAGE result from a tag's end stops the page by throwing Abort; the same check
			// follows each tag below.
			if (settingStart.doEndTag() == Tag.SKIP_PAGE) {
				throw Abort.newInstance(Abort.SCOPE_PAGE);
			}
		}
		finally {
			((PageContextImpl) pc).reuse(settingStart);
		}
		pc.write("\r\n\r\n\r\n");
		Object paramValue = VariableInterpreter.getVariableEL(pc, "attributes.datasource", NullSupportHelper.NULL(pc));
		boolean paramDefaulted = false;
		if (NullSupportHelper.NULL(pc) == paramValue) {
			// falls back to the caller's DS variable
			paramValue = pc.get(pc.us().getCollection(KeyConstants._CALLER), DS);
			// Neither attributes.datasource nor caller.DS has a value, so the tag fails here
			// before any query or report work.
			if (paramValue == null)
				throw new ExpressionException("The required parameter [" + "attributes.datasource" + "] was not provided.");
			paramDefaulted = true;
		}
		((PageContextImpl) pc).subparam("any", "attributes.datasource", paramValue, Double.NaN, Double.NaN, null, -1, paramDefaulted);
		pc.write(" \r\n");
		paramValue = VariableInterpreter.getVariableEL(pc, "attributes.time", NullSupportHelper.NULL(pc));
		paramDefaulted = false;
		if (NullSupportHelper.NULL(pc) == paramValue) {
			paramValue = "120";
			paramDefaulted = true;
		}
		((PageContextImpl) pc).subparam("any", "attributes.time", paramValue, Double.NaN, Double.NaN, null, -1, paramDefaulted);
		pc.write(" \r\n\r\n\r\n");
		// Report mode: the mere presence of REPORT, whatever its value, shows the cache report
		// instead of running a query, and the body's SQL is ignored.
		if (ParameterExists.call(pc, "ATTRIBUTES.REPORT")) {
			pc.write("\r\n\r\n\r\n");
			// When url.killcache is present, whatever its value, every listed entry is expired
			// before the report is drawn.
			if (ParameterExists.call(pc, "url.KILLCACHE")) {
				pc.write("\r\n");
				Lock clearLock = (Lock) ((PageContextImpl) pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/WEB-INF/lucee/customtags/querycache.cfm:34");
				try {
					// This list lock name is shared with the count and store paths, so clearing,
					// counting and registering entries exclude one another; only the count takes
					// it read-only.
					clearLock.setName(Caster.toString(pc.applicationScope().get(APPLICATIONNAME)).concat("_querycache_qc_l"));
					clearLock.setType("Exclusive");
					clearLock.setTimeout("60");
					clearLock.setThrowontimeout(true);
					clearLock.setId("7764");
					int eval = clearLock.doStartTag();
					if (eval != Tag.SKIP_BODY) {
						pc.initBody(clearLock, eval);
						try {
							do {
								pc.write(" \r\n");
								// Registry keys become a comma list and then an array with empty
								// items dropped; an empty registry gives count 0 and the loop body
								// never runs.
								Array cachedNames = ListUtil.listToArrayRemoveEmpty(StructKeyList.call(pc, Caster.toStruct(pc.applicationScope().get(QC_L)), ","), ",");
								int count = cachedNames.size();
								VariableReference loopRef = VariableInterpreter.getVariableReference(pc, "i");
								for (int index = 1; index <= count; index++) {
									// Each hash is assigned to i, which the next statement reads
									// back through the undefined scope to build the name
									// application.qc_t_<hash>.
									loopRef.set(pc, cachedNames.getE(index));
									pc.write("\r\n");
									// expire the cached entry by moving its timeout into the past
									pc.setVariable("application.qc_t_".concat(Caster.toString(pc.us().get(KeyConstants._I))), DateAdd.call(pc, "Y", -1.0, Now.call(pc)));
									pc.write("\r\n\r\n");
								}
								pc.write("\r\n");
								// A fresh empty struct replaces the registry, but the qc_q_ values
								// stay in the application scope; since their expiries now lie a
								// year back, the next check of each hash sees an expired time and
								// reruns the query.
								pc.applicationScope().set(QC_L, StructNew.call(pc));
								pc.write(" \r\n");
							} while (clearLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
						}
						catch (Throwable t) {
							// Any exception in a tag body is passed to the tag's doCatch; popBody
							// runs only when the body was buffered rather than included, and
							// doFinally always follows.
							clearLock.doCatch(t);
						}
						finally {
							if (eval != Tag.EVAL_BODY_INCLUDE) pc.popBody();
							clearLock.doFinally();
						}
					}
					if (clearLock.doEndTag() == Tag.SKIP_PAGE) {
						throw Abort.newInstance(Abort.SCOPE_PAGE);
					}
				}
				finally {
					((PageContextImpl) pc).reuse(clearLock);
				}
				pc.write("\r\n");
			}
			pc.write("\r\n");
			// outputStart opens output for the report HTML while output-only mode is on; outputEnd
			// sits in finally so an exception still closes it.
			pc.outputStart();
			try {
				pc.write("\r\n<table cellpadding=8 cellspacing=1 class=bodybox><tr><td bgcolor=black align=center>\r\n<b>Query Cache Report</b></td></tr><tr><td align=center>\r\n\r\n&nbsp;<br>\r\n");
				Lock countLock = (Lock) ((PageContextImpl) pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/WEB-INF/lucee/customtags/querycache.cfm:47");
				try {
					countLock.setName(Caster.toString(pc.applicationScope().get(APPLICATIONNAME)).concat("_querycache_qc_l"));
					countLock.setType("ReadOnly");
					countLock.setTimeout("30");
					countLock.setThrowontimeout(true);
					countLock.setId("95702");
					int eval = countLock.doStartTag();
					if (eval != Tag.SKIP_BODY) {
						pc.initBody(countLock, eval);
						try {
							do {
								// Prints the number of registered hashes, formatted by
								// NumberFormat with a comma-grouped mask, while holding the list
								// lock read-only.
								pc.write(NumberFormat.call(pc, Caster.toRef(StructCount.call(pc, Caster.toStruct(pc.applicationScope().get(QC_L)))), "___,___,___,___,___"));
							} while (countLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
						}
						catch (Throwable t) {
							countLock.doCatch(t);
						}
						finally {
							if (eval != Tag.EVAL_BODY_INCLUDE) pc.popBody();
							countLock.doFinally();
						}
					}
					if (countLock.doEndTag() == Tag.SKIP_PAGE) {
						throw Abort.newInstance(Abort.SCOPE_PAGE);
					}
				}
				finally {
					((PageContextImpl) pc).reuse(countLock);
				}
				pc.write(" active cached query<Br> \r\n");
				// Builds the link's query string: if it already contains &killcache=1 it is
				// reused, otherwise that text is appended, so a=1 becomes a=1&killcache=1 and
				// a=1&killcache=1 stays the same.
				if (Operator.ct(pc.us().get(QUERY_STRING), "&killcache=1")) {
					pc.write("\r\n");
					pc.us().set(TEMP2, pc.us().get(QUERY_STRING));
					pc.write("\r\n");
				}
				else {
					pc.write("\r\n");
					pc.us().set(TEMP2, Caster.toString(pc.us().get(QUERY_STRING)).concat("&killcache=1"));
					pc.write("\r\n");
				}
				pc.write("\r\n&nbsp;<br>\r\n<a href=\"");
				// Both path and query string pass through HTMLEditFormat before being placed
				// inside the href attribute.
				pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.cgiScope().get(PATH_INFO))));
				pc.write("?");
				pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.us().get(TEMP2))));
				pc.write("\">Clear cache</a><br>&nbsp;\r\n</td></tr></table>\r\n");
			}
			finally {
				pc.outputEnd();
			}
			pc.write("\r\n\r\n");
		}
		else if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._THISTAG), GENERATEDCONTENT), "") != 0) {
			if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._THISTAG), EXECUTIONMODE), "start") != 0) {
				pc.write("\r\n\r\n");
				// rowcount is a toggle for the split loop below, not a row count: 2 means the next
				// piece lies outside quotes, 1 means inside; the param sets it only when it is
				// undefined.
				paramValue = VariableInterpreter.getVariableEL(pc, "rowcount", NullSupportHelper.NULL(pc));
				paramDefaulted = false;
				if (NullSupportHelper.NULL(pc) == paramValue) {
					paramValue = "2";
					paramDefaulted = true;
				}
				((PageContextImpl) pc).subparam("any", "rowcount", paramValue, Double.NaN, Double.NaN, null, -1, paramDefaulted);
				pc.write("\r\n");
				// The variables-scope thistag_generatedcontent accumulates the rebuilt SQL and
				// starts empty; it is separate from thisTag.generatedContent, which still holds
				// the raw body.
				paramValue = VariableInterpreter.getVariableEL(pc, "thistag_generatedcontent", NullSupportHelper.NULL(pc));
				paramDefaulted = false;
				if (NullSupportHelper.NULL(pc) == paramValue) {
					paramValue = "";
					paramDefaulted = true;
				}
				((PageContextImpl) pc).subparam("any", "thistag_generatedcontent", paramValue, Double.NaN, Double.NaN, null, -1, paramDefaulted);
				pc.write(" \r\n\r\n\r\n");
				// rebuild the SQL text: parts outside quotes get whitespace collapsed, quoted parts are kept as they are
				Array sqlParts = ListUtil.listToArray(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._THISTAG), GENERATEDCONTENT)), "'");
				// Worked example: SELECT *, CRLF, two spaces, FROM t WHERE a = 'x  y' splits into
				// two pieces; the first is collapsed to SELECT * FROM t WHERE a = and the second
				// is appended as 'x  y', keeping its two inner spaces.
				int count = sqlParts.size();
				VariableReference loopRef = VariableInterpreter.getVariableReference(pc, "i");
				for (int index = 1; index <= count; index++) {
					loopRef.set(pc, sqlParts.getE(index));
					pc.write("\r\n\t");
					if (Operator.compare(pc.us().get(ROWCOUNT), 2.0) == 0) {
						pc.write("\r\n\t\t");
						// CR and LF each become a space; the loop then replaces double spaces with
						// single ones until none remain, and breakflag ends it once a pass finds
						// no double space.
						pc.us().set(TEMP_I, Replace.call(pc, Caster.toString(pc.us().get(KeyConstants._I)), Chr.call(pc, 13.0), " ", "ALL"));
						pc.us().set(TEMP_I, Replace.call(pc, Caster.toString(pc.us().get(TEMP_I)), Chr.call(pc, 10.0), " ", "ALL"));
						pc.us().set(BREAKFLAG, ConstantsDouble._0);
						pc.us().set(ROWCOUNT, ConstantsDouble._1);
						pc.write("\r\n\t\t");
						while (Operator.compare(pc.us().get(BREAKFLAG), 0.0) == 0) {
							pc.write("\r\n\t\t\t");
							if (Operator.ct(pc.us().get(TEMP_I), "  ")) {
								pc.write("\r\n\t\t\t\t");
								pc.us().set(TEMP_I, Replace.call(pc, Caster.toString(pc.us().get(TEMP_I)), "  ", " ", "ALL"));
								pc.write("\r\n\t\t\t");
							}
							else {
								pc.write("\r\n\t\t\t\t");
								pc.us().set(BREAKFLAG, ConstantsDouble._1);
								pc.write("\r\n\t\t\t");
							}
							pc.write("\r\n\t\t");
						}
						pc.write("\r\n\t\t");
						pc.us().set(THISTAG_GENERATEDCONTENT, Caster.toString(pc.us().get(THISTAG_GENERATEDCONTENT)).concat(Caster.toString(pc.us().get(TEMP_I))));
						pc.write("\r\n\t");
					}
					else {
						pc.write("\r\n\t\t");
						// Quoted pieces are appended with their quotes restored and their inner
						// spacing unchanged, and the toggle returns to 2 for the next outside
						// piece.
						pc.us().set(THISTAG_GENERATEDCONTENT, Caster.toString(pc.us().get(THISTAG_GENERATEDCONTENT)).concat("'").concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("'"));
						pc.write("\r\n\t\t");
						pc.us().set(ROWCOUNT, ConstantsDouble._2);
						pc.write("\r\n\t");
					}
					pc.write("\r\n");
				}
				pc.write("\r\n\r\n");
				// derive the cache name from the SQL text
				pc.us().set(THISTAG_NAME, Hash.call(pc, Caster.toString(pc.us().get(THISTAG_GENERATEDCONTENT))));
				pc.write("\r\n\r\n");
				Lock checkLock = (Lock) ((PageContextImpl) pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/WEB-INF/lucee/customtags/querycache.cfm:95");
				try {
					// Per-entry exclusive lock named from the application name and the hash; the
					// store and read paths use the same name, so for a given entry they run one at
					// a time.
					checkLock.setName(Caster.toString(pc.applicationScope().get(APPLICATIONNAME)).concat("_querycache_qc_").concat(Caster.toString(pc.us().get(THISTAG_NAME))));
					checkLock.setType("Exclusive");
					checkLock.setTimeout("20");
					checkLock.setThrowontimeout(true);
					checkLock.setId("44684");
					int eval = checkLock.doStartTag();
					if (eval != Tag.SKIP_BODY) {
						pc.initBody(checkLock, eval);
						try {
							do {
								pc.write(" \r\n");
								// The query must run when either the cached value or its expiry is
								// missing; IsDefined's false compares equal to NO.
								if (Operator.compare(IsDefined.call(pc, "application.qc_q_".concat(Caster.toString(pc.us().get(THISTAG_NAME)))), "NO") == 0
										|| Operator.compare(IsDefined.call(pc, "application.qc_t_".concat(Caster.toString(pc.us().get(THISTAG_NAME)))), "NO") == 0) {
									pc.write("\r\n");
									pc.us().set(QUERYFLAG, ConstantsDouble._1);
									pc.write("\r\n");
								}
								else if (Operator.compare(Evaluate.call(pc, new Object[] { "application.qc_t_".concat(Caster.toString(pc.us().get(THISTAG_NAME))) }), (java.util.Date) Now.call(pc)) < 0) {
									pc.write("\r\n");
									pc.us().set(QUERYFLAG, ConstantsDouble._1);
									pc.write("\r\n");
								}
								else {
									pc.write("\r\n");
									pc.us().set(QUERYFLAG, ConstantsDouble._0);
									pc.write("\r\n");
								}
								pc.write("\r\n");
							} while (checkLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
						}
						catch (Throwable t) {
							checkLock.doCatch(t);
						}
						finally {
							if (eval != Tag.EVAL_BODY_INCLUDE) pc.popBody();
							checkLock.doFinally();
						}
					}
					if (checkLock.doEndTag() == Tag.SKIP_PAGE) {
						throw Abort.newInstance(Abort.SCOPE_PAGE);
					}
				}
				finally {
					((PageContextImpl) pc).reuse(checkLock);
				}
				pc.write("\r\n\r\n");
				// The check lock was released above, so the query itself runs outside any lock,
				// and the entry lock is taken again afterwards to store the result.
				if (Operator.compare(pc.us().get(QUERYFLAG), 1.0) == 0) {
					pc.write("\r\n\r\n\t\t\r\n\t");
					// The two branches differ only in maxrows: when ATTRIBUTES.MAXROWS exists, it
					// is converted to a number and passed to the query.
					if (ParameterExists.call(pc, "ATTRIBUTES.MAXROWS")) {
						pc.write("\r\n\t\t");
						pc.outputStart();
						try {
							Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/WEB-INF/lucee/customtags/querycache.cfm:109");
							try {
								query.hasBody(true);
								query.setDatasource(pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES), KeyConstants._DATASOURCE));
								// The result is written directly into the caller's variable named
								// by attributes.name.
								query.setName("caller.".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES), KeyConstants._NAME))));
								query.setMaxrows(Caster.toDoubleValue(pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES), MAXROWS)));
								int eval = query.doStartTag();
								if (eval != Tag.SKIP_BODY) {
									pc.initBody(query, eval);
									try {
										do {
											pc.write("\r\n\t\t\t");
											// The rebuilt SQL is read back by evaluating the
											// variable name and written as the query body.
											pc.writePSQ(Caster.toString(Evaluate.call(pc, new Object[] { "thistag_generatedcontent" })));
											pc.write("\r\n\t\t");
										} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
									}
									catch (Throwable t) {
										query.doCatch(t);
									}
									finally {
										if (eval != Tag.EVAL_BODY_INCLUDE) pc.popBody();
										query.doFinally();
									}
								}
								if (query.doEndTag() == Tag.SKIP_PAGE) {
									throw Abort.newInstance(Abort.SCOPE_PAGE);
								}
							}
							finally {
								((PageContextImpl) pc).reuse(query);
							}
						}
						finally {
							pc.outputEnd();
						}
						pc.write("\r\n\t");
					}
					else {
						pc.write("\r\n\t\t");
						pc.outputStart();
						try {
							Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/WEB-INF/lucee/customtags/querycache.cfm:113");
							try {
								query.hasBody(true);
								query.setDatasource(pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES), KeyConstants._DATASOURCE));
								query.setName("caller.".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES), KeyConstants._NAME))));
								int eval = query.doStartTag();
								if (eval != Tag.SKIP_BODY) {
									pc.initBody(query, eval);
									try {
										do {
											pc.write("\r\n\t\t");
											pc.writePSQ(Caster.toString(Evaluate.call(pc, new Object[] { "thistag_generatedcontent" })));
											pc.write("\r\n\t\t");
										} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
									}
									catch (Throwable t) {
										query.doCatch(t);
									}
									finally {
										if (eval != Tag.EVAL_BODY_INCLUDE) pc.popBody();
										query.doFinally();
									}
								}
								if (query.doEndTag() == Tag.SKIP_PAGE) {
									throw Abort.newInstance(Abort.SCOPE_PAGE);
								}
							}
							finally {
								((PageContextImpl) pc).reuse(query);
							}
						}
						finally {
							pc.outputEnd();
						}
						pc.write("\r\n\t");
					}
					pc.write("\r\n\r\n\t");
					Lock storeLock = (Lock) ((PageContextImpl) pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/WEB-INF/lucee/customtags/querycache.cfm:118");
					try {
						storeLock.setName(Caster.toString(pc.applicationScope().get(APPLICATIONNAME)).concat("_querycache_qc_").concat(Caster.toString(pc.us().get(THISTAG_NAME))));
						storeLock.setType("Exclusive");
						storeLock.setTimeout("20");
						storeLock.setThrowontimeout(true);
						storeLock.setId("37820");
						int eval = storeLock.doStartTag();
						if (eval != Tag.SKIP_BODY) {
							pc.initBody(storeLock, eval);
							try {
								do {
									pc.write(" \r\n\t");
									// Stores the caller's new result under qc_q_<hash> and sets
									// qc_t_<hash> to now plus attributes.time seconds; with the
									// default of 120, a query stored at 10:00:00 expires at
									// 10:02:00.
									pc.setVariable("application.qc_q_".concat(Caster.toString(pc.us().get(THISTAG_NAME))), Evaluate.call(pc, new Object[] { "caller.".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES), KeyConstants._NAME))) }));
									pc.write("\r\n\t");
									pc.setVariable("application.qc_t_".concat(Caster.toString(pc.us().get(THISTAG_NAME))), DateAdd.call(pc, "s", Caster.toDoubleValue(pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES), KeyConstants._TIME)), Now.call(pc)));
									pc.write("\r\n\r\n\t");
									// The list lock is taken while the entry lock is still held,
									// so on this path locks are acquired entry first, then list.
									Lock listLock = (Lock) ((PageContextImpl) pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/WEB-INF/lucee/customtags/querycache.cfm:122");
									try {
										listLock.setName(Caster.toString(pc.applicationScope().get(APPLICATIONNAME)).concat("_querycache_qc_l"));
										listLock.setType("Exclusive");
										listLock.setTimeout("20");
										listLock.setThrowontimeout(true);
										listLock.setId("10632");
										int eval2 = listLock.doStartTag();
										if (eval2 != Tag.SKIP_BODY) {
											pc.initBody(listLock, eval2);
											try {
												do {
													pc.write(" \t\r\n\t");
													// Creates the registry when it is missing, as
													// happens for the first stored entry of an
													// application.
													if (Operator.compare(IsDefined.call(pc, Scope.SCOPE_APPLICATION, qc_l), "NO") == 0) {
														pc.applicationScope().set(QC_L, StructNew.call(pc));
													}
													pc.write("\r\n\t");
													// The registry maps hash to expiry. An existing key
													// is updated and a new key inserted, because
													// StructInsert without overwrite fails on an
													// existing key; DUMMY only receives the boolean
													// result.
													if (StructKeyExists.call(pc, Caster.toStruct(pc.applicationScope().get(QC_L)), Caster.toString(pc.us().get(THISTAG_NAME)))) {
														pc.write("\r\n\t");
														pc.us().set(DUMMY, Caster.toRef(StructUpdate.call(pc, Caster.toStruct(pc.applicationScope().get(QC_L)), Caster.toString(pc.us().get(THISTAG_NAME)), Evaluate.call(pc, new Object[] { "application.qc_t_".concat(Caster.toString(pc.us().get(THISTAG_NAME))) }))));
														pc.write("\r\n\t");
													}
													else {
														pc.write("\r\n\t");
														pc.us().set(DUMMY, Caster.toRef(StructInsert.call(pc, Caster.toStruct(pc.applicationScope().get(QC_L)), Caster.toString(pc.us().get(THISTAG_NAME)), Evaluate.call(pc, new Object[] { "application.qc_t_".concat(Caster.toString(pc.us().get(THISTAG_NAME))) }))));
														pc.write("\r\n\t");
													}
													pc.write("\r\n\t");
												} while (listLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
											}
											catch (Throwable t) {
												listLock.doCatch(t);
											}
											finally {
												if (eval2 != Tag.EVAL_BODY_INCLUDE) pc.popBody();
												listLock.doFinally();
											}
										}
										if (listLock.doEndTag() == Tag.SKIP_PAGE) {
											throw Abort.newInstance(Abort.SCOPE_PAGE);
										}
									}
									finally {
										((PageContextImpl) pc).reuse(listLock);
									}
									pc.write("\r\n\r\n\t");
								} while (storeLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							}
							catch (Throwable t) {
								storeLock.doCatch(t);
							}
							finally {
								if (eval != Tag.EVAL_BODY_INCLUDE) pc.popBody();
								storeLock.doFinally();
							}
						}
						if (storeLock.doEndTag() == Tag.SKIP_PAGE) {
							throw Abort.newInstance(Abort.SCOPE_PAGE);
						}
					}
					finally {
						((PageContextImpl) pc).reuse(storeLock);
					}
					pc.write("\r\n");
				}
				else {
					pc.write("\t\r\n\t");
					Lock readLock = (Lock) ((PageContextImpl) pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/WEB-INF/lucee/customtags/querycache.cfm:133");
					try {
						readLock.setName(Caster.toString(pc.applicationScope().get(APPLICATIONNAME)).concat("_querycache_qc_").concat(Caster.toString(pc.us().get(THISTAG_NAME))));
						readLock.setType("Exclusive");
						readLock.setTimeout("20");
						readLock.setThrowontimeout(true);
						readLock.setId("43666");
						int eval = readLock.doStartTag();
						if (eval != Tag.SKIP_BODY) {
							pc.initBody(readLock, eval);
							try {
								do {
									pc.write(" \r\n\t");
									// Cache hit: the stored value is copied into the caller's
									// variable under the entry lock, which is exclusive even for
									// this read.
									pc.setVariable("caller.".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES), KeyConstants._NAME))), Evaluate.call(pc, new Object[] { "application.qc_q_".concat(Caster.toString(pc.us().get(THISTAG_NAME))) }));
									pc.write("\r\n\t");
									// If no recordcount can be resolved on the cached value, the
									// caller's recordcount is set to 0.
									if (Operator.compare(IsDefined.call(pc, "application.qc_q_".concat(Caster.toString(pc.us().get(THISTAG_NAME))).concat(".recordcount")), "NO") == 0) {
										pc.write("\r\n\t");
										pc.setVariable("caller.".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES), KeyConstants._NAME))).concat(".recordcount"), ConstantsDouble._0);
									}
									pc.write("\r\n\t");
								} while (readLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							}
							catch (Throwable t) {
								readLock.doCatch(t);
							}
							finally {
								if (eval != Tag.EVAL_BODY_INCLUDE) pc.popBody();
								readLock.doFinally();
							}
						}
						if (readLock.doEndTag() == Tag.SKIP_PAGE) {
							throw Abort.newInstance(Abort.SCOPE_PAGE);
						}
					}
					finally {
						((PageContextImpl) pc).reuse(readLock);
					}
					pc.write("\r\n");
				}
				pc.write("\r\n\r\n");
				// Emptying thisTag.generatedContent keeps the SQL text from being written to the
				// page when the tag ends.
				pc.set(pc.touch(pc.us(), KeyConstants._THISTAG), GENERATEDCONTENT, "");
				pc.write("\r\n\r\n");
			}
			else {
				pc.write("\r\n");
			}
		}
		pc.write("\r\n\r\n");
		// Turns output-only mode back off, closing the pair opened at the start of call().
		Setting settingEnd = (Setting) ((PageContextImpl) pc).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/WEB-INF/lucee/customtags/querycache.cfm:144");
		try {
			settingEnd.hasBody(false);
			settingEnd.setEnablecfoutputonly("no");
			settingEnd.doStartTag();
			if (settingEnd.doEndTag() == Tag.SKIP_PAGE) {
				throw Abort.newInstance(Abort.SCOPE_PAGE);
			}
		}
		finally {
			((PageContextImpl) pc).reuse(settingEnd);
		}
		pc.write("\r\n");
		return null;
	}

	/**
	 * With no UDFs or threads on this page, these hooks return null, do nothing, or hand the
	 * default value back.
	 */
	public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
		return null;
	}

	public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
	}

	public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}
}
