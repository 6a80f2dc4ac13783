/*
 * Fills the application and server scopes with game settings, labels and lookup tables taken from
 * the database, so other pages can read them by name without running their own queries. All the
 * work happens in call(), which runs from top to bottom. It first sets fixed values, then sets
 * cfparam-style defaults that only fill entries still absent, and then runs each query and walks
 * it row by row. Each row writes variables whose names are built from the row id, for example
 * application.race_3. Later blocks read values written by earlier ones: restype names are needed
 * by restree, shipclass and the mod multipliers by the ship loop, and mod0_59 by the planet types,
 * so the order of the blocks matters. Query names such as get and getstuff are reused, and each
 * loop and each ValueList reads whichever query last took that name.
 */
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.config.NullSupportHelper;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.ExpressionException;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListAppend;
import lucee.runtime.functions.list.ListLen;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.math.Round;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.query.ValueList;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Mid;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.struct.StructNew;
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
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * A Lucee page class. The runtime builds it once with its PageSource and calls call() to execute
 * the page. It declares no user functions and starts no threads, so the UDF and thread hooks at
 * the bottom do nothing.
 */
public final class s_loadsystem_cfm$cf extends PageImpl {

	/**
	 * Holds an empty array because the page has no import definitions. getImportDefintions does
	 * not return this field.
	 */
	private final ImportDefintion[] imports;
	/**
	 * Interned scope keys, filled by initKeys and read by fixed index in call(). The code depends
	 * on each entry's position, not on its name, so the array order must stay in step with every
	 * keys[n] use.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * initKeys runs first so that keys is ready before any call() reads it. The udfs array is set
	 * empty because the page declares no functions.
	 */
	public s_loadsystem_cfm$cf(PageSource source) {
		initKeys();
		imports = new ImportDefintion[0];
		this.udfs = new UDFProperties[0];
		setPageSource(source);
	}

	/**
	 * Returns a constant. Nothing in this class branches on it or on the other metadata getters
	 * below.
	 */
	public final long getVersion() {
		return -3667992527742311643l;
	}

	/**
	 * Builds a new empty array on every call rather than returning the imports field. Both arrays
	 * are empty, so callers see the same contents either way.
	 */
	public final ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}

	public final long getSourceLastModified() {
		return 1587440719849l;
	}

	public final long getSourceLength() {
		return 50881l;
	}

	public final long getCompileTime() {
		return 1587441674606l;
	}

	/**
	 * Constant hash. Like the neighbouring getters, it returns the same value on every call.
	 */
	public final int getHash() {
		return -422157453;
	}

	/**
	 * Runs the whole load on each execution and returns null. Nothing here checks whether the data
	 * was loaded before, so every run repeats all queries and overwrites the application values it
	 * sets; only the cfparam entries are written just when missing. A failing query, or an Abort
	 * thrown by a tag, stops the load part-way. Steps already done stay applied and the later ones
	 * are not reached.
	 */
	public final Object call(PageContext pageContext) throws Throwable {
		// Borrows a pooled cfsetting tag and turns on cfoutput-only mode for the rest of the page.
		// The matching cfsetting near the end turns it off again. reuse() in the finally block
		// returns the tag instance to the pool even if the tag throws.
		Setting settingStart = (Setting) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/s_loadsystem.cfm:1");
		try {
			settingStart.hasBody(false);
			settingStart.setEnablecfoutputonly("yes");
			settingStart.doStartTag();
			// A tag whose doEndTag returns SKIP_PAGE ends this page by throwing a page-scoped
			// Abort. Every tag below is followed by the same check.
			if (settingStart.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
		} finally {
			((PageContextImpl) pageContext).reuse(settingStart);
		}
		pageContext.write("\r\n\r\n\r\n");
		if (1 != 0) {
			// Picks the interval labels by server type. When application.SERVER_TYPE equals GC,
			// V_EN_SERVER0 to V_EN_SERVER4 get five labels. Otherwise only four are set,
			// V_EN_SERVER4 stays as it was, and V_EN_SERVER3 becomes DeathMatch.
			if (Operator.compare(pageContext.applicationScope().get(keys[0]), "GC") == 0) {
				pageContext.applicationScope().set(keys[1], "Daily");
				pageContext.applicationScope().set(keys[2], "Daily 2x");
				pageContext.applicationScope().set(keys[3], "Weekly");
				pageContext.applicationScope().set(keys[4], "Hourly");
				pageContext.applicationScope().set(keys[5], "Real Time");
			} else {
				pageContext.applicationScope().set(keys[1], "Daily");
				pageContext.applicationScope().set(keys[2], "Hourly");
				pageContext.applicationScope().set(keys[3], "Real Time");
				pageContext.applicationScope().set(keys[4], "DeathMatch");
			}
			// Forum values: two width percentages, S_FORUM2_DISPLAYROW = 20, a relative login page
			// path, and S_FORUM2_MAXCHAR = 2000. They are rewritten on every run.
			pageContext.applicationScope().set(keys[6], "95%");
			pageContext.applicationScope().set(keys[7], "70%");
			pageContext.applicationScope().set(keys[8], ConstantsDouble._20);
			pageContext.applicationScope().set(keys[9], "../i.cfm?p=login");
			pageContext.applicationScope().set(keys[10], Caster.toDouble(2000.0));
			// All ten EMAILSERVER and EMAILSERVERFROM entries are reset to the empty string on
			// each run, so any value another page stored in them is cleared here.
			pageContext.applicationScope().set(keys[11], "");
			pageContext.applicationScope().set(keys[12], "");
			pageContext.applicationScope().set(keys[13], "");
			pageContext.applicationScope().set(keys[14], "");
			pageContext.applicationScope().set(keys[15], "");
			pageContext.applicationScope().set(keys[16], "");
			pageContext.applicationScope().set(keys[17], "");
			pageContext.applicationScope().set(keys[18], "");
			pageContext.applicationScope().set(keys[19], "");
			pageContext.applicationScope().set(keys[20], "");
		}
		pageContext.write("\r\n\r\n");
		// server.ONLINECHAT_1C is set back to 0 on every run. The server scope is shared by all
		// applications on the Lucee instance, not only this one.
		pageContext.serverScope().set(keys[21], ConstantsDouble._0);
		pageContext.write("\r\n\r\n\r\n");

		// cfparam defaults for the application-wide online counters and trackers
		Object temp = VariableInterpreter.getVariableEL(pageContext, "application.gc_useronline_this", NullSupportHelper.NULL(pageContext));
		// cfparam pattern. getVariableEL returns the NULL marker when
		// application.gc_useronline_this is absent. Only then is the default 0 taken, hasInternal0
		// set to true and the value handed to subparam to store. An existing value, such as a
		// counter built up by earlier requests, is passed through unchanged.
		boolean hasInternal0 = false;
		if (NullSupportHelper.NULL(pageContext) == temp) { hasInternal0 = true; if ((temp = "0") == null) throw new ExpressionException("The required parameter [" + "application.gc_useronline_this" + "] was not provided."); }
		((PageContextImpl) pageContext).subparam("any", "application.gc_useronline_this", temp, Double.NaN, Double.NaN, null, -1, hasInternal0);
		pageContext.write("\r\n");
		// The same write-only-if-missing default of 0 is applied to the total online counter.
		temp = VariableInterpreter.getVariableEL(pageContext, "application.gc_useronline_total", NullSupportHelper.NULL(pageContext));
		boolean hasInternal1 = false;
		if (NullSupportHelper.NULL(pageContext) == temp) { hasInternal1 = true; if ((temp = "0") == null) throw new ExpressionException("The required parameter [" + "application.gc_useronline_total" + "] was not provided."); }
		((PageContextImpl) pageContext).subparam("any", "application.gc_useronline_total", temp, Double.NaN, Double.NaN, null, -1, hasInternal1);
		pageContext.write("\r\n");
		// The online list defaults to an empty string, so list functions applied to it later start
		// from zero items.
		temp = VariableInterpreter.getVariableEL(pageContext, "application.gc_useronline_list", NullSupportHelper.NULL(pageContext));
		boolean hasInternal2 = false;
		if (NullSupportHelper.NULL(pageContext) == temp) { hasInternal2 = true; if ((temp = "") == null) throw new ExpressionException("The required parameter [" + "application.gc_useronline_list" + "] was not provided."); }
		((PageContextImpl) pageContext).subparam("any", "application.gc_useronline_list", temp, Double.NaN, Double.NaN, null, -1, hasInternal2);
		pageContext.write("\r\n");
		// The per-user online counter defaults to 0 when absent.
		temp = VariableInterpreter.getVariableEL(pageContext, "application.gc_useronline_user", NullSupportHelper.NULL(pageContext));
		boolean hasInternal3 = false;
		if (NullSupportHelper.NULL(pageContext) == temp) { hasInternal3 = true; if ((temp = "0") == null) throw new ExpressionException("The required parameter [" + "application.gc_useronline_user" + "] was not provided."); }
		((PageContextImpl) pageContext).subparam("any", "application.gc_useronline_user", temp, Double.NaN, Double.NaN, null, -1, hasInternal3);
		pageContext.write("\r\n");
		// The tracker structs are created with StructNew only when missing. Entries added by other
		// requests therefore survive a re-run of this page.
		temp = VariableInterpreter.getVariableEL(pageContext, "APPLICATION.SessionTracker_user", NullSupportHelper.NULL(pageContext));
		boolean hasInternal4 = false;
		if (NullSupportHelper.NULL(pageContext) == temp) { hasInternal4 = true; if ((temp = StructNew.call(pageContext)) == null) throw new ExpressionException("The required parameter [" + "APPLICATION.SessionTracker_user" + "] was not provided."); }
		((PageContextImpl) pageContext).subparam("any", "APPLICATION.SessionTracker_user", temp, Double.NaN, Double.NaN, null, -1, hasInternal4);
		pageContext.write("\r\n");
		temp = VariableInterpreter.getVariableEL(pageContext, "APPLICATION.SessionTracker_all", NullSupportHelper.NULL(pageContext));
		boolean hasInternal5 = false;
		if (NullSupportHelper.NULL(pageContext) == temp) { hasInternal5 = true; if ((temp = StructNew.call(pageContext)) == null) throw new ExpressionException("The required parameter [" + "APPLICATION.SessionTracker_all" + "] was not provided."); }
		((PageContextImpl) pageContext).subparam("any", "APPLICATION.SessionTracker_all", temp, Double.NaN, Double.NaN, null, -1, hasInternal5);
		pageContext.write("\r\n");
		// The last-run value falls back to a fixed date-time string when undefined; an existing
		// value is kept.
		temp = VariableInterpreter.getVariableEL(pageContext, "application.gc_total_useronline_lastrun", NullSupportHelper.NULL(pageContext));
		boolean hasInternal6 = false;
		if (NullSupportHelper.NULL(pageContext) == temp) { hasInternal6 = true; if ((temp = "2003-01-01 00:00:00") == null) throw new ExpressionException("The required parameter [" + "application.gc_total_useronline_lastrun" + "] was not provided."); }
		((PageContextImpl) pageContext).subparam("any", "application.gc_total_useronline_lastrun", temp, Double.NaN, Double.NaN, null, -1, hasInternal6);
		pageContext.write("\r\n\r\n\r\n");
		// APPLICATION.server_up gets Now() only while it is undefined. It therefore keeps the time
		// of the first run in this application rather than moving forward on each reload.
		temp = VariableInterpreter.getVariableEL(pageContext, "APPLICATION.server_up", NullSupportHelper.NULL(pageContext));
		boolean hasInternal7 = false;
		if (NullSupportHelper.NULL(pageContext) == temp) { hasInternal7 = true; if ((temp = Now.call(pageContext)) == null) throw new ExpressionException("The required parameter [" + "APPLICATION.server_up" + "] was not provided."); }
		((PageContextImpl) pageContext).subparam("any", "APPLICATION.server_up", temp, Double.NaN, Double.NaN, null, -1, hasInternal7);
		pageContext.write("\r\n\r\n\r\n");
		// APPLICATION.trade_ip also defaults to the current time when missing, and is left alone
		// otherwise.
		temp = VariableInterpreter.getVariableEL(pageContext, "APPLICATION.trade_ip", NullSupportHelper.NULL(pageContext));
		boolean hasInternal8 = false;
		if (NullSupportHelper.NULL(pageContext) == temp) { hasInternal8 = true; if ((temp = Now.call(pageContext)) == null) throw new ExpressionException("The required parameter [" + "APPLICATION.trade_ip" + "] was not provided."); }
		((PageContextImpl) pageContext).subparam("any", "APPLICATION.trade_ip", temp, Double.NaN, Double.NaN, null, -1, hasInternal8);
		pageContext.write("\r\n\r\n\r\n");
		// The two included templates run in this same request, sharing its scopes, before any
		// cluster data is queried.
		pageContext.doInclude("s_getvalue_race.cfm", false);
		pageContext.write("\r\n");
		pageContext.doInclude("s_getvalue_good.cfm", false);
		pageContext.write("\r\n\r\n");

		// An exclusive named lock, OnlineChat, with a 30-second timeout. It serialises its body
		// with any other request that holds a lock of the same name on this server, so those
		// requests wait rather than interleave.
		Lock chatLock = (Lock) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/s_loadsystem.cfm:62");
		try {
			chatLock.setName("OnlineChat");
			chatLock.setType("Exclusive");
			chatLock.setTimeout("30");
			chatLock.setId("68114");
			int eval = chatLock.doStartTag();
			// SKIP_BODY means the body is not run. Otherwise initBody prepares the body output,
			// and the do-while repeats the body for as long as doAfterBody returns
			// EVAL_BODY_AGAIN, following the JSP iteration contract.
			if (eval != Tag.SKIP_BODY) {
				pageContext.initBody(chatLock, eval);
				try {
					do {
						pageContext.write("\r\n\t");
						if (Operator.compare(ParameterExists.call(pageContext, "server.ONLINECHAT_1C"), "NO") == 0) {
							pageContext.serverScope().set(keys[21], ConstantsDouble._1);
						}
						pageContext.write("\r\n");
					} while (chatLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
				} catch (Throwable t) {
					// An exception from the body goes to the tag's doCatch, which decides whether
					// it propagates. doFinally runs after the body in every case.
					chatLock.doCatch(t);
				} finally {
					// popBody is only called when initBody pushed a body buffer, which happens for
					// every start result except EVAL_BODY_INCLUDE. This keeps the writer stack
					// balanced.
					if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
					chatLock.doFinally();
				}
			}
			if (chatLock.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
		} finally {
			((PageContextImpl) pageContext).reuse(chatLock);
		}
		pageContext.write("\r\n\r\n\r\n");
		// Each query is wrapped in an outputStart/outputEnd pair. The outer finally calls
		// outputEnd even when the query throws, so the pair stays balanced for the rest of the
		// page.
		pageContext.outputStart();
		try {
			// The pooled cfquery tag takes its SQL from the text written in its body and stores
			// the result under the name set just below.
			Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_loadsystem.cfm:67");
			try {
				queryTag.hasBody(true);
				// The datasource comes from the unscoped DS variable, looked up again for each
				// query. The shop_product and geo queries use application.DS_GCC instead.
				queryTag.setDatasource(pageContext.us().get(keys[22]));
				queryTag.setName("Get");
				int eval = queryTag.doStartTag();
				if (eval != Tag.SKIP_BODY) {
					pageContext.initBody(queryTag, eval);
					try {
						do {
							// Fetches every cluster row in ascending id order, as the query named
							// Get. It is read back below as get, because query names are
							// case-insensitive.
							pageContext.write("\r\nselect * from cluster order by id asc\r\n");
						} while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable t) {
						queryTag.doCatch(t);
					} finally {
						if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
						queryTag.doFinally();
					}
				}
				if (queryTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pageContext).reuse(queryTag);
			}
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		// Fetches the query just created. The block that follows is the row loop, and the same
		// loop shape is repeated for every query in the page.
		lucee.runtime.type.Query clusterQuery = pageContext.getQuery("get");
		// getId identifies this page context; query cursor positions are kept per id, so the row
		// moves below affect only this request.
		int clusterId = pageContext.getId();
		// Saves the current row so the finally block can restore it. Code after the loop then sees
		// the cursor where it was before.
		int clusterRow = clusterQuery.getCurrentrow(clusterId);
		// With zero rows, the iterator, addQuery and the restore are all skipped, and no variables
		// are written for this table.
		if (clusterQuery.getRecordcount() > 0) {
			// Row numbers 1 to recordcount come from a pooled NumberIterator, which the finally
			// block hands back with release.
			NumberIterator rows = NumberIterator.load(1, clusterQuery.getRecordcount());
			// addQuery places the query in the undefined scope. Until removeQuery, unscoped names
			// such as ID, NAME or CAP resolve to columns of the current row.
			pageContext.us().addQuery(clusterQuery);
			int row = 0;
			try {
				// isValid(row + 1) moves the iterator to the next row number within range, and go
				// moves the query cursor to that row for this page context. The loop ends after
				// the last row, or as soon as go reports failure.
				while (rows.isValid(row + 1) && clusterQuery.go(rows.current(), clusterId)) {
					row = rows.current();
					pageContext.write("\r\n");
					if (1 != 0) {
						// Per-cluster values go under names built from the row id. Id 3 yields
						// application.ea_cluster3_name, application.ea_cluster3_cap and so on. Two
						// rows with the same id would overwrite each other's entries.
						pageContext.setVariable("application.ea_cluster".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_name"), pageContext.us().get(KeyConstants._NAME));
						pageContext.setVariable("application.ea_cluster".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_cap"), pageContext.us().get(keys[23]));
						// The url column is read directly from the query at the current row, not
						// through an unscoped lookup.
						pageContext.setVariable("application.ea_cluster".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_url"), clusterQuery.getAt(KeyConstants._URL, row));
						pageContext.setVariable("application.ea_cluster".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_detail"), pageContext.us().get(KeyConstants._DETAIL));
						pageContext.setVariable("application.ea_cluster".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_country"), pageContext.us().get(keys[24]));
						pageContext.setVariable("application.ea_cluster".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_region"), pageContext.us().get(keys[25]));
						pageContext.setVariable("application.ea_cluster".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_redirat"), pageContext.us().get(keys[26]));
						pageContext.setVariable("application.ea_cluster".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_redirtoflag"), pageContext.us().get(keys[27]));
						pageContext.setVariable("application.ea_cluster".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_redirfromflag"), pageContext.us().get(keys[28]));
					}
					pageContext.write("\r\n");
				}
			} finally {
				// Restores the saved row and takes the query out of the undefined scope even if
				// the body throws. Later unscoped lookups therefore no longer see the cluster
				// columns.
				clusterQuery.go(clusterRow, clusterId);
				pageContext.us().removeQuery();
				NumberIterator.release(rows);
			}
		}
		pageContext.write("\r\n");
		// EA_CLUSTER_LIST is the id column of get joined with commas; rows with ids 1, 2 and 5
		// give 1,2,5. This runs after the loop, and get still means the cluster query here.
		pageContext.applicationScope().set(keys[29], ValueList.call(pageContext, Caster.toQueryColumn(pageContext.getCollection(pageContext.us().getCollection(KeyConstants._GET), KeyConstants._ID), pageContext), ","));
		pageContext.write("\r\n\r\n");
		pageContext.outputStart();
		try {
			Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_loadsystem.cfm:85");
			try {
				queryTag.hasBody(true);
				queryTag.setDatasource(pageContext.us().get(keys[22]));
				// clstr holds the cluster_cache row with id 1. Its first row is read inside the
				// lock below.
				queryTag.setName("clstr");
				int eval = queryTag.doStartTag();
				if (eval != Tag.SKIP_BODY) {
					pageContext.initBody(queryTag, eval);
					try {
						do {
							pageContext.write("select datetime,list1 from cluster_cache where id=1");
						} while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable t) {
						queryTag.doCatch(t);
					} finally {
						if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
						queryTag.doFinally();
					}
				}
				if (queryTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pageContext).reuse(queryTag);
			}
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		// The lock name is application.APPLICATIONNAME followed by _clustercache1. Only requests
		// of the same application contend for it, and it times out after 30 seconds.
		Lock cacheLock = (Lock) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/s_loadsystem.cfm:86");
		try {
			cacheLock.setName(Caster.toString(pageContext.applicationScope().get(keys[30])).concat("_clustercache1"));
			cacheLock.setType("Exclusive");
			cacheLock.setTimeout("30");
			cacheLock.setId("56721");
			int eval = cacheLock.doStartTag();
			if (eval != Tag.SKIP_BODY) {
				pageContext.initBody(cacheLock, eval);
				try {
					do {
						pageContext.write("\r\n\t");
						// CLUSTERCACHE1A takes clstr.list1. No loop is active over clstr, so the
						// value comes from its current, first row.
						pageContext.applicationScope().set(keys[31], pageContext.get(pageContext.us().getCollection(keys[32]), keys[33]));
						pageContext.write("\r\n\t");
						// CLUSTERCACHE1 takes clstr.datetime. Both values are written inside the
						// same exclusive lock, so a reader that takes that lock gets them as a
						// pair.
						pageContext.applicationScope().set(keys[34], pageContext.get(pageContext.us().getCollection(keys[32]), keys[35]));
						pageContext.write("\r\n");
					} while (cacheLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
				} catch (Throwable t) {
					cacheLock.doCatch(t);
				} finally {
					if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
					cacheLock.doFinally();
				}
			}
			if (cacheLock.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
		} finally {
			((PageContextImpl) pageContext).reuse(cacheLock);
		}
		pageContext.write("\r\n\r\n\r\n\r\n");
		// UW_PLANETREQ is set to 5,000,000 on every run.
		pageContext.applicationScope().set(keys[36], Caster.toDouble(5E06));
		pageContext.write("\r\n\r\n");
		pageContext.outputStart();
		try {
			Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_loadsystem.cfm:95");
			try {
				queryTag.hasBody(true);
				queryTag.setDatasource(pageContext.us().get(keys[22]));
				queryTag.setName("u");
				int eval = queryTag.doStartTag();
				if (eval != Tag.SKIP_BODY) {
					pageContext.initBody(queryTag, eval);
					try {
						do {
							// u covers the cluster_cache rows with ids 10, 11 and 12 and those
							// from 50 to 60. The loop below treats the two id ranges in different
							// ways.
							pageContext.write("select * from cluster_cache where id in (10,11,12) or (id>=50 and id<=60)");
						} while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable t) {
						queryTag.doCatch(t);
					} finally {
						if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
						queryTag.doFinally();
					}
				}
				if (queryTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pageContext).reuse(queryTag);
			}
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n\r\n");
		// UWFLAG0 to UWFLAG3 are cleared first. The loop only ever sets a flag to 1, so after it a
		// flag is 1 only for slots that had a status in this run.
		pageContext.applicationScope().set(keys[37], ConstantsDouble._0);
		pageContext.applicationScope().set(keys[38], ConstantsDouble._0);
		pageContext.applicationScope().set(keys[39], ConstantsDouble._0);
		pageContext.applicationScope().set(keys[40], ConstantsDouble._0);
		pageContext.write("\r\n");
		lucee.runtime.type.Query cacheQuery = pageContext.getQuery("u");
		int cacheId = pageContext.getId();
		int cacheRow = cacheQuery.getCurrentrow(cacheId);
		if (cacheQuery.getRecordcount() > 0) {
			NumberIterator rows = NumberIterator.load(1, cacheQuery.getRecordcount());
			pageContext.us().addQuery(cacheQuery);
			int row = 0;
			try {
				while (rows.isValid(row + 1) && cacheQuery.go(rows.current(), cacheId)) {
					row = rows.current();
					pageContext.write("\r\n\t");
					// Ids 10 to 12 each hold one record in list1. TEMPSERVER maps them to slots 0
					// to 2, so id 11 gives slot 1.
					if (Operator.compare(pageContext.us().get(KeyConstants._ID), 10.0) >= 0
							&& Operator.compare(pageContext.us().get(KeyConstants._ID), 12.0) <= 0) {
						pageContext.write("\r\n\t\t");
						pageContext.us().set(keys[41], Operator.minusRef(pageContext.us().get(KeyConstants._ID), ConstantsDouble._10));
						pageContext.write("\r\n\t\t");
						// RC counts the list items, and V1 to V6 are blanked here. When list1 has
						// fewer than six items, values from the previous row cannot leak into this
						// one.
						pageContext.us().set(keys[42], ConstantsDouble._0);
						pageContext.write("\r\n\t\t");
						pageContext.us().set(keys[43], "");
						pageContext.us().set(keys[44], "");
						pageContext.us().set(keys[45], "");
						pageContext.us().set(keys[46], "");
						pageContext.us().set(keys[47], "");
						pageContext.us().set(keys[48], "");
						pageContext.write("\r\n\t\t");
						// The list1 column of the current u row is split on commas with empty
						// items dropped. For example, a,b,,c gives the three items a, b and c.
						Array items = ListUtil.listToArrayRemoveEmpty(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._U), keys[33])), ",");
						int itemCount = items.size();
						// The loop variable i is resolved once as a reference and then set for
						// each item, in the same way a cfloop over a list assigns its index.
						VariableReference itemRef = VariableInterpreter.getVariableReference(pageContext, "i");
						for (int item = 1; item <= itemCount; item++) {
							// getE is 1-based, matching the loop from 1 to itemCount, and it is
							// called only with positions that exist in the array.
							itemRef.set(pageContext, items.getE(item));
							pageContext.us().set(keys[42], Operator.plusRef(pageContext.us().get(keys[42]), ConstantsDouble._1));
							pageContext.write("\r\n\t\t\t");
							// RC is incremented before the write, so item k goes into the variable
							// vk. For a,b,,c this sets v1=a, v2=b and v3=c, and leaves V4 to V6
							// empty. A list with more than six items also creates v7 and onwards.
							pageContext.setVariable("v".concat(Caster.toString(pageContext.us().get(keys[42]))), pageContext.us().get(KeyConstants._I));
							pageContext.write("\r\n\t\t");
						}
						pageContext.write("\r\n\t\t");
						Lock uwLock = (Lock) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/s_loadsystem.cfm:106");
						try {
							// One lock per slot, named from the application name plus _uw and
							// TEMPSERVER (for example _uw1 for id 11). Writers of one slot do not
							// block the other slots.
							uwLock.setName(Caster.toString(pageContext.applicationScope().get(keys[30])).concat("_uw").concat(Caster.toString(pageContext.us().get(keys[41]))));
							uwLock.setType("Exclusive");
							uwLock.setTimeout("30");
							uwLock.setId("20336");
							int eval = uwLock.doStartTag();
							if (eval != Tag.SKIP_BODY) {
								pageContext.initBody(uwLock, eval);
								try {
									do {
										pageContext.write("\r\n\t\t\t");
										if (1 != 0) {
											// uwflag<n> becomes 1 only when V5 is non-empty.
											// Nothing in this loop sets it back to 0, which is why
											// the flags are cleared before the rows are walked.
											if (Operator.compare(Len.call(pageContext, pageContext.us().get(keys[47])), 0.0) > 0) {
												pageContext.setVariable("application.uwflag".concat(Caster.toString(pageContext.us().get(keys[41]))), ConstantsDouble._1);
											}
											// application.uw<n>_datetime takes the row's DATETIME
											// column. V1 to V6 then go into _start, _userid,
											// _fedid, _maxid, _status and _server, in that order.
											pageContext.setVariable("application.uw".concat(Caster.toString(pageContext.us().get(keys[41]))).concat("_datetime"), pageContext.us().get(keys[35]));
											pageContext.setVariable("application.uw".concat(Caster.toString(pageContext.us().get(keys[41]))).concat("_start"), pageContext.us().get(keys[43]));
											pageContext.setVariable("application.uw".concat(Caster.toString(pageContext.us().get(keys[41]))).concat("_userid"), pageContext.us().get(keys[44]));
											pageContext.setVariable("application.uw".concat(Caster.toString(pageContext.us().get(keys[41]))).concat("_fedid"), pageContext.us().get(keys[45]));
											pageContext.setVariable("application.uw".concat(Caster.toString(pageContext.us().get(keys[41]))).concat("_maxid"), pageContext.us().get(keys[46]));
											pageContext.setVariable("application.uw".concat(Caster.toString(pageContext.us().get(keys[41]))).concat("_status"), pageContext.us().get(keys[47]));
											pageContext.setVariable("application.uw".concat(Caster.toString(pageContext.us().get(keys[41]))).concat("_server"), pageContext.us().get(keys[48]));
										}
										pageContext.write("\r\n\t\t");
									} while (uwLock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
								} catch (Throwable t) {
									uwLock.doCatch(t);
								} finally {
									if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
									uwLock.doFinally();
								}
							}
							if (uwLock.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
						} finally {
							((PageContextImpl) pageContext).reuse(uwLock);
						}
						pageContext.write("\r\n\t");
					} else if (Operator.compare(pageContext.us().get(KeyConstants._ID), 50.0) >= 0
							&& Operator.compare(pageContext.us().get(KeyConstants._ID), 70.0) <= 0) {
						pageContext.write("\r\n\t\t");
						// For ids in the upper range, RC starts at -1 so that the first item is
						// numbered 0 after its increment. The test accepts ids up to 70, while the
						// query only returns ids up to 60.
						pageContext.us().set(keys[42], ConstantsDouble.__1);
						pageContext.write("\r\n\t\t");
						// list1 is trimmed and split on semicolons, with empty parts dropped. Item
						// k becomes temp_list1_server<k>_<id>; for example, the first item of row
						// 52 is temp_list1_server0_52.
						Array items = ListUtil.listToArrayRemoveEmpty(Trim.call(pageContext, Caster.toString(pageContext.us().get(keys[33]))), ";");
						int itemCount = items.size();
						VariableReference itemRef = VariableInterpreter.getVariableReference(pageContext, "i");
						for (int item = 1; item <= itemCount; item++) {
							itemRef.set(pageContext, items.getE(item));
							pageContext.write("\r\n\t\t\t");
							pageContext.us().set(keys[42], Operator.plusRef(pageContext.us().get(keys[42]), ConstantsDouble._1));
							pageContext.write("\r\n\t\t\t");
							pageContext.setVariable("temp_list1_server".concat(Caster.toString(pageContext.us().get(keys[42]))).concat("_").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))), pageContext.us().get(KeyConstants._I));
							pageContext.write("\r\n\t\t");
						}
						pageContext.write("\r\n\t\t");
						// RC goes back to -1, so list2 items are numbered from 0 as well and pair
						// with the list1 items by position.
						pageContext.us().set(keys[42], ConstantsDouble.__1);
						pageContext.write("\r\n\t\t");
						Array items2 = ListUtil.listToArrayRemoveEmpty(Trim.call(pageContext, Caster.toString(pageContext.us().get(keys[49]))), ";");
						int itemCount2 = items2.size();
						VariableReference itemRef2 = VariableInterpreter.getVariableReference(pageContext, "i");
						for (int item = 1; item <= itemCount2; item++) {
							itemRef2.set(pageContext, items2.getE(item));
							pageContext.write("\r\n\t\t\t");
							pageContext.us().set(keys[42], Operator.plusRef(pageContext.us().get(keys[42]), ConstantsDouble._1));
							pageContext.write("\r\n\t\t\t");
							// The second list2 item of row 52 becomes temp_list2_server1_52. Each
							// id has its own suffix, so rows never overwrite each other's entries.
							pageContext.setVariable("temp_list2_server".concat(Caster.toString(pageContext.us().get(keys[42]))).concat("_").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))), pageContext.us().get(KeyConstants._I));
							pageContext.write("\r\n\t\t");
						}
						pageContext.write("\r\n\t\t");
						// index loop i = 0 .. application value, step 1
						double from = 0.0;
						// The upper bound is application.SERVER_MAX, read once before the loop and
						// included in the range. A value of 3 runs i through 0, 1, 2 and 3, and a
						// negative value runs no passes.
						double to = Caster.toDoubleValue(pageContext.applicationScope().get(keys[50]));
						double step = 1.0;
						boolean ascending = step > 0.0;
						if (step != 0.0) {
							VariableReference indexRef = VariableInterpreter.getVariableReference(pageContext, "i");
							indexRef.set(from);
							double index = from;
							// The pass count is driven by the local index, not by the variable i.
							// Assigning i inside the body would not change how many passes run.
							while (ascending ? !(index > to) : index >= to) {
								pageContext.write("\r\n\r\n\t\t\t");
								// MODDATE is the list1 entry at position i for this row, or empty
								// when list1 had fewer items than that.
								if (IsDefined.call(pageContext, "temp_list1_server".concat(Caster.toString(pageContext.us().get(KeyConstants._I))).concat("_").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))))) {
									pageContext.write("\r\n\t\t\t\t");
									// Evaluate returns the value stored under the built variable
									// name, which is the raw text of that list item.
									pageContext.us().set(keys[51], Evaluate.call(pageContext, new Object[] { "temp_list1_server".concat(Caster.toString(pageContext.us().get(KeyConstants._I))).concat("_").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))) }));
									pageContext.write("\r\n\t\t\t");
								} else {
									pageContext.write("\r\n\t\t\t\t");
									pageContext.us().set(keys[51], "");
									pageContext.write("\r\n\t\t\t");
								}
								pageContext.write("\r\n\t\t\t");
								// When the date is non-empty and later than now, the multiplier is
								// taken from list2 at the same position. For row 52, with list1
								// item 0 still in the future and list2 equal to 1.5;2,
								// application.mod0_52 becomes 1.5. A list2 item is needed at every
								// such position, because Evaluate reads temp_list2_server<i>_<id>
								// by name.
								if (Operator.compare(Len.call(pageContext, pageContext.us().get(keys[51])), 0.0) > 0
										&& Operator.compare(pageContext.us().get(keys[51]), (Object) Now.call(pageContext)) > 0) {
									pageContext.write("\r\n\t\t\t\t");
									pageContext.setVariable("application.mod".concat(Caster.toString(pageContext.us().get(KeyConstants._I))).concat("_").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))), Evaluate.call(pageContext, new Object[] { "temp_list2_server".concat(Caster.toString(pageContext.us().get(KeyConstants._I))).concat("_").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))) }));
									pageContext.write("\r\n\t\t\t");
								} else {
									pageContext.write("\r\n\t\t\t\t");
									// Dates that are past, empty or missing fall back to 1, so
									// every slot from 0 to SERVER_MAX gets a mod value for each
									// id. Later blocks read mod0_52, mod0_53 and mod0_59.
									pageContext.setVariable("application.mod".concat(Caster.toString(pageContext.us().get(KeyConstants._I))).concat("_").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))), ConstantsDouble._1);
									pageContext.write("\r\n\t\t\t");
								}
								pageContext.write("\r\n\t\t\t\r\n\t\t");
								// Advances the local index and the variable i together, so the
								// body of the next pass sees the new i.
								indexRef.set(index += step);
							}
						}
						pageContext.write("\r\n\r\n\t");
					}
					pageContext.write("\r\n");
				}
			} finally {
				// The cursor restore, removeQuery and iterator release run even when a nested lock
				// or Evaluate throws part-way through the rows.
				cacheQuery.go(cacheRow, cacheId);
				pageContext.us().removeQuery();
				NumberIterator.release(rows);
			}
		}
		pageContext.write("\r\n\r\n");
		if (1 != 0) {
			// Labels for levels 0 to 8. The user_win loop reads them back by building the name
			// application.userwin_lvl plus the level.
			pageContext.applicationScope().set(keys[52], "Veteran (Un-Ranked)");
			pageContext.applicationScope().set(keys[53], "F Rank Veteran");
			pageContext.applicationScope().set(keys[54], "E Rank Veteran");
			pageContext.applicationScope().set(keys[55], "D Rank Veteran");
			pageContext.applicationScope().set(keys[56], "C Rank Veteran");
			pageContext.applicationScope().set(keys[57], "B Rank Veteran");
			pageContext.applicationScope().set(keys[58], "A Rank Veteran");
			pageContext.applicationScope().set(keys[59], "S Rank Veteran (Special)");
			pageContext.applicationScope().set(keys[60], "SS Rank Veteran (Superbly Special)");
		}
		pageContext.write("\r\n");
		pageContext.outputStart();
		try {
			Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_loadsystem.cfm:160");
			try {
				queryTag.hasBody(true);
				queryTag.setDatasource(pageContext.us().get(keys[22]));
				queryTag.setName("w");
				int eval = queryTag.doStartTag();
				if (eval != Tag.SKIP_BODY) {
					pageContext.initBody(queryTag, eval);
					try {
						do {
							// Every user_win row that has a rating, highest rating first, so the
							// first row seen for a user carries that user's best rating.
							pageContext.write("select userid,nic,rating,fedid,dateend from user_win where rating is not null order by rating desc");
						} while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable t) {
						queryTag.doCatch(t);
					} finally {
						if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
						queryTag.doFinally();
					}
				}
				if (queryTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pageContext).reuse(queryTag);
			}
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		lucee.runtime.type.Query winQuery = pageContext.getQuery("w");
		int winId = pageContext.getId();
		int winRow = winQuery.getCurrentrow(winId);
		if (winQuery.getRecordcount() > 0) {
			NumberIterator rows = NumberIterator.load(1, winQuery.getRecordcount());
			pageContext.us().addQuery(winQuery);
			int row = 0;
			try {
				while (rows.isValid(row + 1) && winQuery.go(rows.current(), winId)) {
					row = rows.current();
					pageContext.write("\r\n\t");
					// A user is processed only while application.userwin_<userid> is undefined.
					// Because the application scope persists, this skips lower-rated later rows
					// for the same user, and also users already set by an earlier run of this
					// page.
					if (Operator.compare(IsDefined.call(pageContext, "application.userwin_".concat(Caster.toString(pageContext.us().get(keys[61])))), "NO") == 0) {
						pageContext.write("\r\n\t\t");
						// TEMP1 is rating / 1440 truncated toward zero. A rating of 5000 gives 3,
						// and 20000 gives 13 before the cap below.
						pageContext.us().set(keys[62], Caster.toRef(Fix.call(pageContext, Caster.toDoubleValue(Operator.divRef(pageContext.us().get(keys[63]), Caster.toDouble(1440.0))))));
						pageContext.write("\r\n\t\t");
						// Levels above 8 are capped at 8, the highest label USERWIN_LVL8.
						if (Operator.compare(pageContext.us().get(keys[62]), 8.0) > 0) {
							pageContext.us().set(keys[62], ConstantsDouble._8);
						}
						pageContext.write("\r\n\t\t");
						// A negative rating truncates to a negative level, which is raised to 0
						// here.
						if (Operator.compare(pageContext.us().get(keys[62]), 0.0) < 0) {
							pageContext.us().set(keys[62], ConstantsDouble._0);
						}
						pageContext.write("\r\n\t\t");
						pageContext.setVariable("application.userwin_".concat(Caster.toString(pageContext.us().get(keys[61]))), pageContext.us().get(keys[62]));
						pageContext.write("\r\n\t\t");
						// TEMPLVL is the label for the level. Level 3 reads
						// application.userwin_lvl3, which is D Rank Veteran.
						pageContext.us().set(keys[64], Evaluate.call(pageContext, new Object[] { "application.userwin_lvl".concat(Caster.toString(pageContext.us().get(keys[62]))) }));
						pageContext.write("\r\n\t\t");
						// userwinlvl_<userid> joins the label with the DATEEND column formatted
						// with the mask d mmm yyyy.
						pageContext.setVariable("application.userwinlvl_".concat(Caster.toString(pageContext.us().get(keys[61]))), Caster.toString(pageContext.us().get(keys[64])).concat(" - Certified on ".concat(DateFormat.call(pageContext, pageContext.us().get(keys[65]), "d mmm yyyy"))));
						pageContext.write("\r\n\t\t");
						// Builds an HTML fragment per federation. When userwinfed_<fedid> already
						// exists, the new entry is appended after two non-breaking spaces;
						// otherwise the entry starts the fragment.
						if (IsDefined.call(pageContext, "application.userwinfed_".concat(Caster.toString(pageContext.us().get(keys[66]))))) {
							pageContext.write("\r\n\t\t\t");
							// Each entry is the NIC followed by an img tag. Its src is IDIR
							// followed by b_veteran_<level>.gif, and its title holds the label and
							// the certification date.
							pageContext.setVariable("application.userwinfed_".concat(Caster.toString(pageContext.us().get(keys[66]))),
									Caster.toString(Evaluate.call(pageContext, new Object[] { "application.userwinfed_".concat(Caster.toString(pageContext.us().get(keys[66]))) }))
											.concat(" &nbsp;&nbsp; ".concat(Caster.toString(pageContext.us().get(keys[67]))).concat(" <img src=").concat(Caster.toString(pageContext.us().get(keys[68]))).concat("b_veteran_").concat(Caster.toString(pageContext.us().get(keys[62]))).concat(".gif title='").concat(Caster.toString(pageContext.us().get(keys[64]))).concat(" - Certified on ").concat(DateFormat.call(pageContext, pageContext.us().get(keys[65]), "d mmm yyyy")).concat("'>")));
							pageContext.write("\r\n\t\t");
						} else {
							pageContext.write("\r\n\t\t\t");
							pageContext.setVariable("application.userwinfed_".concat(Caster.toString(pageContext.us().get(keys[66]))),
									Caster.toString(pageContext.us().get(keys[67])).concat(" <img src=").concat(Caster.toString(pageContext.us().get(keys[68]))).concat("b_veteran_").concat(Caster.toString(pageContext.us().get(keys[62]))).concat(".gif title='").concat(Caster.toString(pageContext.us().get(keys[64]))).concat(" - Certified on ").concat(DateFormat.call(pageContext, pageContext.us().get(keys[65]), "d mmm yyyy")).concat("'>"));
							pageContext.write("\r\n\t\t");
						}
						pageContext.write("\r\n\t");
					}
					pageContext.write("\r\n");
				}
			} finally {
				winQuery.go(winRow, winId);
				pageContext.us().removeQuery();
				NumberIterator.release(rows);
			}
		}
		pageContext.write("\r\n\r\n\r\n\r\n\r\n");
		if (1 != 0) {
			// Fixed page titles, stored under application.i_p_<page> and overwritten on every run.
			pageContext.setVariable("application.i_p_about", "About this game     ( Unification Wars Free Massive Online Games )");
			pageContext.setVariable("application.i_p_exit", "Before leaving...     ( Unification Wars Free Massive Online Games )");
			pageContext.setVariable("application.i_p_useronline", "Users / players online in the game     ( Unification Wars Free Massive Online Games )");
			pageContext.setVariable("application.i_p_timeout", "Your login has timed out     ( Unification Wars Free Massive Online Games )");
			pageContext.setVariable("application.i_p_removeemail", "Unsubscribe your email     ( Unification Wars Free Massive Online Games )");
			pageContext.setVariable("application.i_p_contact", "Contacts & contacting us     ( Unification Wars Free Massive Online Games )");
			pageContext.setVariable("application.i_p_login_old", "Inactive accounts     ( Unification Wars Free Massive Online Games )");
			pageContext.setVariable("application.i_p_login_password", "Forgot your password     ( Unification Wars Free Massive Online Games )");
			pageContext.setVariable("application.i_p_signup", "Create new account & signup     ( Unification Wars Free Massive Online Games )");
			pageContext.setVariable("application.i_p_info", "Portal & Information     ( Unification Wars Free Massive Online Games )");
			pageContext.setVariable("application.i_p_spam", "Reporting spam     ( Unification Wars Free Massive Online Games )");
			pageContext.setVariable("application.i_p_blacklist", "Blacklist     ( Unification Wars Free Massive Online Games )");
			pageContext.setVariable("application.i_p_copyright", "Copyrights     ( Unification Wars Free Massive Online Games )");
			pageContext.setVariable("application.i_p_review", "Review & players testimonials     ( Unification Wars Free Massive Online Games )");
			pageContext.setVariable("application.i_p_win", "List of winners     ( Unification Wars Free Massive Online Games )");
			pageContext.setVariable("application.i_p_free_mmog1", "How studio.example started page 1     ( Unification Wars Free MMOG )");
			pageContext.setVariable("application.i_p_free_mmog2", "How studio.example started page 2     ( Unification Wars Free MMOG )");
			pageContext.setVariable("application.i_p_free_mmog3", "How studio.example started page 3     ( Unification Wars Free MMOG )");
			pageContext.setVariable("application.i_p_free_mmog4", "How studio.example started page 4     ( Unification Wars Free MMOG )");
			pageContext.setVariable("application.i_p_free_mmog5", "How studio.example started page 5     ( Unification Wars Free MMOG )");
			pageContext.setVariable("application.i_p_free_mmog6", "How studio.example started page 6     ( Unification Wars Free MMOG )");
			pageContext.setVariable("application.i_p_logout", "Logging out of the game     ( Unification Wars Free Massive Online Games )");
		}
		pageContext.write("\r\n\r\n\r\n");
		pageContext.outputStart();
		try {
			Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_loadsystem.cfm:226");
			try {
				queryTag.hasBody(true);
				queryTag.setDatasource(pageContext.us().get(keys[22]));
				queryTag.setName("get");
				int eval = queryTag.doStartTag();
				if (eval != Tag.SKIP_BODY) {
					pageContext.initBody(queryTag, eval);
					try {
						do {
							// he_type rows are read in their orderby order, so the two id lists
							// below follow that order.
							pageContext.write("\r\nselect * from he_type order by orderby asc\r\n");
						} while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable t) {
						queryTag.doCatch(t);
					} finally {
						if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
						queryTag.doFinally();
					}
				}
				if (queryTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pageContext).reuse(queryTag);
			}
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		// Both lists are cleared first, because the loop only appends to them.
		pageContext.applicationScope().set(keys[69], "");
		pageContext.write("\r\n");
		pageContext.applicationScope().set(keys[70], "");
		pageContext.write("\r\n");
		lucee.runtime.type.Query heTypeQuery = pageContext.getQuery("get");
		int heTypeId = pageContext.getId();
		int heTypeRow = heTypeQuery.getCurrentrow(heTypeId);
		if (heTypeQuery.getRecordcount() > 0) {
			NumberIterator rows = NumberIterator.load(1, heTypeQuery.getRecordcount());
			pageContext.us().addQuery(heTypeQuery);
			int row = 0;
			try {
				while (rows.isValid(row + 1) && heTypeQuery.go(rows.current(), heTypeId)) {
					row = rows.current();
					pageContext.write("\r\n");
					if (1 != 0) {
						// Ids below 100 other than 22 go into S_HETYPELIST, and ids from 100 to
						// 199 into S_HEFTYPELIST. ListAppend adds no leading comma. Rows with ids
						// 5, 22, 101 and 250 leave the lists as 5 and 101, while all four rows
						// still get their s_hetype fields.
						if (Operator.compare(pageContext.us().get(KeyConstants._ID), 100.0) < 0
								&& Operator.compare(pageContext.us().get(KeyConstants._ID), 22.0) != 0) {
							pageContext.applicationScope().set(keys[69], ListAppend.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[69])), Caster.toString(pageContext.us().get(KeyConstants._ID)), ","));
						}
						if (Operator.compare(pageContext.us().get(KeyConstants._ID), 100.0) >= 0
								&& Operator.compare(pageContext.us().get(KeyConstants._ID), 200.0) < 0) {
							pageContext.applicationScope().set(keys[70], ListAppend.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[70])), Caster.toString(pageContext.us().get(KeyConstants._ID)), ","));
						}
						// application.s_hetype<id> holds the name, with _short, _detail, _access,
						// _publicflag and _emailflag stored beside it.
						pageContext.setVariable("application.s_hetype".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))), pageContext.us().get(KeyConstants._NAME));
						pageContext.setVariable("application.s_hetype".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_short"), pageContext.us().get(keys[71]));
						pageContext.setVariable("application.s_hetype".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_detail"), pageContext.us().get(KeyConstants._DETAIL));
						pageContext.setVariable("application.s_hetype".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_access"), pageContext.us().get(KeyConstants._ACCESS));
						pageContext.setVariable("application.s_hetype".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_publicflag"), pageContext.us().get(keys[72]));
						pageContext.setVariable("application.s_hetype".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_emailflag"), pageContext.us().get(keys[73]));
					}
					pageContext.write("\r\n");
				}
			} finally {
				heTypeQuery.go(heTypeRow, heTypeId);
				pageContext.us().removeQuery();
				NumberIterator.release(rows);
			}
		}
		pageContext.write("\r\n\r\n\r\n");
		pageContext.outputStart();
		try {
			Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_loadsystem.cfm:245");
			try {
				queryTag.hasBody(true);
				queryTag.setDatasource(pageContext.us().get(keys[22]));
				queryTag.setName("get");
				int eval = queryTag.doStartTag();
				if (eval != Tag.SKIP_BODY) {
					pageContext.initBody(queryTag, eval);
					try {
						do {
							// Joins user and user_guide by id, so each row carries a nic together
							// with its guideflag and adminflag.
							pageContext.write("\r\nselect `user`.id,`user`.nic,user_guide.guideflag,user_guide.adminflag from `user`, user_guide where `user`.id=user_guide.id\r\n");
						} while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable t) {
						queryTag.doCatch(t);
					} finally {
						if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
						queryTag.doFinally();
					}
				}
				if (queryTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pageContext).reuse(queryTag);
			}
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		if (1 != 0) {
			// The four lists are cleared before the appends below.
			pageContext.applicationScope().set(keys[74], "");
			pageContext.applicationScope().set(keys[75], "");
			pageContext.applicationScope().set(keys[76], "");
			pageContext.applicationScope().set(keys[77], "");
		}
		pageContext.write("\r\n");
		lucee.runtime.type.Query guideQuery = pageContext.getQuery("get");
		int guideId = pageContext.getId();
		int guideRow = guideQuery.getCurrentrow(guideId);
		if (guideQuery.getRecordcount() > 0) {
			NumberIterator rows = NumberIterator.load(1, guideQuery.getRecordcount());
			pageContext.us().addQuery(guideQuery);
			int row = 0;
			try {
				while (rows.isValid(row + 1) && guideQuery.go(rows.current(), guideId)) {
					row = rows.current();
					pageContext.write("\r\n\t");
					if (1 != 0) {
						// A guideflag of exactly 1 adds the id to S_LIST_GUIDE and the NIC to
						// S_LIST_GUIDENIC, so both lists stay in the same order. A user with both
						// flags appears in the guide lists and the admin lists.
						if (Operator.compare(pageContext.us().get(keys[78]), 1.0) == 0) {
							pageContext.applicationScope().set(keys[74], ListAppend.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[74])), Caster.toString(pageContext.us().get(KeyConstants._ID)), ","));
							pageContext.applicationScope().set(keys[75], ListAppend.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[75])), Caster.toString(pageContext.us().get(keys[67])), ","));
						}
						if (Operator.compare(pageContext.us().get(keys[79]), 1.0) == 0) {
							pageContext.applicationScope().set(keys[76], ListAppend.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[76])), Caster.toString(pageContext.us().get(KeyConstants._ID)), ","));
							pageContext.applicationScope().set(keys[77], ListAppend.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[77])), Caster.toString(pageContext.us().get(keys[67])), ","));
						}
					}
					pageContext.write("\r\n");
				}
			} finally {
				guideQuery.go(guideRow, guideId);
				pageContext.us().removeQuery();
				NumberIterator.release(rows);
			}
		}
		pageContext.write("\r\n");
		// S_LIST_GMA is every id from the join, whatever its flags. get still means the guide
		// query at this point.
		pageContext.applicationScope().set(keys[80], ValueList.call(pageContext, Caster.toQueryColumn(pageContext.getCollection(pageContext.us().getCollection(KeyConstants._GET), KeyConstants._ID), pageContext), ","));
		pageContext.write("\r\n\r\n\r\n");
		pageContext.outputStart();
		try {
			Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_loadsystem.cfm:269");
			try {
				queryTag.hasBody(true);
				queryTag.setDatasource(pageContext.us().get(keys[22]));
				queryTag.setName("get");
				int eval = queryTag.doStartTag();
				if (eval != Tag.SKIP_BODY) {
					pageContext.initBody(queryTag, eval);
					try {
						do {
							// Only donation items with a positive cost, grouped by cat and then
							// sorted by name.
							pageContext.write("\r\nselect * from shop_donate where cost>0  order by cat,name asc\r\n");
						} while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable t) {
						queryTag.doCatch(t);
					} finally {
						if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
						queryTag.doFinally();
					}
				}
				if (queryTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pageContext).reuse(queryTag);
			}
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		// Both lists start empty in each run.
		pageContext.applicationScope().set(keys[81], "");
		pageContext.write("\r\n");
		pageContext.applicationScope().set(keys[82], "");
		pageContext.write("\r\n");
		lucee.runtime.type.Query donateQuery = pageContext.getQuery("get");
		int donateId = pageContext.getId();
		int donateRow = donateQuery.getCurrentrow(donateId);
		if (donateQuery.getRecordcount() > 0) {
			NumberIterator rows = NumberIterator.load(1, donateQuery.getRecordcount());
			pageContext.us().addQuery(donateQuery);
			int row = 0;
			try {
				while (rows.isValid(row + 1) && donateQuery.go(rows.current(), donateId)) {
					row = rows.current();
					pageContext.write("\r\n");
					if (1 != 0) {
						// cat Artifact goes into S_SD_ARTIFACT and Project into S_SD_PROJECT. Any
						// other category joins neither list but still gets its s_sd fields.
						if (Operator.compare(pageContext.us().get(keys[83]), "Artifact") == 0) {
							pageContext.applicationScope().set(keys[82], ListAppend.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[82])), Caster.toString(pageContext.us().get(KeyConstants._ID)), ","));
						} else if (Operator.compare(pageContext.us().get(keys[83]), "Project") == 0) {
							pageContext.applicationScope().set(keys[81], ListAppend.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[81])), Caster.toString(pageContext.us().get(KeyConstants._ID)), ","));
						}
						// application.s_sd<id> and its _nameshort both take the NAME column.
						pageContext.setVariable("application.s_sd".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))), pageContext.us().get(KeyConstants._NAME));
						pageContext.setVariable("application.s_sd".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_nameshort"), pageContext.us().get(KeyConstants._NAME));
						pageContext.setVariable("application.s_sd".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_cat"), pageContext.us().get(keys[83]));
						pageContext.setVariable("application.s_sd".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_detail"), pageContext.us().get(KeyConstants._DETAIL));
						pageContext.setVariable("application.s_sd".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_cost"), pageContext.us().get(keys[84]));
						pageContext.setVariable("application.s_sd".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_giveproject"), pageContext.us().get(keys[85]));
						pageContext.setVariable("application.s_sd".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_giveartifact"), pageContext.us().get(keys[86]));
						pageContext.setVariable("application.s_sd".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_giveartifact2"), pageContext.us().get(keys[87]));
					}
					pageContext.write("\r\n");
				}
			} finally {
				donateQuery.go(donateRow, donateId);
				pageContext.us().removeQuery();
				NumberIterator.release(rows);
			}
		}
		pageContext.write("\r\n\r\n\r\n");
		pageContext.outputStart();
		try {
			Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_loadsystem.cfm:290");
			try {
				queryTag.hasBody(true);
				// shop_product is read from application.DS_GCC, not from the DS variable that most
				// other queries use.
				queryTag.setDatasource(pageContext.applicationScope().get(keys[88]));
				queryTag.setName("get");
				int eval = queryTag.doStartTag();
				if (eval != Tag.SKIP_BODY) {
					pageContext.initBody(queryTag, eval);
					try {
						do {
							pageContext.write("\r\nselect * from shop_product order by id asc\r\n");
						} while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable t) {
						queryTag.doCatch(t);
					} finally {
						if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
						queryTag.doFinally();
					}
				}
				if (queryTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pageContext).reuse(queryTag);
			}
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n\r\n");
		lucee.runtime.type.Query productQuery = pageContext.getQuery("get");
		int productId = pageContext.getId();
		int productRow = productQuery.getCurrentrow(productId);
		if (productQuery.getRecordcount() > 0) {
			NumberIterator rows = NumberIterator.load(1, productQuery.getRecordcount());
			pageContext.us().addQuery(productQuery);
			int row = 0;
			try {
				while (rows.isValid(row + 1) && productQuery.go(rows.current(), productId)) {
					row = rows.current();
					pageContext.write("\r\n");
					if (1 != 0) {
						// application.s_sp<id> holds the name, with _nameshort, _detail, _price
						// and _point beside it.
						pageContext.setVariable("application.s_sp".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))), pageContext.us().get(KeyConstants._NAME));
						pageContext.setVariable("application.s_sp".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_nameshort"), pageContext.us().get(keys[89]));
						pageContext.setVariable("application.s_sp".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_detail"), pageContext.us().get(KeyConstants._DETAIL));
						pageContext.setVariable("application.s_sp".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_price"), pageContext.us().get(keys[90]));
						pageContext.setVariable("application.s_sp".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_point"), pageContext.us().get(keys[91]));
					}
					pageContext.write("\r\n");
				}
			} finally {
				productQuery.go(productRow, productId);
				pageContext.us().removeQuery();
				NumberIterator.release(rows);
			}
		}
		pageContext.write("\r\n\r\n\r\n");
		// CLIENT_LANG is set to en before the include, so the included template runs with that
		// value in place.
		pageContext.us().set(keys[92], "en");
		// The include runs now, between the product data and the staff data, so anything it reads
		// from above is already loaded.
		pageContext.doInclude("s_loadtext.cfm", false);
		pageContext.write("\r\n\r\n\r\n");
		pageContext.outputStart();
		try {
			Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_loadsystem.cfm:308");
			try {
				queryTag.hasBody(true);
				queryTag.setDatasource(pageContext.us().get(keys[22]));
				queryTag.setName("get");
				int eval = queryTag.doStartTag();
				if (eval != Tag.SKIP_BODY) {
					pageContext.initBody(queryTag, eval);
					try {
						do {
							pageContext.write("select * from staff_name1");
						} while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable t) {
						queryTag.doCatch(t);
					} finally {
						if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
						queryTag.doFinally();
					}
				}
				if (queryTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pageContext).reuse(queryTag);
			}
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		lucee.runtime.type.Query staffName1Query = pageContext.getQuery("get");
		int staffName1Id = pageContext.getId();
		int staffName1Row = staffName1Query.getCurrentrow(staffName1Id);
		if (staffName1Query.getRecordcount() > 0) {
			NumberIterator rows = NumberIterator.load(1, staffName1Query.getRecordcount());
			pageContext.us().addQuery(staffName1Query);
			int row = 0;
			try {
				while (rows.isValid(row + 1) && staffName1Query.go(rows.current(), staffName1Id)) {
					row = rows.current();
					pageContext.write("\r\n\t");
					// staff_name1_<id> holds the name; the total below counts the same rows.
					pageContext.setVariable("application.staff_name1_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))), pageContext.us().get(KeyConstants._NAME));
					pageContext.write("\r\n");
				}
			} finally {
				staffName1Query.go(staffName1Row, staffName1Id);
				pageContext.us().removeQuery();
				NumberIterator.release(rows);
			}
		}
		pageContext.write("\r\n");
		// STAFF_NAME1_TOTAL is the row count of get, which at this point is the staff_name1 query;
		// zero rows give 0.
		pageContext.applicationScope().set(keys[93], VariableUtilImpl.recordcount(pageContext, pageContext.us().getCollection(KeyConstants._GET)));
		pageContext.write("\r\n\r\n");
		pageContext.outputStart();
		try {
			Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_loadsystem.cfm:314");
			try {
				queryTag.hasBody(true);
				queryTag.setDatasource(pageContext.us().get(keys[22]));
				queryTag.setName("get");
				int eval = queryTag.doStartTag();
				if (eval != Tag.SKIP_BODY) {
					pageContext.initBody(queryTag, eval);
					try {
						do {
							pageContext.write("select * from staff_name2");
						} while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable t) {
						queryTag.doCatch(t);
					} finally {
						if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
						queryTag.doFinally();
					}
				}
				if (queryTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pageContext).reuse(queryTag);
			}
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		lucee.runtime.type.Query staffName2Query = pageContext.getQuery("get");
		int staffName2Id = pageContext.getId();
		int staffName2Row = staffName2Query.getCurrentrow(staffName2Id);
		if (staffName2Query.getRecordcount() > 0) {
			NumberIterator rows = NumberIterator.load(1, staffName2Query.getRecordcount());
			pageContext.us().addQuery(staffName2Query);
			int row = 0;
			try {
				while (rows.isValid(row + 1) && staffName2Query.go(rows.current(), staffName2Id)) {
					row = rows.current();
					pageContext.write("\r\n\t");
					pageContext.setVariable("application.staff_name2_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))), pageContext.us().get(KeyConstants._NAME));
					pageContext.write("\r\n");
				}
			} finally {
				staffName2Query.go(staffName2Row, staffName2Id);
				pageContext.us().removeQuery();
				NumberIterator.release(rows);
			}
		}
		pageContext.write("\r\n");
		// STAFF_NAME2_TOTAL counts staff_name2 the same way, reading get right after that query.
		pageContext.applicationScope().set(keys[94], VariableUtilImpl.recordcount(pageContext, pageContext.us().getCollection(KeyConstants._GET)));
		pageContext.write("\r\n\r\n");
		pageContext.outputStart();
		try {
			Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_loadsystem.cfm:320");
			try {
				queryTag.hasBody(true);
				queryTag.setDatasource(pageContext.us().get(keys[22]));
				queryTag.setName("get");
				int eval = queryTag.doStartTag();
				if (eval != Tag.SKIP_BODY) {
					pageContext.initBody(queryTag, eval);
					try {
						do {
							// Skills are split by id: below 100 here, and 100 and above in the
							// next query. Both loops write staff_skill_<id>, so the two ranges
							// share one naming scheme.
							pageContext.write("select * from staff_skill where id<100 order by id asc");
						} while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable t) {
						queryTag.doCatch(t);
					} finally {
						if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
						queryTag.doFinally();
					}
				}
				if (queryTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pageContext).reuse(queryTag);
			}
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		lucee.runtime.type.Query skillQuery = pageContext.getQuery("get");
		int skillId = pageContext.getId();
		int skillRow = skillQuery.getCurrentrow(skillId);
		if (skillQuery.getRecordcount() > 0) {
			NumberIterator rows = NumberIterator.load(1, skillQuery.getRecordcount());
			pageContext.us().addQuery(skillQuery);
			int row = 0;
			try {
				while (rows.isValid(row + 1) && skillQuery.go(rows.current(), skillId)) {
					row = rows.current();
					pageContext.write("\r\n\t");
					if (1 != 0) {
						pageContext.setVariable("application.staff_skill_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))), pageContext.us().get(KeyConstants._NAME));
						pageContext.setVariable("application.staff_skill_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_detail"), pageContext.us().get(KeyConstants._DETAIL));
						pageContext.setVariable("application.staff_skill_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_type"), pageContext.us().get(KeyConstants._TYPE));
					}
					pageContext.write("\r\n");
				}
			} finally {
				skillQuery.go(skillRow, skillId);
				pageContext.us().removeQuery();
				NumberIterator.release(rows);
			}
		}
		pageContext.write("\r\n");
		// STAFF_SKILL1 lists the ids below 100, in ascending order.
		pageContext.applicationScope().set(keys[95], ValueList.call(pageContext, Caster.toQueryColumn(pageContext.getCollection(pageContext.us().getCollection(KeyConstants._GET), KeyConstants._ID), pageContext), ","));
		pageContext.write("\r\n\r\n");
		pageContext.outputStart();
		try {
			Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_loadsystem.cfm:330");
			try {
				queryTag.hasBody(true);
				queryTag.setDatasource(pageContext.us().get(keys[22]));
				queryTag.setName("get");
				int eval = queryTag.doStartTag();
				if (eval != Tag.SKIP_BODY) {
					pageContext.initBody(queryTag, eval);
					try {
						do {
							pageContext.write("select * from staff_skill where id>=100 order by id asc");
						} while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable t) {
						queryTag.doCatch(t);
					} finally {
						if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
						queryTag.doFinally();
					}
				}
				if (queryTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pageContext).reuse(queryTag);
			}
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		lucee.runtime.type.Query specialSkillQuery = pageContext.getQuery("get");
		int specialSkillId = pageContext.getId();
		int specialSkillRow = specialSkillQuery.getCurrentrow(specialSkillId);
		if (specialSkillQuery.getRecordcount() > 0) {
			NumberIterator rows = NumberIterator.load(1, specialSkillQuery.getRecordcount());
			pageContext.us().addQuery(specialSkillQuery);
			int row = 0;
			try {
				while (rows.isValid(row + 1) && specialSkillQuery.go(rows.current(), specialSkillId)) {
					row = rows.current();
					pageContext.write("\r\n\t");
					if (1 != 0) {
						pageContext.setVariable("application.staff_skill_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))), pageContext.us().get(KeyConstants._NAME));
						pageContext.setVariable("application.staff_skill_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_detail"), pageContext.us().get(KeyConstants._DETAIL));
						pageContext.setVariable("application.staff_skill_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_type"), pageContext.us().get(KeyConstants._TYPE));
					}
					pageContext.write("\r\n");
				}
			} finally {
				specialSkillQuery.go(specialSkillRow, specialSkillId);
				pageContext.us().removeQuery();
				NumberIterator.release(rows);
			}
		}
		pageContext.write("\r\n");
		// STAFF_SKILL2 lists the ids from 100 upward, read from get right after the second skill
		// query.
		pageContext.applicationScope().set(keys[96], ValueList.call(pageContext, Caster.toQueryColumn(pageContext.getCollection(pageContext.us().getCollection(KeyConstants._GET), KeyConstants._ID), pageContext), ","));
		pageContext.write("\r\n\r\n\r\n");
		if (1 != 0) {
			// MARKETGOODLIST fixes the order of the goods: 21 to 24 first, then 1 to 6.
			pageContext.applicationScope().set(keys[97], "21,22,23,24,1,2,3,4,5,6");
			// Goods 1 to 6, 9 and 12 copy their EN_MARKETGOODn name from
			// application.S_GETVALUE_GOOD_n_NAME. Nothing earlier in this method sets that value,
			// so it must already exist when this line runs.
			pageContext.applicationScope().set(keys[98], pageContext.applicationScope().get(keys[99]));
			pageContext.applicationScope().set(keys[100], "Mineral used for building ships");
			pageContext.applicationScope().set(keys[101], Caster.toDouble(999.0));
			pageContext.applicationScope().set(keys[102], Caster.toDouble(5000.0));
			pageContext.applicationScope().set(keys[103], ConstantsDouble._50);
			pageContext.applicationScope().set(keys[104], pageContext.applicationScope().get(keys[105]));
			pageContext.applicationScope().set(keys[106], "Mineral used for building ships");
			pageContext.applicationScope().set(keys[107], Caster.toDouble(999.0));
			pageContext.applicationScope().set(keys[108], Caster.toDouble(5000.0));
			pageContext.applicationScope().set(keys[109], ConstantsDouble._50);
			pageContext.applicationScope().set(keys[110], pageContext.applicationScope().get(keys[111]));
			pageContext.applicationScope().set(keys[112], "Mineral used for building ships");
			pageContext.applicationScope().set(keys[113], Caster.toDouble(999.0));
			pageContext.applicationScope().set(keys[114], Caster.toDouble(5000.0));
			pageContext.applicationScope().set(keys[115], ConstantsDouble._50);
			pageContext.applicationScope().set(keys[116], pageContext.applicationScope().get(keys[117]));
			pageContext.applicationScope().set(keys[118], "Mineral used for building ships");
			pageContext.applicationScope().set(keys[119], Caster.toDouble(999.0));
			pageContext.applicationScope().set(keys[120], Caster.toDouble(5000.0));
			pageContext.applicationScope().set(keys[121], ConstantsDouble._50);
			pageContext.applicationScope().set(keys[122], pageContext.applicationScope().get(keys[123]));
			pageContext.applicationScope().set(keys[124], "Mineral used for building ships");
			pageContext.applicationScope().set(keys[125], Caster.toDouble(999.0));
			pageContext.applicationScope().set(keys[126], Caster.toDouble(5000.0));
			pageContext.applicationScope().set(keys[127], ConstantsDouble._50);
			pageContext.applicationScope().set(keys[128], pageContext.applicationScope().get(keys[129]));
			pageContext.applicationScope().set(keys[130], "Mineral used for building ships");
			pageContext.applicationScope().set(keys[131], Caster.toDouble(999.0));
			pageContext.applicationScope().set(keys[132], Caster.toDouble(5000.0));
			pageContext.applicationScope().set(keys[133], ConstantsDouble._50);
			pageContext.applicationScope().set(keys[134], pageContext.applicationScope().get(keys[135]));
			pageContext.applicationScope().set(keys[136], "Gives you 200-2500 planets on each system");
			// Goods 9 and 12 get a maxprice of 999,999,999,999, a minunit of 1 and a change of
			// 100,000,000.
			pageContext.applicationScope().set(keys[137], Caster.toDouble(9.99999999999E11));
			pageContext.applicationScope().set(keys[138], ConstantsDouble._1);
			pageContext.applicationScope().set(keys[139], Caster.toDouble(1E08));
			pageContext.applicationScope().set(keys[140], pageContext.applicationScope().get(keys[141]));
			pageContext.applicationScope().set(keys[142], "Gives you 100-115 turns");
			pageContext.applicationScope().set(keys[143], Caster.toDouble(9.99999999999E11));
			pageContext.applicationScope().set(keys[144], ConstantsDouble._1);
			pageContext.applicationScope().set(keys[145], Caster.toDouble(1E08));
			// Goods 21 to 24 each get a display name, a short code, a description, a maxprice, a
			// minunit and a change value.
			pageContext.applicationScope().set(keys[146], "Food");
			pageContext.applicationScope().set(keys[147], "food");
			pageContext.applicationScope().set(keys[148], "Feeds your population");
			pageContext.applicationScope().set(keys[149], ConstantsDouble._20);
			pageContext.applicationScope().set(keys[150], Caster.toDouble(10000.0));
			pageContext.applicationScope().set(keys[151], ConstantsDouble._3);
			pageContext.applicationScope().set(keys[152], "Ore");
			pageContext.applicationScope().set(keys[153], "ore");
			pageContext.applicationScope().set(keys[154], "Used to construct things");
			pageContext.applicationScope().set(keys[155], Caster.toDouble(5000.0));
			pageContext.applicationScope().set(keys[156], ConstantsDouble._100);
			pageContext.applicationScope().set(keys[157], ConstantsDouble._100);
			pageContext.applicationScope().set(keys[158], "Raw Material");
			pageContext.applicationScope().set(keys[159], "rawmaterial");
			pageContext.applicationScope().set(keys[160], "Required by industries to make consumer goods");
			// MARKETGOOD23_MAXPRICE is S_GC_GOOD_PRICE minus 2, and MARKETGOOD24_MAXPRICE is that
			// price minus 1, so a price of 10 gives 8 and 9. S_GC_GOOD_PRICE must already be set.
			pageContext.applicationScope().set(keys[161], Operator.minusRef(pageContext.applicationScope().get(keys[162]), ConstantsDouble._2));
			pageContext.applicationScope().set(keys[163], Caster.toDouble(100000.0));
			pageContext.applicationScope().set(keys[164], ConstantsDouble._2);
			pageContext.applicationScope().set(keys[165], "Consumer Goods");
			pageContext.applicationScope().set(keys[166], "good");
			pageContext.applicationScope().set(keys[167], "Earn extra by selling consumer goods to your population");
			pageContext.applicationScope().set(keys[168], Operator.minusRef(pageContext.applicationScope().get(keys[162]), ConstantsDouble._1));
			pageContext.applicationScope().set(keys[169], Caster.toDouble(100000.0));
			pageContext.applicationScope().set(keys[170], ConstantsDouble._2);
		}
		pageContext.write("\r\n\r\n\r\n");
		if (1 != 0) {
			// Five infrastructure research names, each with the same 10% per-level description.
			pageContext.setVariable("application.infrastructure_research_1_name", "Housing");
			pageContext.setVariable("application.infrastructure_research_1_desc", "Increases efficiency by 10% for each level.");
			pageContext.setVariable("application.infrastructure_research_2_name", "Commercial");
			pageContext.setVariable("application.infrastructure_research_2_desc", "Increases efficiency by 10% for each level.");
			pageContext.setVariable("application.infrastructure_research_3_name", "Industry");
			pageContext.setVariable("application.infrastructure_research_3_desc", "Increases efficiency by 10% for each level.");
			pageContext.setVariable("application.infrastructure_research_4_name", "Agriculture");
			pageContext.setVariable("application.infrastructure_research_4_desc", "Increases efficiency by 10% for each level.");
			pageContext.setVariable("application.infrastructure_research_5_name", "Mining");
			pageContext.setVariable("application.infrastructure_research_5_desc", "Increases efficiency by 10% for each level.");
		}
		pageContext.write("\r\n\r\n");
		pageContext.outputStart();
		try {
			Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_loadsystem.cfm:436");
			try {
				queryTag.hasBody(true);
				queryTag.setDatasource(pageContext.us().get(keys[22]));
				queryTag.setName("getstuff");
				int eval = queryTag.doStartTag();
				if (eval != Tag.SKIP_BODY) {
					pageContext.initBody(queryTag, eval);
					try {
						do {
							// res_tree_type is loaded before restree, because the restree loop
							// looks up the type names by type.
							pageContext.write("\r\nselect * from res_tree_type\r\n");
						} while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable t) {
						queryTag.doCatch(t);
					} finally {
						if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
						queryTag.doFinally();
					}
				}
				if (queryTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pageContext).reuse(queryTag);
			}
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		lucee.runtime.type.Query resTypeQuery = pageContext.getQuery("getstuff");
		int resTypeId = pageContext.getId();
		int resTypeRow = resTypeQuery.getCurrentrow(resTypeId);
		if (resTypeQuery.getRecordcount() > 0) {
			NumberIterator rows = NumberIterator.load(1, resTypeQuery.getRecordcount());
			pageContext.us().addQuery(resTypeQuery);
			int row = 0;
			try {
				while (rows.isValid(row + 1) && resTypeQuery.go(rows.current(), resTypeId)) {
					row = rows.current();
					pageContext.write("\r\n");
					// application.restype_<id> holds the type name.
					pageContext.setVariable("application.restype_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))), pageContext.us().get(KeyConstants._NAME));
					pageContext.write("\r\n");
				}
			} finally {
				resTypeQuery.go(resTypeRow, resTypeId);
				pageContext.us().removeQuery();
				NumberIterator.release(rows);
			}
		}
		pageContext.write("\r\n\r\n");
		pageContext.outputStart();
		try {
			Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_loadsystem.cfm:443");
			try {
				queryTag.hasBody(true);
				queryTag.setDatasource(pageContext.us().get(keys[22]));
				queryTag.setName("getstuff");
				int eval = queryTag.doStartTag();
				if (eval != Tag.SKIP_BODY) {
					pageContext.initBody(queryTag, eval);
					try {
						do {
							pageContext.write("\r\nselect * from restree order by type,id\r\n");
						} while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable t) {
						queryTag.doCatch(t);
					} finally {
						if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
						queryTag.doFinally();
					}
				}
				if (queryTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pageContext).reuse(queryTag);
			}
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		if (1 != 0) {
			// The twelve R1 to R6 lists start empty. They are built by appending a comma and an id
			// each time, which leaves a leading comma that is removed after the loop.
			pageContext.applicationScope().set(keys[171], "");
			pageContext.applicationScope().set(keys[172], "");
			pageContext.applicationScope().set(keys[173], "");
			pageContext.applicationScope().set(keys[174], "");
			pageContext.applicationScope().set(keys[175], "");
			pageContext.applicationScope().set(keys[176], "");
			pageContext.applicationScope().set(keys[177], "");
			pageContext.applicationScope().set(keys[178], "");
			pageContext.applicationScope().set(keys[179], "");
			pageContext.applicationScope().set(keys[180], "");
			pageContext.applicationScope().set(keys[181], "");
			pageContext.applicationScope().set(keys[182], "");
			// R7 to R10 are fixed: each RESTREE_Rn is 254 and each RESTREE_Rn_LIST is 42,254. No
			// query row changes them.
			pageContext.applicationScope().set(keys[183], "254");
			pageContext.applicationScope().set(keys[184], "42,254");
			pageContext.applicationScope().set(keys[185], "254");
			pageContext.applicationScope().set(keys[186], "42,254");
			pageContext.applicationScope().set(keys[187], "254");
			pageContext.applicationScope().set(keys[188], "42,254");
			pageContext.applicationScope().set(keys[189], "254");
			pageContext.applicationScope().set(keys[190], "42,254");
		}
		pageContext.write("\r\n");
		lucee.runtime.type.Query resTreeQuery = pageContext.getQuery("getstuff");
		int resTreeId = pageContext.getId();
		int resTreeRow = resTreeQuery.getCurrentrow(resTreeId);
		if (resTreeQuery.getRecordcount() > 0) {
			NumberIterator rows = NumberIterator.load(1, resTreeQuery.getRecordcount());
			pageContext.us().addQuery(resTreeQuery);
			int row = 0;
			try {
				while (rows.isValid(row + 1) && resTreeQuery.go(rows.current(), resTreeId)) {
					row = rows.current();
					pageContext.write("\r\n");
					if (1 != 0) {
						// Each research entry copies its row into restree_<id> fields, including
						// the r1 to r6 flags.
						pageContext.setVariable("application.restree_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))), pageContext.us().get(KeyConstants._NAME));
						pageContext.setVariable("application.restree_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_type"), pageContext.us().get(KeyConstants._TYPE));
						// _typename is read with Evaluate from application.restype_<type>. Every
						// type used here therefore needs a res_tree_type row, or the Evaluate
						// fails.
						pageContext.setVariable("application.restree_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_typename"), Evaluate.call(pageContext, new Object[] { "application.restype_".concat(Caster.toString(pageContext.us().get(KeyConstants._TYPE))) }));
						pageContext.setVariable("application.restree_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_detail"), pageContext.us().get(KeyConstants._DETAIL));
						pageContext.setVariable("application.restree_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_reqturn"), pageContext.us().get(keys[191]));
						pageContext.setVariable("application.restree_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_shipid"), pageContext.us().get(keys[192]));
						pageContext.setVariable("application.restree_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_req1"), pageContext.us().get(keys[193]));
						pageContext.setVariable("application.restree_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_req2"), pageContext.us().get(keys[194]));
						pageContext.setVariable("application.restree_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_req3"), pageContext.us().get(keys[195]));
						pageContext.setVariable("application.restree_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_r1"), pageContext.us().get(keys[196]));
						pageContext.setVariable("application.restree_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_r2"), pageContext.us().get(keys[197]));
						pageContext.setVariable("application.restree_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_r3"), pageContext.us().get(keys[198]));
						pageContext.setVariable("application.restree_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_r4"), pageContext.us().get(keys[199]));
						pageContext.setVariable("application.restree_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_r5"), pageContext.us().get(keys[200]));
						pageContext.setVariable("application.restree_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_r6"), pageContext.us().get(keys[201]));
						// Entries whose req1 is empty count as starting points: a 1 in column rN
						// adds the id to RESTREE_Rn.
						if (Operator.compare(pageContext.us().get(keys[193]), "") == 0) {
							if (Operator.compare(pageContext.us().get(keys[196]), 1.0) == 0) {
								pageContext.applicationScope().set(keys[171], Caster.toString(pageContext.applicationScope().get(keys[171])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
							}
							if (Operator.compare(pageContext.us().get(keys[197]), 1.0) == 0) {
								pageContext.applicationScope().set(keys[173], Caster.toString(pageContext.applicationScope().get(keys[173])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
							}
							if (Operator.compare(pageContext.us().get(keys[198]), 1.0) == 0) {
								pageContext.applicationScope().set(keys[175], Caster.toString(pageContext.applicationScope().get(keys[175])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
							}
							if (Operator.compare(pageContext.us().get(keys[199]), 1.0) == 0) {
								pageContext.applicationScope().set(keys[177], Caster.toString(pageContext.applicationScope().get(keys[177])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
							}
							if (Operator.compare(pageContext.us().get(keys[200]), 1.0) == 0) {
								pageContext.applicationScope().set(keys[179], Caster.toString(pageContext.applicationScope().get(keys[179])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
							}
							if (Operator.compare(pageContext.us().get(keys[201]), 1.0) == 0) {
								pageContext.applicationScope().set(keys[181], Caster.toString(pageContext.applicationScope().get(keys[181])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
							}
						}
						// Whatever req1 holds, every entry with rN equal to 1 joins
						// RESTREE_Rn_LIST, so starting points appear in both lists. For ids 4 and
						// 7 with r1 = 1, where only 4 has an empty req1, RESTREE_R1 ends as ,4 and
						// RESTREE_R1_LIST as ,4,7 before the commas are stripped.
						if (Operator.compare(pageContext.us().get(keys[196]), 1.0) == 0) {
							pageContext.applicationScope().set(keys[172], Caster.toString(pageContext.applicationScope().get(keys[172])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
						}
						if (Operator.compare(pageContext.us().get(keys[197]), 1.0) == 0) {
							pageContext.applicationScope().set(keys[174], Caster.toString(pageContext.applicationScope().get(keys[174])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
						}
						if (Operator.compare(pageContext.us().get(keys[198]), 1.0) == 0) {
							pageContext.applicationScope().set(keys[176], Caster.toString(pageContext.applicationScope().get(keys[176])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
						}
						if (Operator.compare(pageContext.us().get(keys[199]), 1.0) == 0) {
							pageContext.applicationScope().set(keys[178], Caster.toString(pageContext.applicationScope().get(keys[178])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
						}
						if (Operator.compare(pageContext.us().get(keys[200]), 1.0) == 0) {
							pageContext.applicationScope().set(keys[180], Caster.toString(pageContext.applicationScope().get(keys[180])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
						}
						if (Operator.compare(pageContext.us().get(keys[201]), 1.0) == 0) {
							pageContext.applicationScope().set(keys[182], Caster.toString(pageContext.applicationScope().get(keys[182])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
						}
					}
					pageContext.write("\r\n");
				}
			} finally {
				resTreeQuery.go(resTreeRow, resTreeId);
				pageContext.us().removeQuery();
				NumberIterator.release(rows);
			}
		}
		pageContext.write("\r\n");
		// strip the leading comma from each collected list
		if (1 != 0) {
			// Mid(s, 2, 9999) drops the leading comma, so ,4,7 becomes 4,7 and an empty list stays
			// empty. Anything beyond 9,999 characters after that comma is cut off.
			pageContext.applicationScope().set(keys[171], Mid.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[171])), 2.0, 9999.0));
			pageContext.applicationScope().set(keys[173], Mid.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[173])), 2.0, 9999.0));
			pageContext.applicationScope().set(keys[175], Mid.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[175])), 2.0, 9999.0));
			pageContext.applicationScope().set(keys[177], Mid.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[177])), 2.0, 9999.0));
			pageContext.applicationScope().set(keys[179], Mid.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[179])), 2.0, 9999.0));
			pageContext.applicationScope().set(keys[181], Mid.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[181])), 2.0, 9999.0));
			pageContext.applicationScope().set(keys[172], Mid.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[172])), 2.0, 9999.0));
			pageContext.applicationScope().set(keys[174], Mid.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[174])), 2.0, 9999.0));
			pageContext.applicationScope().set(keys[176], Mid.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[176])), 2.0, 9999.0));
			pageContext.applicationScope().set(keys[178], Mid.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[178])), 2.0, 9999.0));
			pageContext.applicationScope().set(keys[180], Mid.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[180])), 2.0, 9999.0));
			pageContext.applicationScope().set(keys[182], Mid.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[182])), 2.0, 9999.0));
		}
		pageContext.write("\r\n\r\n\r\n\r\n\r\n\r\n");
		pageContext.outputStart();
		try {
			Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_loadsystem.cfm:522");
			try {
				queryTag.hasBody(true);
				queryTag.setDatasource(pageContext.us().get(keys[22]));
				queryTag.setName("getfed");
				int eval = queryTag.doStartTag();
				if (eval != Tag.SKIP_BODY) {
					pageContext.initBody(queryTag, eval);
					try {
						do {
							// Federations: the name and the faction are stored under
							// application.s_getvalue_fed_<id>.
							pageContext.write("\r\nselect id,name,faction from fed\r\n");
						} while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable t) {
						queryTag.doCatch(t);
					} finally {
						if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
						queryTag.doFinally();
					}
				}
				if (queryTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pageContext).reuse(queryTag);
			}
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		lucee.runtime.type.Query fedQuery = pageContext.getQuery("getfed");
		int fedId = pageContext.getId();
		int fedRow = fedQuery.getCurrentrow(fedId);
		if (fedQuery.getRecordcount() > 0) {
			NumberIterator rows = NumberIterator.load(1, fedQuery.getRecordcount());
			pageContext.us().addQuery(fedQuery);
			int row = 0;
			try {
				while (rows.isValid(row + 1) && fedQuery.go(rows.current(), fedId)) {
					row = rows.current();
					pageContext.write("\r\n");
					pageContext.setVariable("application.s_getvalue_fed_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))), pageContext.us().get(KeyConstants._NAME));
					pageContext.write("\r\n");
					pageContext.setVariable("application.s_getvalue_fed_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_faction"), pageContext.us().get(keys[202]));
					pageContext.write("\r\n");
				}
			} finally {
				fedQuery.go(fedRow, fedId);
				pageContext.us().removeQuery();
				NumberIterator.release(rows);
			}
		}
		pageContext.write("\r\n\r\n");
		pageContext.outputStart();
		try {
			Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_loadsystem.cfm:530");
			try {
				queryTag.hasBody(true);
				queryTag.setDatasource(pageContext.us().get(keys[22]));
				queryTag.setName("getstuff");
				int eval = queryTag.doStartTag();
				if (eval != Tag.SKIP_BODY) {
					pageContext.initBody(queryTag, eval);
					try {
						do {
							pageContext.write("\r\nselect id,name from ship_class order by id asc\r\n");
						} while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable t) {
						queryTag.doCatch(t);
					} finally {
						if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
						queryTag.doFinally();
					}
				}
				if (queryTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pageContext).reuse(queryTag);
			}
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		// SHIPCLASS starts as 0 and gains a comma and the id for each row, giving 0,1,2 for
		// classes 1 and 2. The leading 0 matches the Organic entry added after the loop.
		pageContext.applicationScope().set(keys[203], "0");
		pageContext.write("\r\n");
		lucee.runtime.type.Query shipClassQuery = pageContext.getQuery("getstuff");
		int shipClassId = pageContext.getId();
		int shipClassRow = shipClassQuery.getCurrentrow(shipClassId);
		if (shipClassQuery.getRecordcount() > 0) {
			NumberIterator rows = NumberIterator.load(1, shipClassQuery.getRecordcount());
			pageContext.us().addQuery(shipClassQuery);
			int row = 0;
			try {
				while (rows.isValid(row + 1) && shipClassQuery.go(rows.current(), shipClassId)) {
					row = rows.current();
					pageContext.write("\r\n");
					pageContext.applicationScope().set(keys[203], Caster.toString(pageContext.applicationScope().get(keys[203])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
					pageContext.write("\r\n");
					pageContext.setVariable("application.shipclass_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))), pageContext.us().get(KeyConstants._NAME));
					pageContext.write("\r\n");
				}
			} finally {
				shipClassQuery.go(shipClassRow, shipClassId);
				pageContext.us().removeQuery();
				NumberIterator.release(rows);
			}
		}
		pageContext.write("\r\n");
		// shipclass_0 is added so that ships of class 0 also get a class name when the ship loop
		// evaluates application.shipclass_<class>.
		pageContext.setVariable("application.shipclass_0", "Organic");
		pageContext.write("\r\n\r\n");
		pageContext.outputStart();
		try {
			Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_loadsystem.cfm:540");
			try {
				queryTag.hasBody(true);
				queryTag.setDatasource(pageContext.us().get(keys[22]));
				queryTag.setName("getstuff");
				int eval = queryTag.doStartTag();
				if (eval != Tag.SKIP_BODY) {
					pageContext.initBody(queryTag, eval);
					try {
						do {
							pageContext.write("\r\nselect * from race order by id asc\r\n");
						} while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable t) {
						queryTag.doCatch(t);
					} finally {
						if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
						queryTag.doFinally();
					}
				}
				if (queryTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pageContext).reuse(queryTag);
			}
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		// application.RACE follows the same pattern as SHIPCLASS: it holds 0 followed by every
		// race id.
		pageContext.applicationScope().set(keys[204], "0");
		pageContext.write("\r\n");
		lucee.runtime.type.Query raceQuery = pageContext.getQuery("getstuff");
		int raceId = pageContext.getId();
		int raceRow = raceQuery.getCurrentrow(raceId);
		if (raceQuery.getRecordcount() > 0) {
			NumberIterator rows = NumberIterator.load(1, raceQuery.getRecordcount());
			pageContext.us().addQuery(raceQuery);
			int row = 0;
			try {
				while (rows.isValid(row + 1) && raceQuery.go(rows.current(), raceId)) {
					row = rows.current();
					pageContext.write("\r\n");
					if (1 != 0) {
						// race_<id> holds the name, with selectflag, difficulty, reqpaid, reqact,
						// reqmission and detail1 beside it.
						pageContext.applicationScope().set(keys[204], Caster.toString(pageContext.applicationScope().get(keys[204])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
						pageContext.setVariable("application.race_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))), pageContext.us().get(KeyConstants._NAME));
						pageContext.setVariable("application.race_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_selectflag"), pageContext.us().get(keys[205]));
						pageContext.setVariable("application.race_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_difficulty"), pageContext.us().get(keys[206]));
						pageContext.setVariable("application.race_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_reqpaid"), pageContext.us().get(keys[207]));
						pageContext.setVariable("application.race_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_reqact"), pageContext.us().get(keys[208]));
						pageContext.setVariable("application.race_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_reqmission"), pageContext.us().get(keys[209]));
						pageContext.setVariable("application.race_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_detail1"), pageContext.us().get(keys[210]));
					}
					pageContext.write("\r\n\r\n");
				}
			} finally {
				raceQuery.go(raceRow, raceId);
				pageContext.us().removeQuery();
				NumberIterator.release(rows);
			}
		}
		pageContext.write("\r\n");
		// race_0 is set to Neutral, giving race 0 a name alongside the queried races.
		pageContext.setVariable("application.race_0", "Neutral");
		pageContext.write("\r\n\r\n\r\n");
		pageContext.outputStart();
		try {
			Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_loadsystem.cfm:560");
			try {
				queryTag.hasBody(true);
				queryTag.setDatasource(pageContext.us().get(keys[22]));
				queryTag.setName("getship");
				int eval = queryTag.doStartTag();
				if (eval != Tag.SKIP_BODY) {
					pageContext.initBody(queryTag, eval);
					try {
						do {
							// getship is sorted by class and then by power, and it is walked twice
							// below: once to clear the per-tree lists and once to fill them.
							pageContext.write("\r\nselect * from ship_type order by class,power asc\r\n");
						} while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable t) {
						queryTag.doCatch(t);
					} finally {
						if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
						queryTag.doFinally();
					}
				}
				if (queryTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pageContext).reuse(queryTag);
			}
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		if (1 != 0) {
			// All nineteen SHIPTYPE lists start empty. Like the restree lists, they collect pieces
			// made of a comma and an id, and are stripped after the loop.
			pageContext.applicationScope().set(keys[211], "");
			pageContext.applicationScope().set(keys[212], "");
			pageContext.applicationScope().set(keys[213], "");
			pageContext.applicationScope().set(keys[214], "");
			pageContext.applicationScope().set(keys[215], "");
			pageContext.applicationScope().set(keys[216], "");
			pageContext.applicationScope().set(keys[217], "");
			pageContext.applicationScope().set(keys[218], "");
			pageContext.applicationScope().set(keys[219], "");
			pageContext.applicationScope().set(keys[220], "");
			pageContext.applicationScope().set(keys[221], "");
			pageContext.applicationScope().set(keys[222], "");
			pageContext.applicationScope().set(keys[223], "");
			pageContext.applicationScope().set(keys[224], "");
			pageContext.applicationScope().set(keys[225], "");
			pageContext.applicationScope().set(keys[226], "");
			pageContext.applicationScope().set(keys[227], "");
			pageContext.applicationScope().set(keys[228], "");
			pageContext.applicationScope().set(keys[229], "");
		}
		pageContext.write("\r\n\r\n");
		// First pass: every treeid used by any ship gets
		// application.s_getvalue_ship_treeid_<treeid> set to the empty string. The second pass can
		// then Evaluate that name without an IsDefined check, and lists from an earlier run do not
		// carry over.
		lucee.runtime.type.Query shipTreeQuery = pageContext.getQuery("getship");
		int shipTreeId = pageContext.getId();
		int shipTreeRow = shipTreeQuery.getCurrentrow(shipTreeId);
		if (shipTreeQuery.getRecordcount() > 0) {
			NumberIterator rows = NumberIterator.load(1, shipTreeQuery.getRecordcount());
			pageContext.us().addQuery(shipTreeQuery);
			int row = 0;
			try {
				while (rows.isValid(row + 1) && shipTreeQuery.go(rows.current(), shipTreeId)) {
					row = rows.current();
					pageContext.write("\r\n");
					pageContext.setVariable("application.s_getvalue_ship_treeid_".concat(Caster.toString(pageContext.us().get(keys[230]))), "");
					pageContext.write("\r\n");
				}
			} finally {
				shipTreeQuery.go(shipTreeRow, shipTreeId);
				pageContext.us().removeQuery();
				NumberIterator.release(rows);
			}
		}
		pageContext.write("\r\n\r\n");
		// The second pass over the same getship rows writes every per-ship value.
		lucee.runtime.type.Query shipQuery = pageContext.getQuery("getship");
		int shipId = pageContext.getId();
		int shipRow = shipQuery.getCurrentrow(shipId);
		if (shipQuery.getRecordcount() > 0) {
			NumberIterator rows = NumberIterator.load(1, shipQuery.getRecordcount());
			pageContext.us().addQuery(shipQuery);
			int row = 0;
			try {
				while (rows.isValid(row + 1) && shipQuery.go(rows.current(), shipId)) {
					row = rows.current();
					pageContext.write("\r\n");
					if (1 != 0) {
						// The name goes into en_s_getvalue_ship_<id>_name, while the other fields
						// use the s_getvalue_ship_<id>_ prefix.
						pageContext.setVariable("application.en_s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_name"), pageContext.us().get(KeyConstants._NAME));
						pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_race"), pageContext.us().get(keys[204]));
						// The race name comes from application.en_s_getvalue_race_<race> when that
						// is defined, and is Unknown otherwise. This method does not set those
						// race names itself.
						if (IsDefined.call(pageContext, "application.en_s_getvalue_race_".concat(Caster.toString(pageContext.us().get(keys[204]))))) {
							pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_racename"), Evaluate.call(pageContext, new Object[] { "application.en_s_getvalue_race_".concat(Caster.toString(pageContext.us().get(keys[204]))) }));
						} else {
							pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_racename"), "Unknown");
						}
						pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_class"), pageContext.us().get(KeyConstants._CLASS));
						pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_payaccount"), pageContext.us().get(keys[231]));
						// _classname depends on shipclass_<class> from the ship_class loop, or on
						// the Organic entry for class 0. A class with neither makes this Evaluate
						// fail.
						pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_classname"), Evaluate.call(pageContext, new Object[] { "application.shipclass_".concat(Caster.toString(pageContext.us().get(KeyConstants._CLASS))) }));
						pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_range"), pageContext.us().get(keys[232]));
						pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_weapon"), pageContext.us().get(keys[233]));
						pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_weapon1"), pageContext.us().get(keys[234]));
						pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_weapon2"), pageContext.us().get(keys[235]));
						pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_weapon3"), pageContext.us().get(keys[236]));
						pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_weapon4"), pageContext.us().get(keys[237]));
						pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_shield1"), pageContext.us().get(keys[238]));
						pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_shield2"), pageContext.us().get(keys[239]));
						pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_shield3"), pageContext.us().get(keys[240]));
						pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_shield4"), pageContext.us().get(keys[241]));
						pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_hull"), pageContext.us().get(keys[242]));
						pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_scanner"), pageContext.us().get(keys[243]));
						pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_power"), pageContext.us().get(keys[244]));
						// _upkeep is upkeep times application.mod0_52 from the cluster_cache
						// block. Upkeep 40 with a mod of 1.5 gives 60, and stays 40 when mod0_52
						// fell back to 1.
						pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_upkeep"), Operator.multiplyRef(pageContext.us().get(keys[245]), Evaluate.call(pageContext, new Object[] { "application.mod0_52" })));
						pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_reqturn"), pageContext.us().get(keys[191]));
						pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_treeid"), pageContext.us().get(keys[230]));
						// Each weapon value is formatted with the digit mask and trimmed. A value
						// equal to 0 is wrapped in a font tag with class cg; other values are
						// stored without markup.
						if (Operator.compare(pageContext.us().get(keys[234]), 0.0) == 0) {
							pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_w1"), "<font class=cg>".concat(Trim.call(pageContext, NumberFormat.call(pageContext, pageContext.us().get(keys[234]), "_,_,_,_,_,_,_,_,_,_"))).concat("</font>"));
						} else {
							pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_w1"), Trim.call(pageContext, NumberFormat.call(pageContext, pageContext.us().get(keys[234]), "_,_,_,_,_,_,_,_,_,_")));
						}
						if (Operator.compare(pageContext.us().get(keys[235]), 0.0) == 0) {
							pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_w2"), "<font class=cg>".concat(Trim.call(pageContext, NumberFormat.call(pageContext, pageContext.us().get(keys[235]), "_,_,_,_,_,_,_,_,_,_"))).concat("</font>"));
						} else {
							pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_w2"), Trim.call(pageContext, NumberFormat.call(pageContext, pageContext.us().get(keys[235]), "_,_,_,_,_,_,_,_,_,_")));
						}
						if (Operator.compare(pageContext.us().get(keys[236]), 0.0) == 0) {
							pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_w3"), "<font class=cg>".concat(Trim.call(pageContext, NumberFormat.call(pageContext, pageContext.us().get(keys[236]), "_,_,_,_,_,_,_,_,_,_"))).concat("</font>"));
						} else {
							pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_w3"), Trim.call(pageContext, NumberFormat.call(pageContext, pageContext.us().get(keys[236]), "_,_,_,_,_,_,_,_,_,_")));
						}
						if (Operator.compare(pageContext.us().get(keys[237]), 0.0) == 0) {
							pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_w4"), "<font class=cg>".concat(Trim.call(pageContext, NumberFormat.call(pageContext, pageContext.us().get(keys[237]), "_,_,_,_,_,_,_,_,_,_"))).concat("</font>"));
						} else {
							pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_w4"), Trim.call(pageContext, NumberFormat.call(pageContext, pageContext.us().get(keys[237]), "_,_,_,_,_,_,_,_,_,_")));
						}
						// Shield values are formatted to four decimals, then *100 is appended and
						// the text evaluated, turning a fraction into a percentage: 0.25 gives 25
						// %. Negative values are wrapped in a red font tag, zero in class cg, and
						// positive values carry no markup.
						if (Operator.compare(pageContext.us().get(keys[238]), 0.0) < 0) {
							pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_s1"), "<font color=red>".concat(Caster.toString(Evaluate.call(pageContext, new Object[] { NumberFormat.call(pageContext, pageContext.us().get(keys[238]), "___.____").concat("*100") }))).concat(" %</font>"));
						} else if (Operator.compare(pageContext.us().get(keys[238]), 0.0) == 0) {
							pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_s1"), "<font class=cg>".concat(Caster.toString(Evaluate.call(pageContext, new Object[] { NumberFormat.call(pageContext, pageContext.us().get(keys[238]), "___.____").concat("*100") }))).concat(" %</font>"));
						} else {
							pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_s1"), Caster.toString(Evaluate.call(pageContext, new Object[] { NumberFormat.call(pageContext, pageContext.us().get(keys[238]), "___.____").concat("*100") })).concat(" %"));
						}
						if (Operator.compare(pageContext.us().get(keys[239]), 0.0) < 0) {
							pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_s2"), "<font color=red>".concat(Caster.toString(Evaluate.call(pageContext, new Object[] { NumberFormat.call(pageContext, pageContext.us().get(keys[239]), "___.____").concat("*100") }))).concat(" %</font>"));
						} else if (Operator.compare(pageContext.us().get(keys[239]), 0.0) == 0) {
							pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_s2"), "<font class=cg>".concat(Caster.toString(Evaluate.call(pageContext, new Object[] { NumberFormat.call(pageContext, pageContext.us().get(keys[239]), "___.____").concat("*100") }))).concat(" %</font>"));
						} else {
							pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_s2"), Caster.toString(Evaluate.call(pageContext, new Object[] { NumberFormat.call(pageContext, pageContext.us().get(keys[239]), "___.____").concat("*100") })).concat(" %"));
						}
						if (Operator.compare(pageContext.us().get(keys[240]), 0.0) < 0) {
							pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_s3"), "<font color=red>".concat(Caster.toString(Evaluate.call(pageContext, new Object[] { NumberFormat.call(pageContext, pageContext.us().get(keys[240]), "___.____").concat("*100") }))).concat(" %</font>"));
						} else if (Operator.compare(pageContext.us().get(keys[240]), 0.0) == 0) {
							pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_s3"), "<font class=cg>".concat(Caster.toString(Evaluate.call(pageContext, new Object[] { NumberFormat.call(pageContext, pageContext.us().get(keys[240]), "___.____").concat("*100") }))).concat(" %</font>"));
						} else {
							pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_s3"), Caster.toString(Evaluate.call(pageContext, new Object[] { NumberFormat.call(pageContext, pageContext.us().get(keys[240]), "___.____").concat("*100") })).concat(" %"));
						}
						if (Operator.compare(pageContext.us().get(keys[241]), 0.0) < 0) {
							pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_s4"), "<font color=red>".concat(Caster.toString(Evaluate.call(pageContext, new Object[] { NumberFormat.call(pageContext, pageContext.us().get(keys[241]), "___.____").concat("*100") }))).concat(" %</font>"));
						} else if (Operator.compare(pageContext.us().get(keys[241]), 0.0) == 0) {
							pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_s4"), "<font class=cg>".concat(Caster.toString(Evaluate.call(pageContext, new Object[] { NumberFormat.call(pageContext, pageContext.us().get(keys[241]), "___.____").concat("*100") }))).concat(" %</font>"));
						} else {
							pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_s4"), Caster.toString(Evaluate.call(pageContext, new Object[] { NumberFormat.call(pageContext, pageContext.us().get(keys[241]), "___.____").concat("*100") })).concat(" %"));
						}
						// Ships with a non-empty treeid are chained into
						// s_getvalue_ship_treeid_<treeid> in sort order. Ships 5 and then 9, both
						// with treeid 3, give 5 first and then 5,9.
						if (Operator.compare(pageContext.us().get(keys[230]), "") != 0) {
							if (Operator.compare(Evaluate.call(pageContext, new Object[] { "application.s_getvalue_ship_treeid_".concat(Caster.toString(pageContext.us().get(keys[230]))) }), "") == 0) {
								pageContext.setVariable("application.s_getvalue_ship_treeid_".concat(Caster.toString(pageContext.us().get(keys[230]))), pageContext.us().get(KeyConstants._ID));
							} else {
								pageContext.setVariable("application.s_getvalue_ship_treeid_".concat(Caster.toString(pageContext.us().get(keys[230]))), Caster.toString(Evaluate.call(pageContext, new Object[] { "application.s_getvalue_ship_treeid_".concat(Caster.toString(pageContext.us().get(keys[230]))) })).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
							}
						}
						pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_returnfire"), pageContext.us().get(keys[246]));
						pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_longrange"), pageContext.us().get(keys[247]));
						pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_afire"), pageContext.us().get(keys[248]));
						pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_dfire"), pageContext.us().get(keys[249]));
						// Only a positive capture value is scaled by application.mod0_53. Zero and
						// negative values are stored unchanged.
						if (Operator.compare(pageContext.us().get(keys[250]), 0.0) > 0) {
							pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_capture"), Operator.multiplyRef(pageContext.us().get(keys[250]), Evaluate.call(pageContext, new Object[] { "application.mod0_53" })));
						} else {
							pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_capture"), pageContext.us().get(keys[250]));
						}
						pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_g1"), pageContext.us().get(keys[251]));
						pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_g2"), pageContext.us().get(keys[252]));
						pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_g3"), pageContext.us().get(keys[253]));
						pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_g4"), pageContext.us().get(keys[254]));
						pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_g5"), pageContext.us().get(keys[255]));
						pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_g6"), pageContext.us().get(keys[256]));
						pageContext.setVariable("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_shipcost"), pageContext.us().get(keys[84]));
						// en_s_getvalue_ship_pic_<id> is only ever set to 1 here. A ship whose pic
						// is not 1 keeps whatever value that name already had.
						if (Operator.compare(pageContext.us().get(keys[257]), 1.0) == 0) {
							pageContext.setVariable("application.en_s_getvalue_ship_pic_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))), ConstantsDouble._1);
						}
						// Ships with treeid 0 feed the per-race SHIPTYPE_Rn lists. A ship of race
						// 0 counts for every race, so a treeid-0, race-0 ship joins SHIPTYPE_R1 to
						// SHIPTYPE_R9 at once.
						if (Operator.compare(pageContext.us().get(keys[230]), 0.0) == 0) {
							if (Operator.compare(pageContext.us().get(keys[204]), 0.0) == 0) {
								pageContext.applicationScope().set(keys[212], Caster.toString(pageContext.applicationScope().get(keys[212])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
								pageContext.applicationScope().set(keys[214], Caster.toString(pageContext.applicationScope().get(keys[214])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
								pageContext.applicationScope().set(keys[216], Caster.toString(pageContext.applicationScope().get(keys[216])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
								pageContext.applicationScope().set(keys[218], Caster.toString(pageContext.applicationScope().get(keys[218])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
								pageContext.applicationScope().set(keys[220], Caster.toString(pageContext.applicationScope().get(keys[220])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
								pageContext.applicationScope().set(keys[222], Caster.toString(pageContext.applicationScope().get(keys[222])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
								pageContext.applicationScope().set(keys[224], Caster.toString(pageContext.applicationScope().get(keys[224])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
								pageContext.applicationScope().set(keys[226], Caster.toString(pageContext.applicationScope().get(keys[226])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
								pageContext.applicationScope().set(keys[228], Caster.toString(pageContext.applicationScope().get(keys[228])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
							}
							// A treeid-0 ship of race 1 to 9 joins only its own SHIPTYPE_Rn. A
							// race outside 0 to 9 joins none of these lists.
							if (Operator.compare(pageContext.us().get(keys[204]), 1.0) == 0) {
								pageContext.applicationScope().set(keys[212], Caster.toString(pageContext.applicationScope().get(keys[212])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
							}
							if (Operator.compare(pageContext.us().get(keys[204]), 2.0) == 0) {
								pageContext.applicationScope().set(keys[214], Caster.toString(pageContext.applicationScope().get(keys[214])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
							}
							if (Operator.compare(pageContext.us().get(keys[204]), 3.0) == 0) {
								pageContext.applicationScope().set(keys[216], Caster.toString(pageContext.applicationScope().get(keys[216])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
							}
							if (Operator.compare(pageContext.us().get(keys[204]), 4.0) == 0) {
								pageContext.applicationScope().set(keys[218], Caster.toString(pageContext.applicationScope().get(keys[218])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
							}
							if (Operator.compare(pageContext.us().get(keys[204]), 5.0) == 0) {
								pageContext.applicationScope().set(keys[220], Caster.toString(pageContext.applicationScope().get(keys[220])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
							}
							if (Operator.compare(pageContext.us().get(keys[204]), 6.0) == 0) {
								pageContext.applicationScope().set(keys[222], Caster.toString(pageContext.applicationScope().get(keys[222])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
							}
							if (Operator.compare(pageContext.us().get(keys[204]), 7.0) == 0) {
								pageContext.applicationScope().set(keys[224], Caster.toString(pageContext.applicationScope().get(keys[224])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
							}
							if (Operator.compare(pageContext.us().get(keys[204]), 8.0) == 0) {
								pageContext.applicationScope().set(keys[226], Caster.toString(pageContext.applicationScope().get(keys[226])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
							}
							if (Operator.compare(pageContext.us().get(keys[204]), 9.0) == 0) {
								pageContext.applicationScope().set(keys[228], Caster.toString(pageContext.applicationScope().get(keys[228])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
							}
						}
						// The _LIST variants ignore treeid. Race 0 ships go into SHIPTYPE_R0_LIST
						// and all nine race lists, while a race n ship goes only into
						// SHIPTYPE_Rn_LIST. For example, ship 13 of race 2 with treeid 4 ends up
						// only in SHIPTYPE_R2_LIST.
						if (Operator.compare(pageContext.us().get(keys[204]), 0.0) == 0) {
							pageContext.applicationScope().set(keys[211], Caster.toString(pageContext.applicationScope().get(keys[211])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
							pageContext.applicationScope().set(keys[213], Caster.toString(pageContext.applicationScope().get(keys[213])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
							pageContext.applicationScope().set(keys[215], Caster.toString(pageContext.applicationScope().get(keys[215])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
							pageContext.applicationScope().set(keys[217], Caster.toString(pageContext.applicationScope().get(keys[217])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
							pageContext.applicationScope().set(keys[219], Caster.toString(pageContext.applicationScope().get(keys[219])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
							pageContext.applicationScope().set(keys[221], Caster.toString(pageContext.applicationScope().get(keys[221])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
							pageContext.applicationScope().set(keys[223], Caster.toString(pageContext.applicationScope().get(keys[223])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
							pageContext.applicationScope().set(keys[225], Caster.toString(pageContext.applicationScope().get(keys[225])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
							pageContext.applicationScope().set(keys[227], Caster.toString(pageContext.applicationScope().get(keys[227])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
							pageContext.applicationScope().set(keys[229], Caster.toString(pageContext.applicationScope().get(keys[229])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
						}
						if (Operator.compare(pageContext.us().get(keys[204]), 1.0) == 0) {
							pageContext.applicationScope().set(keys[213], Caster.toString(pageContext.applicationScope().get(keys[213])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
						}
						if (Operator.compare(pageContext.us().get(keys[204]), 2.0) == 0) {
							pageContext.applicationScope().set(keys[215], Caster.toString(pageContext.applicationScope().get(keys[215])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
						}
						if (Operator.compare(pageContext.us().get(keys[204]), 3.0) == 0) {
							pageContext.applicationScope().set(keys[217], Caster.toString(pageContext.applicationScope().get(keys[217])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
						}
						if (Operator.compare(pageContext.us().get(keys[204]), 4.0) == 0) {
							pageContext.applicationScope().set(keys[219], Caster.toString(pageContext.applicationScope().get(keys[219])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
						}
						if (Operator.compare(pageContext.us().get(keys[204]), 5.0) == 0) {
							pageContext.applicationScope().set(keys[221], Caster.toString(pageContext.applicationScope().get(keys[221])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
						}
						if (Operator.compare(pageContext.us().get(keys[204]), 6.0) == 0) {
							pageContext.applicationScope().set(keys[223], Caster.toString(pageContext.applicationScope().get(keys[223])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
						}
						if (Operator.compare(pageContext.us().get(keys[204]), 7.0) == 0) {
							pageContext.applicationScope().set(keys[225], Caster.toString(pageContext.applicationScope().get(keys[225])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
						}
						if (Operator.compare(pageContext.us().get(keys[204]), 8.0) == 0) {
							pageContext.applicationScope().set(keys[227], Caster.toString(pageContext.applicationScope().get(keys[227])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
						}
						if (Operator.compare(pageContext.us().get(keys[204]), 9.0) == 0) {
							pageContext.applicationScope().set(keys[229], Caster.toString(pageContext.applicationScope().get(keys[229])).concat(",").concat(Caster.toString(pageContext.us().get(KeyConstants._ID))));
						}
					}
					pageContext.write("\r\n");
				}
			} finally {
				shipQuery.go(shipRow, shipId);
				pageContext.us().removeQuery();
				NumberIterator.release(rows);
			}
		}
		pageContext.write("\r\n");
		// strip the leading comma from each collected ship list
		if (1 != 0) {
			// SHIPTYPE_LIST is every ship id from getship, in its class and power order, joined
			// with commas.
			pageContext.applicationScope().set(keys[258], ValueList.call(pageContext, Caster.toQueryColumn(pageContext.getCollection(pageContext.us().getCollection(keys[259]), KeyConstants._ID), pageContext)));
			// Each SHIPTYPE list loses its leading comma with Mid in the same way as the research
			// lists, including the same 9,999-character limit.
			pageContext.applicationScope().set(keys[212], Mid.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[212])), 2.0, 9999.0));
			pageContext.applicationScope().set(keys[214], Mid.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[214])), 2.0, 9999.0));
			pageContext.applicationScope().set(keys[216], Mid.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[216])), 2.0, 9999.0));
			pageContext.applicationScope().set(keys[218], Mid.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[218])), 2.0, 9999.0));
			pageContext.applicationScope().set(keys[220], Mid.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[220])), 2.0, 9999.0));
			pageContext.applicationScope().set(keys[222], Mid.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[222])), 2.0, 9999.0));
			pageContext.applicationScope().set(keys[224], Mid.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[224])), 2.0, 9999.0));
			pageContext.applicationScope().set(keys[226], Mid.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[226])), 2.0, 9999.0));
			pageContext.applicationScope().set(keys[228], Mid.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[228])), 2.0, 9999.0));
			pageContext.applicationScope().set(keys[211], Mid.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[211])), 2.0, 9999.0));
			pageContext.applicationScope().set(keys[213], Mid.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[213])), 2.0, 9999.0));
			pageContext.applicationScope().set(keys[215], Mid.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[215])), 2.0, 9999.0));
			pageContext.applicationScope().set(keys[217], Mid.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[217])), 2.0, 9999.0));
			pageContext.applicationScope().set(keys[219], Mid.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[219])), 2.0, 9999.0));
			pageContext.applicationScope().set(keys[221], Mid.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[221])), 2.0, 9999.0));
			pageContext.applicationScope().set(keys[223], Mid.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[223])), 2.0, 9999.0));
			pageContext.applicationScope().set(keys[225], Mid.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[225])), 2.0, 9999.0));
			pageContext.applicationScope().set(keys[227], Mid.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[227])), 2.0, 9999.0));
			pageContext.applicationScope().set(keys[229], Mid.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[229])), 2.0, 9999.0));
		}
		pageContext.write("\r\n\r\n\r\n");
		// index loop x = 0 .. 3: attack counter start per event table
		double attackFrom = 0.0;
		// x runs from 0 to 3 inclusive, which is four passes, one for each event_attack table.
		double attackTo = 3.0;
		double attackStep = 1.0;
		boolean attackAscending = attackStep > 0.0;
		if (attackStep != 0.0) {
			VariableReference attackRef = VariableInterpreter.getVariableReference(pageContext, "x");
			attackRef.set(attackFrom);
			double attackIndex = attackFrom;
			// The same inclusive loop shape as the index loop above: the local counter decides the
			// number of passes, and x only mirrors it.
			while (attackAscending ? !(attackIndex > attackTo) : attackIndex >= attackTo) {
				pageContext.write("\r\n");
				// Q holds the table name for this pass, for example event_attack2 when x is 2.
				pageContext.us().set(KeyConstants._Q, "event_attack".concat(Caster.toString(pageContext.us().get(KeyConstants._X))));
				pageContext.write("\r\n\t");
				pageContext.outputStart();
				try {
					Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_loadsystem.cfm:751");
					try {
						queryTag.hasBody(true);
						queryTag.setDatasource(pageContext.us().get(keys[22]));
						queryTag.setName("c");
						int eval = queryTag.doStartTag();
						if (eval != Tag.SKIP_BODY) {
							pageContext.initBody(queryTag, eval);
							try {
								do {
									pageContext.write("\r\n\t \tSELECT min(id) as CounterStart\r\n    FROM ");
									// writePSQ writes the table name into the SQL text. Unless
									// single quotes are preserved, any quote in the value is
									// doubled.
									pageContext.writePSQ(Caster.toString(pageContext.us().get(KeyConstants._Q)));
									pageContext.write(" where datetime > ");
									// The cutoff is seven days before now, written as an ODBC
									// date-time, so CounterStart is the smallest id among rows
									// from the last week.
									pageContext.writePSQ(Caster.toString(CreateODBCDateTime.call(pageContext, DateAdd.call(pageContext, "d", -7.0, Now.call(pageContext)))));
									pageContext.write("\r\n\t");
								} while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							} catch (Throwable t) {
								queryTag.doCatch(t);
							} finally {
								if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
								queryTag.doFinally();
							}
						}
						if (queryTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
					} finally {
						((PageContextImpl) pageContext).reuse(queryTag);
					}
				} finally {
					pageContext.outputEnd();
				}
				pageContext.write("\r\n\t");
				// When no row falls within that week, min() returns no value, which is read here
				// as an empty string, and the counter start becomes 0.
				if (Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._C), keys[260]), "") == 0) {
					pageContext.write("\r\n\t\t");
					pageContext.us().set(keys[260], ConstantsDouble._0);
					pageContext.write("\r\n\t");
				} else {
					pageContext.write("\r\n\t\t");
					pageContext.us().set(keys[260], pageContext.get(pageContext.us().getCollection(KeyConstants._C), keys[260]));
					pageContext.write("\r\n\t");
				}
				pageContext.write("\r\n\t");
				// application.attack_CounterStart<x> keeps the result for each table, for example
				// attack_CounterStart2.
				pageContext.setVariable("application.attack_CounterStart".concat(Caster.toString(pageContext.us().get(KeyConstants._X))), pageContext.us().get(keys[260]));
				pageContext.write("\r\n");
				// Advances x together with the local counter; after x = 3 the condition fails and
				// the loop ends.
				attackRef.set(attackIndex += attackStep);
			}
		}
		pageContext.write("\r\n\r\n");
		if (1 != 0) {
			// Six attack types, each with a label, a verb form and numeric _A and _D values. For
			// example, AT_TYPE4 is Raid with the values 0.25 and 0.3.
			pageContext.applicationScope().set(keys[261], "Invasion");
			pageContext.applicationScope().set(keys[262], "invades");
			pageContext.applicationScope().set(keys[263], ConstantsDouble._1);
			pageContext.applicationScope().set(keys[264], Caster.toDouble(1.05));
			pageContext.applicationScope().set(keys[265], ConstantsDouble._1);
			pageContext.applicationScope().set(keys[266], "Retaliation");
			pageContext.applicationScope().set(keys[267], "retaliates");
			pageContext.applicationScope().set(keys[268], ConstantsDouble._1_1);
			pageContext.applicationScope().set(keys[269], ConstantsDouble._1);
			pageContext.applicationScope().set(keys[265], ConstantsDouble._1);
			pageContext.applicationScope().set(keys[270], "Recon");
			pageContext.applicationScope().set(keys[271], "recons");
			pageContext.applicationScope().set(keys[272], ConstantsDouble._0_1);
			pageContext.applicationScope().set(keys[273], ConstantsDouble._0_2);
			pageContext.applicationScope().set(keys[265], ConstantsDouble._0);
			pageContext.applicationScope().set(keys[274], "Raid");
			pageContext.applicationScope().set(keys[275], "raids");
			pageContext.applicationScope().set(keys[276], Caster.toDouble(0.25));
			pageContext.applicationScope().set(keys[277], ConstantsDouble._0_3);
			pageContext.applicationScope().set(keys[265], ConstantsDouble._0);
			pageContext.applicationScope().set(keys[278], "Skirmish");
			pageContext.applicationScope().set(keys[279], "skimishes");
			pageContext.applicationScope().set(keys[280], ConstantsDouble._0_5);
			pageContext.applicationScope().set(keys[281], ConstantsDouble._0_4);
			pageContext.applicationScope().set(keys[265], ConstantsDouble._0);
			pageContext.applicationScope().set(keys[282], "Suicide");
			pageContext.applicationScope().set(keys[283], "suicides");
			pageContext.applicationScope().set(keys[284], ConstantsDouble._2_1);
			pageContext.applicationScope().set(keys[285], ConstantsDouble._2_4);
			pageContext.applicationScope().set(keys[265], ConstantsDouble._0);
		}
		pageContext.write("\r\n\r\n\r\n\r\n");
		pageContext.outputStart();
		try {
			Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_loadsystem.cfm:785");
			try {
				queryTag.hasBody(true);
				// geo_country, like geo_region further down, is read from application.DS_GCC.
				queryTag.setDatasource(pageContext.applicationScope().get(keys[88]));
				queryTag.setName("getcountry");
				int eval = queryTag.doStartTag();
				if (eval != Tag.SKIP_BODY) {
					pageContext.initBody(queryTag, eval);
					try {
						do {
							pageContext.write("\r\nselect * from geo_country where orderby<255 order by orderby asc\r\n");
						} while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable t) {
						queryTag.doCatch(t);
					} finally {
						if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
						queryTag.doFinally();
					}
				}
				if (queryTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pageContext).reuse(queryTag);
			}
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		// ROWCOUNT numbers the country positions across both country queries, including the null
		// entry placed between them.
		pageContext.us().set(keys[286], ConstantsDouble._0);
		pageContext.write("\r\n");
		lucee.runtime.type.Query countryQuery = pageContext.getQuery("getcountry");
		int countryId = pageContext.getId();
		int countryRow = countryQuery.getCurrentrow(countryId);
		if (countryQuery.getRecordcount() > 0) {
			NumberIterator rows = NumberIterator.load(1, countryQuery.getRecordcount());
			pageContext.us().addQuery(countryQuery);
			int row = 0;
			try {
				while (rows.isValid(row + 1) && countryQuery.go(rows.current(), countryId)) {
					row = rows.current();
					pageContext.write("\r\n");
					if (1 != 0) {
						pageContext.us().set(keys[286], Operator.plusRef(pageContext.us().get(keys[286]), ConstantsDouble._1));
						// Codes that appear in both country queries end up holding the value
						// written by the second query, because it runs later.
						pageContext.setVariable("application.country_".concat(Caster.toString(pageContext.us().get(keys[287]))).concat("_code"), pageContext.us().get(KeyConstants._NAME));
						pageContext.setVariable("application.country_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_name"), pageContext.us().get(KeyConstants._NAME));
						pageContext.setVariable("application.country_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_region"), pageContext.us().get(keys[25]));
						pageContext.setVariable("application.country_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_countrycode"), pageContext.us().get(keys[287]));
						pageContext.setVariable("application.country_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_countrytime"), pageContext.us().get(keys[288]));
						// country_<n>_id maps position n to a country id, giving a 1-based index
						// in orderby order.
						pageContext.setVariable("application.country_".concat(Caster.toString(pageContext.us().get(keys[286]))).concat("_id"), pageContext.us().get(KeyConstants._ID));
					}
					pageContext.write("\r\n");
				}
			} finally {
				countryQuery.go(countryRow, countryId);
				pageContext.us().removeQuery();
				NumberIterator.release(rows);
			}
		}
		pageContext.write("\r\n");
		if (1 != 0) {
			// After the ordered countries, one more position is reserved for the id null, with an
			// empty name, region and code and a time of 0.
			pageContext.us().set(keys[286], Operator.plusRef(pageContext.us().get(keys[286]), ConstantsDouble._1));
			pageContext.setVariable("application.country_null_name", "");
			pageContext.setVariable("application.country_null_region", "");
			pageContext.setVariable("application.country_null_countrycode", "");
			pageContext.setVariable("application.country_null_countrytime", ConstantsDouble._0);
			// The reserved position stores the string null as its id, so code that walks positions
			// 1 to country_max meets it between the two groups.
			pageContext.setVariable("application.country_".concat(Caster.toString(pageContext.us().get(keys[286]))).concat("_id"), "null");
		}
		pageContext.write("\r\n\r\n");
		pageContext.outputStart();
		try {
			Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_loadsystem.cfm:809");
			try {
				queryTag.hasBody(true);
				queryTag.setDatasource(pageContext.applicationScope().get(keys[88]));
				queryTag.setName("getcountry");
				int eval = queryTag.doStartTag();
				if (eval != Tag.SKIP_BODY) {
					pageContext.initBody(queryTag, eval);
					try {
						do {
							// All countries, sorted by name, are appended after the null position,
							// so countries from the first query appear twice in the position
							// index. With 3 ordered countries and 5 in total, positions 1 to 3
							// hold the ordered ones, 4 is null, and 5 to 9 hold all five by name.
							pageContext.write("\r\nselect * from geo_country order by name asc\r\n");
						} while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable t) {
						queryTag.doCatch(t);
					} finally {
						if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
						queryTag.doFinally();
					}
				}
				if (queryTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pageContext).reuse(queryTag);
			}
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		lucee.runtime.type.Query countryAllQuery = pageContext.getQuery("getcountry");
		int countryAllId = pageContext.getId();
		int countryAllRow = countryAllQuery.getCurrentrow(countryAllId);
		if (countryAllQuery.getRecordcount() > 0) {
			NumberIterator rows = NumberIterator.load(1, countryAllQuery.getRecordcount());
			pageContext.us().addQuery(countryAllQuery);
			int row = 0;
			try {
				while (rows.isValid(row + 1) && countryAllQuery.go(rows.current(), countryAllId)) {
					row = rows.current();
					pageContext.write("\r\n");
					if (1 != 0) {
						pageContext.us().set(keys[286], Operator.plusRef(pageContext.us().get(keys[286]), ConstantsDouble._1));
						pageContext.setVariable("application.country_".concat(Caster.toString(pageContext.us().get(keys[287]))).concat("_code"), pageContext.us().get(KeyConstants._ID));
						pageContext.setVariable("application.country_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_name"), pageContext.us().get(KeyConstants._NAME));
						pageContext.setVariable("application.country_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_region"), pageContext.us().get(keys[25]));
						pageContext.setVariable("application.country_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_countrycode"), pageContext.us().get(keys[287]));
						pageContext.setVariable("application.country_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_countrytime"), pageContext.us().get(keys[288]));
						pageContext.setVariable("application.country_".concat(Caster.toString(pageContext.us().get(keys[286]))).concat("_id"), pageContext.us().get(KeyConstants._ID));
					}
					pageContext.write("\r\n");
				}
			} finally {
				countryAllQuery.go(countryAllRow, countryAllId);
				pageContext.us().removeQuery();
				NumberIterator.release(rows);
			}
		}
		pageContext.write("\r\n");
		// country_max is the last position used, 9 in that example. If the second query returns no
		// rows, it stays at the null position.
		pageContext.setVariable("application.country_max", pageContext.us().get(keys[286]));
		pageContext.write("\r\n\r\n");
		pageContext.outputStart();
		try {
			Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_loadsystem.cfm:825");
			try {
				queryTag.hasBody(true);
				queryTag.setDatasource(pageContext.applicationScope().get(keys[88]));
				queryTag.setName("getregion");
				int eval = queryTag.doStartTag();
				if (eval != Tag.SKIP_BODY) {
					pageContext.initBody(queryTag, eval);
					try {
						do {
							pageContext.write("\r\nselect id, name from geo_region order by name asc\r\n");
						} while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable t) {
						queryTag.doCatch(t);
					} finally {
						if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
						queryTag.doFinally();
					}
				}
				if (queryTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pageContext).reuse(queryTag);
			}
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		lucee.runtime.type.Query regionQuery = pageContext.getQuery("getregion");
		int regionId = pageContext.getId();
		int regionRow = regionQuery.getCurrentrow(regionId);
		if (regionQuery.getRecordcount() > 0) {
			NumberIterator rows = NumberIterator.load(1, regionQuery.getRecordcount());
			pageContext.us().addQuery(regionQuery);
			int row = 0;
			try {
				while (rows.isValid(row + 1) && regionQuery.go(rows.current(), regionId)) {
					row = rows.current();
					pageContext.write("\r\n");
					// application.region_<id> holds the region name.
					pageContext.setVariable("application.region_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))), pageContext.us().get(KeyConstants._NAME));
					pageContext.write("\r\n");
					// region_max is overwritten with CURRENTROW on every row, so after the loop it
					// equals the number of regions. With no regions it is not written at all.
					pageContext.setVariable("application.region_max", pageContext.us().get(KeyConstants._CURRENTROW));
					pageContext.write("\r\n");
				}
			} finally {
				regionQuery.go(regionRow, regionId);
				pageContext.us().removeQuery();
				NumberIterator.release(rows);
			}
		}
		pageContext.write("\r\n\r\n");
		if (1 != 0) {
			// Planet class prefixes and descriptions: e., h., s., b. and x., and c1. to c5.
			// PLANET_CLASS and PLANET_CLASS0 are both e.
			pageContext.applicationScope().set(keys[289], "e.");
			pageContext.applicationScope().set(keys[290], "Explored Colony");
			pageContext.applicationScope().set(keys[291], "e.");
			pageContext.applicationScope().set(keys[292], "Explored Colony");
			pageContext.applicationScope().set(keys[293], "h.");
			pageContext.applicationScope().set(keys[294], "Homeworld, Can't Plunder");
			pageContext.applicationScope().set(keys[295], "s.");
			pageContext.applicationScope().set(keys[296], "Special Colony");
			pageContext.applicationScope().set(keys[297], "b.");
			pageContext.applicationScope().set(keys[298], "Baseworld");
			pageContext.applicationScope().set(keys[299], "x.");
			pageContext.applicationScope().set(keys[300], "Xtreme Colony, Can't Plunder");
			pageContext.applicationScope().set(keys[301], "c1.");
			pageContext.applicationScope().set(keys[302], "Clustered Colony");
			pageContext.applicationScope().set(keys[303], "c2.");
			pageContext.applicationScope().set(keys[304], "Clustered Colony");
			pageContext.applicationScope().set(keys[305], "c3.");
			pageContext.applicationScope().set(keys[306], "Clustered Colony");
			pageContext.applicationScope().set(keys[307], "c4.");
			pageContext.applicationScope().set(keys[308], "Clustered Colony");
			pageContext.applicationScope().set(keys[309], "c5.");
			pageContext.applicationScope().set(keys[310], "Clustered Colony");
		}
		pageContext.write("\r\n\r\n");
		pageContext.outputStart();
		try {
			Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_loadsystem.cfm:847");
			try {
				queryTag.hasBody(true);
				queryTag.setDatasource(pageContext.us().get(keys[22]));
				queryTag.setName("getstuff");
				int eval = queryTag.doStartTag();
				if (eval != Tag.SKIP_BODY) {
					pageContext.initBody(queryTag, eval);
					try {
						do {
							pageContext.write("\r\nselect * from planet_type\r\n");
						} while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable t) {
						queryTag.doCatch(t);
					} finally {
						if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
						queryTag.doFinally();
					}
				}
				if (queryTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pageContext).reuse(queryTag);
			}
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n\r\n");
		// MODINCOME is application.mod0_59 from the cluster_cache block. It is read once and
		// scales the planet income fields below.
		pageContext.us().set(keys[311], Evaluate.call(pageContext, new Object[] { "application.mod0_59" }));
		pageContext.write("\r\n\r\n");
		pageContext.setVariable("application.en_outpost_name", "Outpost");
		pageContext.write("\r\n");
		// PLANETTYPE_SELECT is rebuilt from empty with ListAppend, so it has no leading comma to
		// strip.
		pageContext.applicationScope().set(keys[312], "");
		pageContext.write("\r\n");
		lucee.runtime.type.Query planetTypeQuery = pageContext.getQuery("getstuff");
		int planetTypeId = pageContext.getId();
		int planetTypeRow = planetTypeQuery.getCurrentrow(planetTypeId);
		if (planetTypeQuery.getRecordcount() > 0) {
			NumberIterator rows = NumberIterator.load(1, planetTypeQuery.getRecordcount());
			pageContext.us().addQuery(planetTypeQuery);
			int row = 0;
			try {
				while (rows.isValid(row + 1) && planetTypeQuery.go(rows.current(), planetTypeId)) {
					row = rows.current();
					pageContext.write("\r\n");
					if (1 != 0) {
						pageContext.setVariable("application.en_pop_planettype_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_name"), pageContext.us().get(KeyConstants._NAME));
						pageContext.setVariable("application.en_pop_planettype_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_detail"), pageContext.us().get(keys[313]));
						pageContext.setVariable("application.en_pop_planettype_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_desc"), pageContext.us().get(keys[313]));
						// ParameterExists for LVL is true while the loop exposes the lvl column.
						// When lvl is above 0, the type's _lvl is written. A level-1 type whose
						// specialflag is 0 also joins PLANETTYPE_SELECT.
						if (ParameterExists.call(pageContext, "LVL") && Operator.compare(pageContext.us().get(keys[314]), 0.0) > 0) {
							pageContext.setVariable("application.planettype_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_lvl"), pageContext.us().get(keys[314]));
							if (Operator.compare(pageContext.us().get(keys[314]), "1") == 0
									&& Operator.compare(pageContext.us().get(keys[315]), 0.0) == 0) {
								pageContext.applicationScope().set(keys[312], ListAppend.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[312])), Caster.toString(pageContext.us().get(KeyConstants._ID)), ","));
							}
						}
						pageContext.setVariable("application.planettype_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_pop"), pageContext.us().get(keys[316]));
						// The five income fields are the column value times MODINCOME; for
						// example, tax 4 with a multiplier of 1.5 gives 6. _pop and _explore are
						// stored unscaled.
						pageContext.setVariable("application.planettype_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_tax"), Operator.multiplyRef(pageContext.us().get(keys[317]), pageContext.us().get(keys[311])));
						pageContext.setVariable("application.planettype_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_commercial"), Operator.multiplyRef(pageContext.us().get(keys[318]), pageContext.us().get(keys[311])));
						pageContext.setVariable("application.planettype_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_agriculture"), Operator.multiplyRef(pageContext.us().get(keys[319]), pageContext.us().get(keys[311])));
						pageContext.setVariable("application.planettype_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_industry"), Operator.multiplyRef(pageContext.us().get(keys[320]), pageContext.us().get(keys[311])));
						pageContext.setVariable("application.planettype_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_mining"), Operator.multiplyRef(pageContext.us().get(keys[321]), pageContext.us().get(keys[311])));
						pageContext.setVariable("application.planettype_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_explore"), pageContext.us().get(keys[322]));
						// d_block is rounded to one decimal: 2.37 times 10 is 23.7, which rounds
						// to 24, and dividing by 10 gives 2.4.
						pageContext.setVariable("application.planettype_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_d_block"), Operator.divRef(Caster.toRef(Round.call(pageContext, Caster.toDoubleValue(Operator.multiplyRef(pageContext.us().get(keys[323]), ConstantsDouble._10)))), ConstantsDouble._10));
						pageContext.setVariable("application.planettype_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_digrate"), pageContext.us().get(keys[324]));
						pageContext.setVariable("application.planettype_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_pic"), pageContext.us().get(keys[257]));
						pageContext.setVariable("application.planettype_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_lvl"), pageContext.us().get(keys[314]));
						pageContext.setVariable("application.planettype_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_lvlraw"), pageContext.us().get(keys[325]));
						pageContext.setVariable("application.planettype_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_specialflag"), pageContext.us().get(keys[315]));
						// The land and ore ranges are only stored when SERVER_TYPE is GC; on other
						// server types they are left unset.
						if (Operator.compare(pageContext.applicationScope().get(keys[0]), "GC") == 0) {
							pageContext.setVariable("application.planettype_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_landmin"), pageContext.us().get(keys[326]));
							pageContext.setVariable("application.planettype_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_landmax"), pageContext.us().get(keys[327]));
							pageContext.setVariable("application.planettype_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_oremin"), pageContext.us().get(keys[328]));
							pageContext.setVariable("application.planettype_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_oremax"), pageContext.us().get(keys[329]));
						}
					}
					pageContext.write("\r\n");
				}
			} finally {
				planetTypeQuery.go(planetTypeRow, planetTypeId);
				pageContext.us().removeQuery();
				NumberIterator.release(rows);
			}
		}
		pageContext.write("\r\n");
		// PLANETTYPE_LIST is every id of getstuff, which at this point is the planet_type query.
		pageContext.applicationScope().set(keys[330], ValueList.call(pageContext, Caster.toQueryColumn(pageContext.getCollection(pageContext.us().getCollection(keys[331]), KeyConstants._ID), pageContext)));
		pageContext.write("\r\n\r\n");
		pageContext.outputStart();
		try {
			Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_loadsystem.cfm:890");
			try {
				queryTag.hasBody(true);
				queryTag.setDatasource(pageContext.us().get(keys[22]));
				queryTag.setName("getstuff");
				int eval = queryTag.doStartTag();
				if (eval != Tag.SKIP_BODY) {
					pageContext.initBody(queryTag, eval);
					try {
						do {
							pageContext.write("\r\nselect * from mission\r\n");
						} while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable t) {
						queryTag.doCatch(t);
					} finally {
						if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
						queryTag.doFinally();
					}
				}
				if (queryTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pageContext).reuse(queryTag);
			}
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		lucee.runtime.type.Query missionQuery = pageContext.getQuery("getstuff");
		int missionId = pageContext.getId();
		int missionRow = missionQuery.getCurrentrow(missionId);
		if (missionQuery.getRecordcount() > 0) {
			NumberIterator rows = NumberIterator.load(1, missionQuery.getRecordcount());
			pageContext.us().addQuery(missionQuery);
			int row = 0;
			try {
				while (rows.isValid(row + 1) && missionQuery.go(rows.current(), missionId)) {
					row = rows.current();
					pageContext.write("\r\n");
					if (1 != 0) {
						// application.m_<race>_<act>_<lvl> maps a race, act and level triple to a
						// mission id; race 1, act 2, level 3 is stored as application.m_1_2_3. If
						// two missions share a triple, the later row wins.
						pageContext.setVariable("application.m_".concat(Caster.toString(pageContext.us().get(keys[204]))).concat("_").concat(Caster.toString(pageContext.us().get(keys[332]))).concat("_").concat(Caster.toString(pageContext.us().get(keys[314]))), pageContext.us().get(KeyConstants._ID));
						pageContext.setVariable("application.en_m_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_name"), pageContext.us().get(KeyConstants._NAME));
						pageContext.setVariable("application.en_m_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_missionreq"), pageContext.us().get(keys[333]));
						pageContext.setVariable("application.en_m_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_missionfinish"), pageContext.us().get(keys[334]));
						// The remaining mission fields are stored under application.m_<id>_ and
						// application.en_m_<id>_.
						pageContext.setVariable("application.m_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_race"), pageContext.us().get(keys[204]));
						pageContext.setVariable("application.m_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_act"), pageContext.us().get(keys[332]));
						pageContext.setVariable("application.m_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_lvl"), pageContext.us().get(keys[314]));
						pageContext.setVariable("application.m_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_req1"), pageContext.us().get(keys[193]));
						pageContext.setVariable("application.m_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_req2"), pageContext.us().get(keys[194]));
						pageContext.setVariable("application.m_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_req3"), pageContext.us().get(keys[195]));
						pageContext.setVariable("application.m_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_reqvar"), pageContext.us().get(keys[335]));
						pageContext.setVariable("application.m_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_reward1"), pageContext.us().get(keys[336]));
						pageContext.setVariable("application.m_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_reward2"), pageContext.us().get(keys[337]));
						pageContext.setVariable("application.m_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_reward2b"), pageContext.us().get(keys[338]));
						pageContext.setVariable("application.m_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_reward3"), pageContext.us().get(keys[339]));
						pageContext.setVariable("application.m_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_reward4"), pageContext.us().get(keys[340]));
						pageContext.setVariable("application.m_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_reward4b"), pageContext.us().get(keys[341]));
						pageContext.setVariable("application.m_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_lastmission"), pageContext.us().get(keys[342]));
						pageContext.setVariable("application.m_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_optionflag"), pageContext.us().get(keys[343]));
						pageContext.setVariable("application.m_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_musicfile"), pageContext.us().get(keys[344]));
						pageContext.setVariable("application.m_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_musicfile2"), pageContext.us().get(keys[345]));
					}
					pageContext.write("\r\n");
				}
			} finally {
				missionQuery.go(missionRow, missionId);
				pageContext.us().removeQuery();
				NumberIterator.release(rows);
			}
		}
		pageContext.write("\r\n\r\n");
		pageContext.outputStart();
		try {
			Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_loadsystem.cfm:921");
			try {
				queryTag.hasBody(true);
				queryTag.setDatasource(pageContext.us().get(keys[22]));
				queryTag.setName("getstuff");
				int eval = queryTag.doStartTag();
				if (eval != Tag.SKIP_BODY) {
					pageContext.initBody(queryTag, eval);
					try {
						do {
							pageContext.write("\r\nselect * from mission_req\r\n");
						} while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable t) {
						queryTag.doCatch(t);
					} finally {
						if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
						queryTag.doFinally();
					}
				}
				if (queryTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pageContext).reuse(queryTag);
			}
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		lucee.runtime.type.Query missionReqQuery = pageContext.getQuery("getstuff");
		int missionReqId = pageContext.getId();
		int missionReqRow = missionReqQuery.getCurrentrow(missionReqId);
		if (missionReqQuery.getRecordcount() > 0) {
			NumberIterator rows = NumberIterator.load(1, missionReqQuery.getRecordcount());
			pageContext.us().addQuery(missionReqQuery);
			int row = 0;
			try {
				while (rows.isValid(row + 1) && missionReqQuery.go(rows.current(), missionReqId)) {
					row = rows.current();
					pageContext.write("\r\n");
					// mreq_<id> holds the requirement name, and mreq_<id>_missiontext holds its
					// text.
					pageContext.setVariable("application.mreq_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))), pageContext.us().get(KeyConstants._NAME));
					pageContext.write("\r\n");
					pageContext.setVariable("application.mreq_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_missiontext"), pageContext.us().get(keys[346]));
					pageContext.write("\r\n");
				}
			} finally {
				missionReqQuery.go(missionReqRow, missionReqId);
				pageContext.us().removeQuery();
				NumberIterator.release(rows);
			}
		}
		pageContext.write("\r\n\r\n");
		pageContext.outputStart();
		try {
			Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_loadsystem.cfm:929");
			try {
				queryTag.hasBody(true);
				queryTag.setDatasource(pageContext.us().get(keys[22]));
				queryTag.setName("getstuff");
				int eval = queryTag.doStartTag();
				if (eval != Tag.SKIP_BODY) {
					pageContext.initBody(queryTag, eval);
					try {
						do {
							pageContext.write("\r\nselect * from mission_reward\r\n");
						} while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable t) {
						queryTag.doCatch(t);
					} finally {
						if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
						queryTag.doFinally();
					}
				}
				if (queryTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pageContext).reuse(queryTag);
			}
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		lucee.runtime.type.Query missionRewardQuery = pageContext.getQuery("getstuff");
		int missionRewardId = pageContext.getId();
		int missionRewardRow = missionRewardQuery.getCurrentrow(missionRewardId);
		if (missionRewardQuery.getRecordcount() > 0) {
			NumberIterator rows = NumberIterator.load(1, missionRewardQuery.getRecordcount());
			pageContext.us().addQuery(missionRewardQuery);
			int row = 0;
			try {
				while (rows.isValid(row + 1) && missionRewardQuery.go(rows.current(), missionRewardId)) {
					row = rows.current();
					pageContext.write("\r\n");
					// mreward_<id> stores only the reward name.
					pageContext.setVariable("application.mreward_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))), pageContext.us().get(KeyConstants._NAME));
					pageContext.write("\r\n");
				}
			} finally {
				missionRewardQuery.go(missionRewardRow, missionRewardId);
				pageContext.us().removeQuery();
				NumberIterator.release(rows);
			}
		}
		pageContext.write("\r\n\r\n\r\n");
		pageContext.outputStart();
		try {
			Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_loadsystem.cfm:937");
			try {
				queryTag.hasBody(true);
				queryTag.setDatasource(pageContext.us().get(keys[22]));
				queryTag.setName("getstuff");
				int eval = queryTag.doStartTag();
				if (eval != Tag.SKIP_BODY) {
					pageContext.initBody(queryTag, eval);
					try {
						do {
							// Projects are sorted by name and then by orderby. This order decides
							// the _orderby value stored for each project.
							pageContext.write("\r\nselect * from project order by name ASC,orderby ASC\r\n");
						} while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable t) {
						queryTag.doCatch(t);
					} finally {
						if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
						queryTag.doFinally();
					}
				}
				if (queryTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pageContext).reuse(queryTag);
			}
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		// X_PROJECT and PROJECT_FINDLIST start empty and are filled with ListAppend.
		pageContext.applicationScope().set(keys[347], "");
		pageContext.write("\r\n");
		pageContext.applicationScope().set(keys[348], "");
		pageContext.write("\r\n");
		// Query names are case-insensitive, so Getstuff is the project query. This first pass sets
		// project_res_<reqres> to empty for every reqres, clearing lists left by earlier runs.
		lucee.runtime.type.Query projectResQuery = pageContext.getQuery("Getstuff");
		int projectResId = pageContext.getId();
		int projectResRow = projectResQuery.getCurrentrow(projectResId);
		if (projectResQuery.getRecordcount() > 0) {
			NumberIterator rows = NumberIterator.load(1, projectResQuery.getRecordcount());
			pageContext.us().addQuery(projectResQuery);
			int row = 0;
			try {
				while (rows.isValid(row + 1) && projectResQuery.go(rows.current(), projectResId)) {
					row = rows.current();
					pageContext.setVariable("application.project_res_".concat(Caster.toString(pageContext.us().get(keys[352]))), "");
				}
			} finally {
				projectResQuery.go(projectResRow, projectResId);
				pageContext.us().removeQuery();
				NumberIterator.release(rows);
			}
		}
		pageContext.write("\r\n");
		lucee.runtime.type.Query projectQuery = pageContext.getQuery("getstuff");
		int projectId = pageContext.getId();
		int projectRow = projectQuery.getCurrentrow(projectId);
		if (projectQuery.getRecordcount() > 0) {
			NumberIterator rows = NumberIterator.load(1, projectQuery.getRecordcount());
			pageContext.us().addQuery(projectQuery);
			int row = 0;
			try {
				while (rows.isValid(row + 1) && projectQuery.go(rows.current(), projectId)) {
					row = rows.current();
					pageContext.write("\r\n");
					if (1 != 0) {
						// _orderby is the row's position in the sorted result, 1 for the first
						// project.
						pageContext.setVariable("application.project_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_orderby"), pageContext.us().get(KeyConstants._CURRENTROW));
						// Projects whose trimmed name is empty get only _orderby; everything below
						// is skipped for them.
						if (Operator.compare(Trim.call(pageContext, Caster.toString(pageContext.us().get(KeyConstants._NAME))), "") != 0) {
							// An exploreflag of 1 adds the id to PROJECT_FINDLIST, and every named
							// project joins X_PROJECT.
							if (Operator.compare(pageContext.us().get(keys[349]), 1.0) == 0) {
								pageContext.applicationScope().set(keys[348], ListAppend.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[348])), Caster.toString(pageContext.us().get(KeyConstants._ID)), ","));
							}
							pageContext.applicationScope().set(keys[347], ListAppend.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[347])), Caster.toString(pageContext.us().get(KeyConstants._ID)), ","));
							pageContext.setVariable("application.en_project_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))), pageContext.us().get(KeyConstants._NAME));
							pageContext.setVariable("application.en_project_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_detail"), pageContext.us().get(KeyConstants._DETAIL));
							pageContext.setVariable("application.project_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_type"), pageContext.us().get(KeyConstants._TYPE));
							pageContext.setVariable("application.project_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_credit"), pageContext.us().get(keys[350]));
							pageContext.setVariable("application.project_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_turn"), pageContext.us().get(keys[351]));
							pageContext.setVariable("application.project_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_reqres"), pageContext.us().get(keys[352]));
							pageContext.setVariable("application.project_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_reqlevel"), pageContext.us().get(keys[353]));
							pageContext.setVariable("application.project_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_InstantUse"), pageContext.us().get(keys[354]));
							// Projects that require a research are collected per research. After
							// the first pass every project_res_<reqres> exists, so ListAppend
							// extends it: projects 7 and 11 that both require 4 give 7 and then
							// 7,11.
							if (Operator.compare(pageContext.us().get(keys[352]), "") != 0) {
								if (IsDefined.call(pageContext, "application.project_res_".concat(Caster.toString(pageContext.us().get(keys[352]))))) {
									pageContext.setVariable("application.project_res_".concat(Caster.toString(pageContext.us().get(keys[352]))), ListAppend.call(pageContext, Caster.toString(Evaluate.call(pageContext, new Object[] { "application.project_res_".concat(Caster.toString(pageContext.us().get(keys[352]))) })), Caster.toString(pageContext.us().get(KeyConstants._ID)), ","));
								} else {
									pageContext.setVariable("application.project_res_".concat(Caster.toString(pageContext.us().get(keys[352]))), pageContext.us().get(KeyConstants._ID));
								}
							}
							pageContext.setVariable("application.project_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_reqproject"), pageContext.us().get(keys[355]));
							pageContext.setVariable("application.project_".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_activate"), pageContext.us().get(keys[356]));
						}
					}
					pageContext.write("\r\n");
				}
			} finally {
				projectQuery.go(projectRow, projectId);
				pageContext.us().removeQuery();
				NumberIterator.release(rows);
			}
		}
		pageContext.write("\r\n");
		// PROJECT_FINDLEN is the number of items in PROJECT_FINDLIST, 0 when that list is empty.
		pageContext.applicationScope().set(keys[357], Caster.toRef(ListLen.call(pageContext, Caster.toString(pageContext.applicationScope().get(keys[348])))));
		pageContext.write("\r\n\r\n\r\n");
		// COL_L is replaced with a new empty struct on every run, discarding its previous
		// contents.
		pageContext.applicationScope().set(keys[358], StructNew.call(pageContext));
		pageContext.write("\r\n\r\n\r\n");
		// index loop i = 0 .. application value: reset the nice-hit timestamps
		double hitFrom = 0.0;
		// i runs from 0 through application.SERVER_MAX inclusive, clearing
		// nicehit_<i>_testhit_datetime for each slot.
		double hitTo = Caster.toDoubleValue(pageContext.applicationScope().get(keys[50]));
		double hitStep = 1.0;
		boolean hitAscending = hitStep > 0.0;
		if (hitStep != 0.0) {
			VariableReference hitRef = VariableInterpreter.getVariableReference(pageContext, "i");
			hitRef.set(hitFrom);
			double hitIndex = hitFrom;
			while (hitAscending ? !(hitIndex > hitTo) : hitIndex >= hitTo) {
				pageContext.write("\r\n");
				pageContext.setVariable("application.nicehit_".concat(Caster.toString(pageContext.us().get(KeyConstants._I))).concat("_testhit_datetime"), "");
				pageContext.write("\r\n");
				hitRef.set(hitIndex += hitStep);
			}
		}
		pageContext.write("\r\n\r\n\r\n\r\n");
		// The stat_server row is written only when the URL has no KILLCACHE parameter. In that
		// case ParameterExists returns false, which compares equal to No.
		if (Operator.compare(ParameterExists.call(pageContext, "url.KILLCACHE"), "No") == 0) {
			pageContext.write("\r\n");
			pageContext.outputStart();
			try {
				Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_loadsystem.cfm:987");
				try {
					queryTag.hasBody(true);
					queryTag.setDatasource(pageContext.us().get(keys[22]));
					int eval = queryTag.doStartTag();
					if (eval != Tag.SKIP_BODY) {
						pageContext.initBody(queryTag, eval);
						try {
							do {
								// Records the current time, application.SERVER_TYPE and
								// application.EA_CLUSTER. The query has no name because nothing
								// reads its result.
								pageContext.write("\r\ninsert into stat_server (datetime, server, cluster) values (");
								pageContext.writePSQ(Caster.toString(CreateODBCDateTime.call(pageContext, Now.call(pageContext))));
								pageContext.write(",'");
								pageContext.writePSQ(Caster.toString(pageContext.applicationScope().get(keys[0])));
								pageContext.write("', ");
								pageContext.writePSQ(Caster.toString(pageContext.applicationScope().get(keys[359])));
								pageContext.write(")\r\n");
							} while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
						} catch (Throwable t) {
							queryTag.doCatch(t);
						} finally {
							if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
							queryTag.doFinally();
						}
					}
					if (queryTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
				} finally {
					((PageContextImpl) pageContext).reuse(queryTag);
				}
			} finally {
				pageContext.outputEnd();
			}
			pageContext.write("\r\n");
		}
		pageContext.write("\r\n\r\n");
		if (1 != 0) {
			// A background image for each page; several pages share the same file.
			pageContext.applicationScope().set(keys[360], "bgpic_login.jpg");
			pageContext.applicationScope().set(keys[361], "bgpic_login.jpg");
			pageContext.applicationScope().set(keys[362], "bgpic_aboutgc.jpg");
			pageContext.applicationScope().set(keys[363], "bgpic_aboutgc.jpg");
			pageContext.applicationScope().set(keys[364], "bgpic_aboutgc.jpg");
			pageContext.applicationScope().set(keys[365], "bgpic_aboutgc.jpg");
			pageContext.applicationScope().set(keys[366], "bgpic_info.jpg");
			// The sound entries come in BGS and BGSL pairs, a file name and a number, for example
			// BGS1 m_sm_menu.mp3 with BGSL1 229.
			pageContext.applicationScope().set(keys[367], "m_sm_menu.mp3");
			pageContext.applicationScope().set(keys[368], Caster.toDouble(229.0));
			pageContext.applicationScope().set(keys[369], "m_space_amb.mp3");
			pageContext.applicationScope().set(keys[370], Caster.toDouble(264.0));
			pageContext.applicationScope().set(keys[371], "m_curling_wave.mp3");
			pageContext.applicationScope().set(keys[372], Caster.toDouble(211.0));
			pageContext.applicationScope().set(keys[373], "m_Smooth.mp3");
			pageContext.applicationScope().set(keys[374], Caster.toDouble(161.0));
			pageContext.applicationScope().set(keys[375], "m_Steadfast.mp3");
			pageContext.applicationScope().set(keys[376], Caster.toDouble(165.0));
			pageContext.applicationScope().set(keys[377], "m_The_Fortuneteller.mp3");
			pageContext.applicationScope().set(keys[378], Caster.toDouble(201.0));
			pageContext.applicationScope().set(keys[379], "m_Close_Encounters.mp3");
			pageContext.applicationScope().set(keys[380], Caster.toDouble(146.0));
			pageContext.applicationScope().set(keys[381], "m_Dawn_Mist.mp3");
			pageContext.applicationScope().set(keys[382], Caster.toDouble(148.0));
			pageContext.applicationScope().set(keys[383], "m_Drifting.mp3");
			pageContext.applicationScope().set(keys[384], Caster.toDouble(200.0));
			pageContext.applicationScope().set(keys[385], "m_Electro_Pastoral.mp3");
			pageContext.applicationScope().set(keys[386], Caster.toDouble(203.0));
			pageContext.applicationScope().set(keys[387], "m_Evolution_Ether.mp3");
			pageContext.applicationScope().set(keys[388], Caster.toDouble(237.0));
			pageContext.applicationScope().set(keys[389], "m_Eye_Spy.mp3");
			pageContext.applicationScope().set(keys[390], Caster.toDouble(248.0));
			pageContext.applicationScope().set(keys[391], "m_Farewell.mp3");
			pageContext.applicationScope().set(keys[392], Caster.toDouble(221.0));
			pageContext.applicationScope().set(keys[393], "m_From_The_Heavens.mp3");
			pageContext.applicationScope().set(keys[394], Caster.toDouble(176.0));
			pageContext.applicationScope().set(keys[395], "m_Higher_Planes.mp3");
			pageContext.applicationScope().set(keys[396], Caster.toDouble(126.0));
			pageContext.applicationScope().set(keys[397], "m_Intrepid_Traveler.mp3");
			pageContext.applicationScope().set(keys[398], Caster.toDouble(170.0));
			pageContext.applicationScope().set(keys[399], "m_Mode.mp3");
			pageContext.applicationScope().set(keys[400], Caster.toDouble(121.0));
			pageContext.applicationScope().set(keys[401], "m_Nude_In_The_Mood.mp3");
			pageContext.applicationScope().set(keys[402], Caster.toDouble(214.0));
			pageContext.applicationScope().set(keys[403], "m_Paralyze.mp3");
			pageContext.applicationScope().set(keys[404], Caster.toDouble(278.0));
			pageContext.applicationScope().set(keys[405], "m_Psychosirrus.mp3");
			pageContext.applicationScope().set(keys[406], Caster.toDouble(248.0));
			pageContext.applicationScope().set(keys[407], "m_Seduce Me.mp3");
			pageContext.applicationScope().set(keys[408], Caster.toDouble(265.0));
			pageContext.applicationScope().set(keys[409], "m_Slowly_Surrender.mp3");
			pageContext.applicationScope().set(keys[410], ConstantsDouble._90);
			pageContext.applicationScope().set(keys[411], "m_Tattoo.mp3");
			pageContext.applicationScope().set(keys[412], Caster.toDouble(308.0));
			pageContext.applicationScope().set(keys[413], "s_applause1.mp3");
			pageContext.applicationScope().set(keys[414], ConstantsDouble._25);
			pageContext.applicationScope().set(keys[415], "s_applause2.mp3");
			pageContext.applicationScope().set(keys[416], ConstantsDouble._25);
			pageContext.applicationScope().set(keys[417], "s_applause3.mp3");
			pageContext.applicationScope().set(keys[418], ConstantsDouble._25);
			pageContext.applicationScope().set(keys[419], "s_fireworks.mp3");
			pageContext.applicationScope().set(keys[420], ConstantsDouble._25);
		}
		pageContext.write("\r\n\r\n\r\n\r\n");
		pageContext.outputStart();
		try {
			Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_loadsystem.cfm:1040");
			try {
				queryTag.hasBody(true);
				queryTag.setDatasource(pageContext.us().get(keys[22]));
				queryTag.setName("getstuff");
				int eval = queryTag.doStartTag();
				if (eval != Tag.SKIP_BODY) {
					pageContext.initBody(queryTag, eval);
					try {
						do {
							pageContext.write("select * from lang");
						} while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable t) {
						queryTag.doCatch(t);
					} finally {
						if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
						queryTag.doFinally();
					}
				}
				if (queryTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pageContext).reuse(queryTag);
			}
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		lucee.runtime.type.Query langQuery = pageContext.getQuery("getstuff");
		int langId = pageContext.getId();
		int langRow = langQuery.getCurrentrow(langId);
		if (langQuery.getRecordcount() > 0) {
			NumberIterator rows = NumberIterator.load(1, langQuery.getRecordcount());
			pageContext.us().addQuery(langQuery);
			int row = 0;
			try {
				while (rows.isValid(row + 1) && langQuery.go(rows.current(), langId)) {
					row = rows.current();
					pageContext.write("\r\n\t");
					// lang<id> holds the language name for each row.
					pageContext.setVariable("application.lang".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))), pageContext.us().get(KeyConstants._NAME));
					pageContext.write("\r\n\t");
					// lang_<code> maps in the other direction, from a language code to its id.
					pageContext.setVariable("application.lang_".concat(Caster.toString(pageContext.us().get(keys[421]))), pageContext.us().get(KeyConstants._ID));
					pageContext.write("\r\n\t");
					// langbcode and langbcode2 keep the two code columns per id.
					pageContext.setVariable("application.langbcode".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))), pageContext.us().get(keys[422]));
					pageContext.write("\r\n\t");
					pageContext.setVariable("application.langbcode2".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))), pageContext.us().get(keys[423]));
					pageContext.write("\r\n");
				}
			} finally {
				langQuery.go(langRow, langId);
				pageContext.us().removeQuery();
				NumberIterator.release(rows);
			}
		}
		pageContext.write("\r\n");
		// LANGMAX is the row count of getstuff, which is the lang query at this point.
		pageContext.applicationScope().set(keys[424], VariableUtilImpl.recordcount(pageContext, pageContext.us().getCollection(keys[331])));
		pageContext.write("\r\n\r\n");
		pageContext.outputStart();
		try {
			Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_loadsystem.cfm:1049");
			try {
				queryTag.hasBody(true);
				queryTag.setDatasource(pageContext.us().get(keys[22]));
				queryTag.setName("l");
				int eval = queryTag.doStartTag();
				if (eval != Tag.SKIP_BODY) {
					pageContext.initBody(queryTag, eval);
					try {
						do {
							// Only rows with a non-empty name are read; each one supplies its l1
							// text.
							pageContext.write("select id,belongto,name,l1 from langt1 where name<>'' and name is not null");
						} while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable t) {
						queryTag.doCatch(t);
					} finally {
						if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
						queryTag.doFinally();
					}
				}
				if (queryTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pageContext).reuse(queryTag);
			}
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		lucee.runtime.type.Query langT1Query = pageContext.getQuery("l");
		int langT1Id = pageContext.getId();
		int langT1Row = langT1Query.getCurrentrow(langT1Id);
		if (langT1Query.getRecordcount() > 0) {
			NumberIterator rows = NumberIterator.load(1, langT1Query.getRecordcount());
			pageContext.us().addQuery(langT1Query);
			int row = 0;
			try {
				while (rows.isValid(row + 1) && langT1Query.go(rows.current(), langT1Id)) {
					row = rows.current();
					pageContext.write("\r\n\t");
					// index loop i = 1 .. 1 over the language columns
					double langFrom = 1.0;
					// i runs only from 1 to 1, so only the l1 column is copied.
					double langTo = 1.0;
					double langStep = 1.0;
					boolean langAscending = langStep > 0.0;
					if (langStep != 0.0) {
						VariableReference langRef = VariableInterpreter.getVariableReference(pageContext, "i");
						langRef.set(langFrom);
						double langIndex = langFrom;
						while (langAscending ? !(langIndex > langTo) : langIndex >= langTo) {
							pageContext.write("\r\n\t\t");
							// Evaluate of l plus i reads the unscoped name l1, which resolves to
							// the current row of l; a row with id 40 gives application.langc40_1.
							pageContext.setVariable("application.langc".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_").concat(Caster.toString(pageContext.us().get(KeyConstants._I))), Evaluate.call(pageContext, new Object[] { "l".concat(Caster.toString(pageContext.us().get(KeyConstants._I))) }));
							pageContext.write("\r\n\t");
							langRef.set(langIndex += langStep);
						}
					}
					pageContext.write("\r\n");
				}
			} finally {
				langT1Query.go(langT1Row, langT1Id);
				pageContext.us().removeQuery();
				NumberIterator.release(rows);
			}
		}
		pageContext.write("\r\n\r\n");
		pageContext.outputStart();
		try {
			Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_loadsystem.cfm:1056");
			try {
				queryTag.hasBody(true);
				queryTag.setDatasource(pageContext.us().get(keys[22]));
				queryTag.setName("l");
				int eval = queryTag.doStartTag();
				if (eval != Tag.SKIP_BODY) {
					pageContext.initBody(queryTag, eval);
					try {
						do {
							pageContext.write("select id,belongto,l1short,l1 from langt2 where name<>'' and name is not null");
						} while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable t) {
						queryTag.doCatch(t);
					} finally {
						if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
						queryTag.doFinally();
					}
				}
				if (queryTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pageContext).reuse(queryTag);
			}
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		lucee.runtime.type.Query langT2Query = pageContext.getQuery("l");
		int langT2Id = pageContext.getId();
		int langT2Row = langT2Query.getCurrentrow(langT2Id);
		if (langT2Query.getRecordcount() > 0) {
			NumberIterator rows = NumberIterator.load(1, langT2Query.getRecordcount());
			pageContext.us().addQuery(langT2Query);
			int row = 0;
			try {
				while (rows.isValid(row + 1) && langT2Query.go(rows.current(), langT2Id)) {
					row = rows.current();
					pageContext.write("\r\n\t");
					double langFrom = 1.0;
					double langTo = 1.0;
					double langStep = 1.0;
					boolean langAscending = langStep > 0.0;
					if (langStep != 0.0) {
						VariableReference langRef = VariableInterpreter.getVariableReference(pageContext, "i");
						langRef.set(langFrom);
						double langIndex = langFrom;
						while (langAscending ? !(langIndex > langTo) : langIndex >= langTo) {
							pageContext.write("\r\n\t\t");
							// langt2 rows are copied the same way, stored as langd<id>_<i>.
							pageContext.setVariable("application.langd".concat(Caster.toString(pageContext.us().get(KeyConstants._ID))).concat("_").concat(Caster.toString(pageContext.us().get(KeyConstants._I))), Evaluate.call(pageContext, new Object[] { "l".concat(Caster.toString(pageContext.us().get(KeyConstants._I))) }));
							pageContext.write("\r\n\t");
							langRef.set(langIndex += langStep);
						}
					}
					pageContext.write("\r\n");
				}
			} finally {
				langT2Query.go(langT2Row, langT2Id);
				pageContext.us().removeQuery();
				NumberIterator.release(rows);
			}
		}
		pageContext.write("\r\n\r\n\r\n");
		// s_loadbar.cfm runs here, after all the lookups above are in place.
		pageContext.doInclude("s_loadbar.cfm", false);
		pageContext.write("\r\n\r\n");
		if (1 != 0) {
			// Three HTML blurbs, stored as given under PUBLICPAGE_MAIN, PUBLICPAGE_ABOUT and
			// PUBLICPAGE_SIGNUP.
			pageContext.applicationScope().set(keys[425], "<u>Introducing <a href=http://uc.studio.example><font class=cg>Unification Wars</font></a></u><br>This game is free <a href=http://uc.studio.example/i.cfm?p=about><font class=cg>massively multiplayer online games</font></a> developed by <a href=http://www.studio.example><font class=cg>www.studio.example (web studio)</font></a>, top free online strategy games inspired by Master of Orion 3 , Civilization 3 , <a href=http://www.author.example/runescape.htm><font class=cg>runescape like games</font></a> like darkthrone & <a href=http://www.author.example/kingsofchaos.htm><font class=cg>kingsofchaos</font></a> but on a multiplayer turn based rts scifi games space strategy theme. Created by <a href=http://www.author.example><font class=cg>Alex Sample</font></a><br><u>Old name</u><br><a href=http://uc.studio.example><font class=cg>Unification</font></a> , <a href=http://uc.studio.example><font class=cg>Unification Conquest</font></a> , <a href=http://www.studio.example><font class=cg>www.oldsite.example</font></a> , <a href=http://www.studio.example><font class=cg>space federation</font></a>");
			pageContext.applicationScope().set(keys[426], "<u>What is <a href=http://uc.studio.example/i.cfm?p=main><font class=cg>Unification Wars</font></a></u><br>SFUC a <a href=http://uc.studio.example><font class=cg>Free MMOG</font></a> is also a free massively multiplayer online games developed by <a href=http://www.studio.example><font class=cg>www.studio.example (web studio)</font></a>, top free online strategy games inspired by Master of Orion 3 , Civilization 3 , <a href=http://www.author.example/runescape.htm><font class=cg>runescape like games</font></a> like darkthrone & <a href=http://www.author.example/kingsofchaos.htm><font class=cg>kingsofchaos</font></a> but on a multiplayer turn based rts scifi games space strategy theme. different from MMORPG and more towards MMO , webgame (web based games) that uses turns (turn based games) is the top massive online war games. Created by <a href=http://www.author.example><font class=cg>Alex Sample</font></a><br><u>Old name</u><br><a href=http://uc.studio.example><font class=cg>Unification</font></a> , <a href=http://uc.studio.example><font class=cg>Unification Conquest</font></a> , <a href=http://www.studio.example><font class=cg>www.oldsite.example</font></a> , <a href=http://www.studio.example><font class=cg>space federation</font></a>");
			pageContext.applicationScope().set(keys[427], "<u>Signing up on <a href=http://uc.studio.example><font class=cg>Unification Wars</font></a></u><br>SFUC is 100% totally <a href=http://uc.studio.example><font class=cg>Free MMOG</font></a> ! Like the game then donate, we dont force you. We are different from Pay to Play Games (p2p, often confused for pvp pve pvt sounds the same). It is a finished game so not a beta games signup. The game is Space Strategy Scifi <a href=http://www.studio.example><font class=cg>Online Games</font></a> like <a href=http://www.author.example/kingsofchaos.htm><font class=cg>Starcraft, Firefly, Babylon 5, Star trek, Star wars</font>. this is an old online games been around for years so its not the latest online games but its the <a href=http://www.author.example/runescape.htm><font class=cg>best online games</font></a> web based games category anyhow. Try it this game is fun ! Created by <a href=http://www.author.example><font class=cg>Alex Sample</font></a><br><u>Other names</u><br><a href=http://uc.studio.example><font class=cg>Unification MMORPG</font></a> , <a href=http://uc.studio.example><font class=cg>Unification Conquest</font></a> , <a href=http://www.studio.example><font class=cg>www.oldsite.example</font></a> , <a href=http://www.studio.example><font class=cg>space federation</font></a>");
		}
		pageContext.write("\r\n\r\n\r\n\r\n");
		pageContext.outputStart();
		try {
			Query queryTag = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_loadsystem.cfm:1099");
			try {
				queryTag.hasBody(true);
				queryTag.setDatasource(pageContext.us().get(keys[22]));
				queryTag.setName("c");
				int eval = queryTag.doStartTag();
				if (eval != Tag.SKIP_BODY) {
					pageContext.initBody(queryTag, eval);
					try {
						do {
							// The cluster row is chosen by application.EA_CLUSTER, which writePSQ
							// writes into the SQL text.
							pageContext.write("select allowlogin from cluster where id=");
							pageContext.writePSQ(Caster.toString(pageContext.applicationScope().get(keys[359])));
						} while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable t) {
						queryTag.doCatch(t);
					} finally {
						if (eval != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
						queryTag.doFinally();
					}
				}
				if (queryTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pageContext).reuse(queryTag);
			}
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		// SERVERSTARTFLAG takes allowlogin from the c query.
		pageContext.applicationScope().set(keys[428], pageContext.get(pageContext.us().getCollection(KeyConstants._C), keys[429]));
		pageContext.write("\r\n");
		// SERVERSTARTLAST records when this load reached its end, as the last value written before
		// output-only mode is switched off.
		pageContext.applicationScope().set(keys[430], Now.call(pageContext));
		pageContext.write("\r\n\r\n");
		// Turns cfoutput-only mode back off. This step is outside any finally block, so it only
		// runs when every step above completed.
		Setting settingEnd = (Setting) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/s_loadsystem.cfm:1103");
		try {
			settingEnd.hasBody(false);
			settingEnd.setEnablecfoutputonly("no");
			settingEnd.doStartTag();
			if (settingEnd.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
		} finally {
			((PageContextImpl) pageContext).reuse(settingEnd);
		}
		pageContext.write("\r\n");
		// The page returns no value; its result is the scope writes above.
		return null;
	}

	/**
	 * The page has no user functions, so this returns null for any index.
	 */
	public final Object udfCall(PageContext pageContext, UDF udf, int functionIndex) throws Throwable {
		return null;
	}

	/**
	 * The page starts no threads, so there is nothing to run.
	 */
	public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable {}

	/**
	 * Hands the supplied default back unchanged, since no function in this page declares defaults
	 * of its own.
	 */
	public final Object udfDefaultValue(PageContext pageContext, int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}

	/**
	 * fills the key array with the interned keys used by the compiled CFM
	 */

	private final void initKeys(){
		// Positions in this array are the indexes used as keys[n] throughout call(). Inserting or
		// removing an entry shifts every later index, so new entries belong at the end.
		// KeyImpl.intern returns shared key instances for these names.
		keys=new Collection.Key[]{
		KeyImpl.intern("SERVER_TYPE"), KeyImpl.intern("V_EN_SERVER0"), KeyImpl.intern("V_EN_SERVER1"), KeyImpl.intern("V_EN_SERVER2"), KeyImpl.intern("V_EN_SERVER3"), KeyImpl.intern("V_EN_SERVER4"), KeyImpl.intern("S_FORUM2_TABLEWIDTH"), KeyImpl.intern("S_FORUM2_TABLESMALLWIDTH"), KeyImpl.intern("S_FORUM2_DISPLAYROW"), 
		KeyImpl.intern("S_FORUM2_LOGINPAGE"), KeyImpl.intern("S_FORUM2_MAXCHAR"), KeyImpl.intern("EMAILSERVER"), KeyImpl.intern("EMAILSERVER1"), KeyImpl.intern("EMAILSERVER2"), KeyImpl.intern("EMAILSERVER3"), KeyImpl.intern("EMAILSERVER_HOTMAIL"), KeyImpl.intern("EMAILSERVERFROM"), 
		KeyImpl.intern("EMAILSERVERFROM1"), KeyImpl.intern("EMAILSERVERFROM2"), KeyImpl.intern("EMAILSERVERFROM3"), KeyImpl.intern("EMAILSERVERFROM_HOTMAIL"), KeyImpl.intern("ONLINECHAT_1C"), KeyImpl.intern("DS"), KeyImpl.intern("CAP"), KeyImpl.intern("COUNTRY"), 
		KeyImpl.intern("REGION"), KeyImpl.intern("REDIRAT"), KeyImpl.intern("REDIRTOFLAG"), KeyImpl.intern("REDIRFROMFLAG"), KeyImpl.intern("EA_CLUSTER_LIST"), KeyImpl.intern("APPLICATIONNAME"), KeyImpl.intern("CLUSTERCACHE1A"), KeyImpl.intern("CLSTR"), 
		KeyImpl.intern("LIST1"), KeyImpl.intern("CLUSTERCACHE1"), KeyImpl.intern("DATETIME"), KeyImpl.intern("UW_PLANETREQ"), KeyImpl.intern("UWFLAG0"), KeyImpl.intern("UWFLAG1"), KeyImpl.intern("UWFLAG2"), KeyImpl.intern("UWFLAG3"), 
		KeyImpl.intern("TEMPSERVER"), KeyImpl.intern("RC"), KeyImpl.intern("V1"), KeyImpl.intern("V2"), KeyImpl.intern("V3"), KeyImpl.intern("V4"), KeyImpl.intern("V5"), KeyImpl.intern("V6"), 
		KeyImpl.intern("LIST2"), KeyImpl.intern("SERVER_MAX"), KeyImpl.intern("MODDATE"), KeyImpl.intern("USERWIN_LVL0"), KeyImpl.intern("USERWIN_LVL1"), KeyImpl.intern("USERWIN_LVL2"), KeyImpl.intern("USERWIN_LVL3"), KeyImpl.intern("USERWIN_LVL4"), 
		KeyImpl.intern("USERWIN_LVL5"), KeyImpl.intern("USERWIN_LVL6"), KeyImpl.intern("USERWIN_LVL7"), KeyImpl.intern("USERWIN_LVL8"), KeyImpl.intern("USERID"), KeyImpl.intern("TEMP1"), KeyImpl.intern("RATING"), KeyImpl.intern("TEMPLVL"), 
		KeyImpl.intern("DATEEND"), KeyImpl.intern("FEDID"), KeyImpl.intern("NIC"), KeyImpl.intern("IDIR"), KeyImpl.intern("S_HETYPELIST"), KeyImpl.intern("S_HEFTYPELIST"), KeyImpl.intern("SHORT"), KeyImpl.intern("PUBLICFLAG"), 
		KeyImpl.intern("EMAILFLAG"), KeyImpl.intern("S_LIST_GUIDE"), KeyImpl.intern("S_LIST_GUIDENIC"), KeyImpl.intern("S_LIST_ADMIN"), KeyImpl.intern("S_LIST_ADMINNIC"), KeyImpl.intern("GUIDEFLAG"), KeyImpl.intern("ADMINFLAG"), KeyImpl.intern("S_LIST_GMA"), 
		KeyImpl.intern("S_SD_PROJECT"), KeyImpl.intern("S_SD_ARTIFACT"), KeyImpl.intern("CAT"), KeyImpl.intern("COST"), KeyImpl.intern("GIVEPROJECT"), KeyImpl.intern("GIVEARTIFACT"), KeyImpl.intern("GIVEARTIFACT2"), KeyImpl.intern("DS_GCC"), 
		KeyImpl.intern("NAMESHORT"), KeyImpl.intern("PRICE"), KeyImpl.intern("POINT"), KeyImpl.intern("CLIENT_LANG"), KeyImpl.intern("STAFF_NAME1_TOTAL"), KeyImpl.intern("STAFF_NAME2_TOTAL"), KeyImpl.intern("STAFF_SKILL1"), KeyImpl.intern("STAFF_SKILL2"), 
		KeyImpl.intern("MARKETGOODLIST"), KeyImpl.intern("EN_MARKETGOOD1"), KeyImpl.intern("S_GETVALUE_GOOD_1_NAME"), KeyImpl.intern("EN_MARKETGOOD1_DETAIL"), KeyImpl.intern("MARKETGOOD1_MAXPRICE"), KeyImpl.intern("MARKETGOOD1_MINUNIT"), KeyImpl.intern("MARKETGOOD1_CHANGE"), KeyImpl.intern("EN_MARKETGOOD2"), 
		KeyImpl.intern("S_GETVALUE_GOOD_2_NAME"), KeyImpl.intern("EN_MARKETGOOD2_DETAIL"), KeyImpl.intern("MARKETGOOD2_MAXPRICE"), KeyImpl.intern("MARKETGOOD2_MINUNIT"), KeyImpl.intern("MARKETGOOD2_CHANGE"), KeyImpl.intern("EN_MARKETGOOD3"), KeyImpl.intern("S_GETVALUE_GOOD_3_NAME"), KeyImpl.intern("EN_MARKETGOOD3_DETAIL"), 
		KeyImpl.intern("MARKETGOOD3_MAXPRICE"), KeyImpl.intern("MARKETGOOD3_MINUNIT"), KeyImpl.intern("MARKETGOOD3_CHANGE"), KeyImpl.intern("EN_MARKETGOOD4"), KeyImpl.intern("S_GETVALUE_GOOD_4_NAME"), KeyImpl.intern("EN_MARKETGOOD4_DETAIL"), KeyImpl.intern("MARKETGOOD4_MAXPRICE"), KeyImpl.intern("MARKETGOOD4_MINUNIT"), 
		KeyImpl.intern("MARKETGOOD4_CHANGE"), KeyImpl.intern("EN_MARKETGOOD5"), KeyImpl.intern("S_GETVALUE_GOOD_5_NAME"), KeyImpl.intern("EN_MARKETGOOD5_DETAIL"), KeyImpl.intern("MARKETGOOD5_MAXPRICE"), KeyImpl.intern("MARKETGOOD5_MINUNIT"), KeyImpl.intern("MARKETGOOD5_CHANGE"), KeyImpl.intern("EN_MARKETGOOD6"), 
		KeyImpl.intern("S_GETVALUE_GOOD_6_NAME"), KeyImpl.intern("EN_MARKETGOOD6_DETAIL"), KeyImpl.intern("MARKETGOOD6_MAXPRICE"), KeyImpl.intern("MARKETGOOD6_MINUNIT"), KeyImpl.intern("MARKETGOOD6_CHANGE"), KeyImpl.intern("EN_MARKETGOOD9"), KeyImpl.intern("S_GETVALUE_GOOD_9_NAME"), KeyImpl.intern("EN_MARKETGOOD9_DETAIL"), 
		KeyImpl.intern("MARKETGOOD9_MAXPRICE"), KeyImpl.intern("MARKETGOOD9_MINUNIT"), KeyImpl.intern("MARKETGOOD9_CHANGE"), KeyImpl.intern("EN_MARKETGOOD12"), KeyImpl.intern("S_GETVALUE_GOOD_12_NAME"), KeyImpl.intern("EN_MARKETGOOD12_DETAIL"), KeyImpl.intern("MARKETGOOD12_MAXPRICE"), KeyImpl.intern("MARKETGOOD12_MINUNIT"), 
		KeyImpl.intern("MARKETGOOD12_CHANGE"), KeyImpl.intern("EN_MARKETGOOD21"), KeyImpl.intern("MARKETGOOD21"), KeyImpl.intern("EN_MARKETGOOD21_DETAIL"), KeyImpl.intern("MARKETGOOD21_MAXPRICE"), KeyImpl.intern("MARKETGOOD21_MINUNIT"), KeyImpl.intern("MARKETGOOD21_CHANGE"), KeyImpl.intern("EN_MARKETGOOD22"), 
		KeyImpl.intern("MARKETGOOD22"), KeyImpl.intern("EN_MARKETGOOD22_DETAIL"), KeyImpl.intern("MARKETGOOD22_MAXPRICE"), KeyImpl.intern("MARKETGOOD22_MINUNIT"), KeyImpl.intern("MARKETGOOD22_CHANGE"), KeyImpl.intern("EN_MARKETGOOD23"), KeyImpl.intern("MARKETGOOD23"), KeyImpl.intern("EN_MARKETGOOD23_DETAIL"), 
		KeyImpl.intern("MARKETGOOD23_MAXPRICE"), KeyImpl.intern("S_GC_GOOD_PRICE"), KeyImpl.intern("MARKETGOOD23_MINUNIT"), KeyImpl.intern("MARKETGOOD23_CHANGE"), KeyImpl.intern("EN_MARKETGOOD24"), KeyImpl.intern("MARKETGOOD24"), KeyImpl.intern("EN_MARKETGOOD24_DETAIL"), KeyImpl.intern("MARKETGOOD24_MAXPRICE"), 
		KeyImpl.intern("MARKETGOOD24_MINUNIT"), KeyImpl.intern("MARKETGOOD24_CHANGE"), KeyImpl.intern("RESTREE_R1"), KeyImpl.intern("RESTREE_R1_LIST"), KeyImpl.intern("RESTREE_R2"), KeyImpl.intern("RESTREE_R2_LIST"), KeyImpl.intern("RESTREE_R3"), KeyImpl.intern("RESTREE_R3_LIST"), 
		KeyImpl.intern("RESTREE_R4"), KeyImpl.intern("RESTREE_R4_LIST"), KeyImpl.intern("RESTREE_R5"), KeyImpl.intern("RESTREE_R5_LIST"), KeyImpl.intern("RESTREE_R6"), KeyImpl.intern("RESTREE_R6_LIST"), KeyImpl.intern("RESTREE_R7"), KeyImpl.intern("RESTREE_R7_LIST"), 
		KeyImpl.intern("RESTREE_R8"), KeyImpl.intern("RESTREE_R8_LIST"), KeyImpl.intern("RESTREE_R9"), KeyImpl.intern("RESTREE_R9_LIST"), KeyImpl.intern("RESTREE_R10"), KeyImpl.intern("RESTREE_R10_LIST"), KeyImpl.intern("REQTURN"), KeyImpl.intern("SHIPID"), 
		KeyImpl.intern("REQ1"), KeyImpl.intern("REQ2"), KeyImpl.intern("REQ3"), KeyImpl.intern("R1"), KeyImpl.intern("R2"), KeyImpl.intern("R3"), KeyImpl.intern("R4"), KeyImpl.intern("R5"), 
		KeyImpl.intern("R6"), KeyImpl.intern("FACTION"), KeyImpl.intern("SHIPCLASS"), KeyImpl.intern("RACE"), KeyImpl.intern("SELECTFLAG"), KeyImpl.intern("DIFFICULTY"), KeyImpl.intern("REQPAID"), KeyImpl.intern("REQACT"), 
		KeyImpl.intern("REQMISSION"), KeyImpl.intern("DETAIL1"), KeyImpl.intern("SHIPTYPE_R0_LIST"), KeyImpl.intern("SHIPTYPE_R1"), KeyImpl.intern("SHIPTYPE_R1_LIST"), KeyImpl.intern("SHIPTYPE_R2"), KeyImpl.intern("SHIPTYPE_R2_LIST"), KeyImpl.intern("SHIPTYPE_R3"), 
		KeyImpl.intern("SHIPTYPE_R3_LIST"), KeyImpl.intern("SHIPTYPE_R4"), KeyImpl.intern("SHIPTYPE_R4_LIST"), KeyImpl.intern("SHIPTYPE_R5"), KeyImpl.intern("SHIPTYPE_R5_LIST"), KeyImpl.intern("SHIPTYPE_R6"), KeyImpl.intern("SHIPTYPE_R6_LIST"), KeyImpl.intern("SHIPTYPE_R7"), 
		KeyImpl.intern("SHIPTYPE_R7_LIST"), KeyImpl.intern("SHIPTYPE_R8"), KeyImpl.intern("SHIPTYPE_R8_LIST"), KeyImpl.intern("SHIPTYPE_R9"), KeyImpl.intern("SHIPTYPE_R9_LIST"), KeyImpl.intern("TREEID"), KeyImpl.intern("PAYACCOUNT"), KeyImpl.intern("RANGE"), 
		KeyImpl.intern("WEAPON"), KeyImpl.intern("WEAPON1"), KeyImpl.intern("WEAPON2"), KeyImpl.intern("WEAPON3"), KeyImpl.intern("WEAPON4"), KeyImpl.intern("SHIELD1"), KeyImpl.intern("SHIELD2"), KeyImpl.intern("SHIELD3"), 
		KeyImpl.intern("SHIELD4"), KeyImpl.intern("HULL"), KeyImpl.intern("SCANNER"), KeyImpl.intern("POWER"), KeyImpl.intern("UPKEEP"), KeyImpl.intern("RETURNFIRE"), KeyImpl.intern("LONGRANGE"), KeyImpl.intern("AFIRE"), 
		KeyImpl.intern("DFIRE"), KeyImpl.intern("CAPTURE"), KeyImpl.intern("G1"), KeyImpl.intern("G2"), KeyImpl.intern("G3"), KeyImpl.intern("G4"), KeyImpl.intern("G5"), KeyImpl.intern("G6"), 
		KeyImpl.intern("PIC"), KeyImpl.intern("SHIPTYPE_LIST"), KeyImpl.intern("GETSHIP"), KeyImpl.intern("COUNTERSTART"), KeyImpl.intern("AT_TYPE1"), KeyImpl.intern("AT_TYPEE1"), KeyImpl.intern("AT_TYPE1_A"), KeyImpl.intern("AT_TYPE1_D"), 
		KeyImpl.intern("AT_TYPE1_HELP"), KeyImpl.intern("AT_TYPE2"), KeyImpl.intern("AT_TYPEE2"), KeyImpl.intern("AT_TYPE2_A"), KeyImpl.intern("AT_TYPE2_D"), KeyImpl.intern("AT_TYPE3"), KeyImpl.intern("AT_TYPEE3"), KeyImpl.intern("AT_TYPE3_A"), 
		KeyImpl.intern("AT_TYPE3_D"), KeyImpl.intern("AT_TYPE4"), KeyImpl.intern("AT_TYPEE4"), KeyImpl.intern("AT_TYPE4_A"), KeyImpl.intern("AT_TYPE4_D"), KeyImpl.intern("AT_TYPE5"), KeyImpl.intern("AT_TYPEE5"), KeyImpl.intern("AT_TYPE5_A"), 
		KeyImpl.intern("AT_TYPE5_D"), KeyImpl.intern("AT_TYPE6"), KeyImpl.intern("AT_TYPEE6"), KeyImpl.intern("AT_TYPE6_A"), KeyImpl.intern("AT_TYPE6_D"), KeyImpl.intern("ROWCOUNT"), KeyImpl.intern("COUNTRYCODE"), KeyImpl.intern("COUNTRYTIME"), 
		KeyImpl.intern("PLANET_CLASS"), KeyImpl.intern("PLANET_CLASSD"), KeyImpl.intern("PLANET_CLASS0"), KeyImpl.intern("PLANET_CLASSD0"), KeyImpl.intern("PLANET_CLASS1"), KeyImpl.intern("PLANET_CLASSD1"), KeyImpl.intern("PLANET_CLASS2"), KeyImpl.intern("PLANET_CLASSD2"), 
		KeyImpl.intern("PLANET_CLASS3"), KeyImpl.intern("PLANET_CLASSD3"), KeyImpl.intern("PLANET_CLASS4"), KeyImpl.intern("PLANET_CLASSD4"), KeyImpl.intern("PLANET_CLASS5"), KeyImpl.intern("PLANET_CLASSD5"), KeyImpl.intern("PLANET_CLASS6"), KeyImpl.intern("PLANET_CLASSD6"), 
		KeyImpl.intern("PLANET_CLASS7"), KeyImpl.intern("PLANET_CLASSD7"), KeyImpl.intern("PLANET_CLASS8"), KeyImpl.intern("PLANET_CLASSD8"), KeyImpl.intern("PLANET_CLASS9"), KeyImpl.intern("PLANET_CLASSD9"), KeyImpl.intern("MODINCOME"), 
		KeyImpl.intern("PLANETTYPE_SELECT"), KeyImpl.intern("DESC"), KeyImpl.intern("LVL"), KeyImpl.intern("SPECIALFLAG"), KeyImpl.intern("POP"), KeyImpl.intern("TAX"), KeyImpl.intern("COMMERCIAL"), KeyImpl.intern("AGRICULTURE"), 
		KeyImpl.intern("INDUSTRY"), KeyImpl.intern("MINING"), KeyImpl.intern("EXPLORE"), KeyImpl.intern("D_BLOCK"), KeyImpl.intern("DIGRATE"), KeyImpl.intern("LVLRAW"), KeyImpl.intern("LANDMIN"), KeyImpl.intern("LANDMAX"), 
		KeyImpl.intern("OREMIN"), KeyImpl.intern("OREMAX"), KeyImpl.intern("PLANETTYPE_LIST"), KeyImpl.intern("GETSTUFF"), KeyImpl.intern("ACT"), KeyImpl.intern("MISSIONREQ"), KeyImpl.intern("MISSIONFINISH"), KeyImpl.intern("REQVAR"), 
		KeyImpl.intern("REWARD1"), KeyImpl.intern("REWARD2"), KeyImpl.intern("REWARD2B"), KeyImpl.intern("REWARD3"), KeyImpl.intern("REWARD4"), KeyImpl.intern("REWARD4B"), KeyImpl.intern("LASTMISSION"), KeyImpl.intern("OPTIONFLAG"), 
		KeyImpl.intern("MUSICFILE"), KeyImpl.intern("MUSICFILE2"), KeyImpl.intern("MISSIONTEXT"), KeyImpl.intern("X_PROJECT"), KeyImpl.intern("PROJECT_FINDLIST"), KeyImpl.intern("EXPLOREFLAG"), KeyImpl.intern("CREDIT"), KeyImpl.intern("TURN"), 
		KeyImpl.intern("REQRES"), KeyImpl.intern("REQLEVEL"), KeyImpl.intern("INSTANTUSE"), KeyImpl.intern("REQPROJECT"), KeyImpl.intern("ACTIVATE"), KeyImpl.intern("PROJECT_FINDLEN"), KeyImpl.intern("COL_L"), KeyImpl.intern("EA_CLUSTER"), 
		KeyImpl.intern("BGPIC_MAIN"), KeyImpl.intern("BGPIC_LOGIN"), KeyImpl.intern("BGPIC_ABOUT"), KeyImpl.intern("BGPIC_ABOUTGC"), KeyImpl.intern("BGPIC_ABOUTUC"), KeyImpl.intern("BGPIC_EXIT"), KeyImpl.intern("BGPIC_INFO"), KeyImpl.intern("BGS1"), 
		KeyImpl.intern("BGSL1"), KeyImpl.intern("BGS2"), KeyImpl.intern("BGSL2"), KeyImpl.intern("BGS3"), KeyImpl.intern("BGSL3"), KeyImpl.intern("BGS4"), KeyImpl.intern("BGSL4"), KeyImpl.intern("BGS5"), 
		KeyImpl.intern("BGSL5"), KeyImpl.intern("BGS6"), KeyImpl.intern("BGSL6"), KeyImpl.intern("BGS7"), KeyImpl.intern("BGSL7"), KeyImpl.intern("BGS8"), KeyImpl.intern("BGSL8"), KeyImpl.intern("BGS9"), 
		KeyImpl.intern("BGSL9"), KeyImpl.intern("BGS10"), KeyImpl.intern("BGSL10"), KeyImpl.intern("BGS11"), KeyImpl.intern("BGSL11"), KeyImpl.intern("BGS12"), KeyImpl.intern("BGSL12"), KeyImpl.intern("BGS13"), 
		KeyImpl.intern("BGSL13"), KeyImpl.intern("BGS14"), KeyImpl.intern("BGSL14"), KeyImpl.intern("BGS15"), KeyImpl.intern("BGSL15"), KeyImpl.intern("BGS16"), KeyImpl.intern("BGSL16"), KeyImpl.intern("BGS17"), 
		KeyImpl.intern("BGSL17"), KeyImpl.intern("BGS18"), KeyImpl.intern("BGSL18"), KeyImpl.intern("BGS19"), KeyImpl.intern("BGSL19"), KeyImpl.intern("BGS20"), KeyImpl.intern("BGSL20"), KeyImpl.intern("BGS21"), 
		KeyImpl.intern("BGSL21"), KeyImpl.intern("BGS22"), KeyImpl.intern("BGSL22"), KeyImpl.intern("BGS23"), KeyImpl.intern("BGSL23"), KeyImpl.intern("BGS201"), KeyImpl.intern("BGSL201"), KeyImpl.intern("BGS202"), 
		KeyImpl.intern("BGSL202"), KeyImpl.intern("BGS203"), KeyImpl.intern("BGSL203"), KeyImpl.intern("BGS204"), KeyImpl.intern("BGSL204"), KeyImpl.intern("CODE"), KeyImpl.intern("BCODE"), KeyImpl.intern("BCODE2"), 
		KeyImpl.intern("LANGMAX"), KeyImpl.intern("PUBLICPAGE_MAIN"), KeyImpl.intern("PUBLICPAGE_ABOUT"), KeyImpl.intern("PUBLICPAGE_SIGNUP"), KeyImpl.intern("SERVERSTARTFLAG"), KeyImpl.intern("ALLOWLOGIN"), KeyImpl.intern("SERVERSTARTLAST"), 
		};
	}
}
