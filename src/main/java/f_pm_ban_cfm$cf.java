/*
 * Shows and edits the signed-in user's private-message ignore list. The list is a comma-separated
 * string of numeric user ids, kept in session.PM_BAN and in the pm_ban column of the user table.
 * call first loads that column into the session when the session lacks it. It then handles either
 * url.ADD (check, cap at 50 characters, append, write back) or url.DEL (remove, recheck, write
 * back), and ends by listing each stored user with an online marker and a delete link. Every
 * database step borrows a pooled cfquery tag whose body text becomes the SQL, and every scope name
 * comes from keys, which the constructor fills before call can run.
 */
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListDeleteAt;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.query.ValueList;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.JSStringFormat;
import lucee.runtime.functions.string.Len;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * The runtime runs call once per request; the function and thread hooks do nothing because udfs is
 * set to an empty array.
 */
public final class f_pm_ban_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	/**
	 * Interned scope keys read only by array index in call, so reordering initKeys silently
	 * changes which variable each access reads.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	public f_pm_ban_cfm$cf(PageSource ps) {
		// initKeys has to run before call, because call indexes keys directly and a null array
		// would fail on the first variable access.
		initKeys();
		this.imports = new ImportDefintion[0];
		// With no function properties, udfCall and udfDefaultValue are never asked to dispatch to
		// a page function.
		udfs=new UDFProperties[0];
		this.setPageSource(ps);
	}

	@Override
	public final long getVersion() {
		return -3667992527742311643L;
	}

	public final ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}

	@Override
	public final long getSourceLastModified() {
		return 1584228948416L;
	}

	@Override
	public final long getSourceLength() {
		return 3640L;
	}

	@Override
	public final long getCompileTime() {
		return 1586945742358L;
	}

	public final int getHash() {
		return -414804567;
	}

	public final Object call(PageContext pc) throws Throwable {
		pc.outputStart();
		try{
			pc.write("<font class=ft>");
			// The label is an application variable named by a fixed prefix joined to the XW value
			// and resolved at run time by Evaluate; every visible label is looked up this way, so
			// a missing language entry raises an error here.
			pc.write(Caster.toString(Evaluate.call(pc, new Object[]{("application.langc1770_" + Caster.toString(pc.us().get(keys[0])))})));
			pc.write("</font><br><br>");
		}finally{
			pc.outputEnd();
		}
		pc.write("\r\n\r\n");
		// ParameterExists gives a boolean, and comparing it with "NO" holds only when
		// session.PM_BAN is absent, so the column is read once per session and later requests use
		// the session copy.
		if (Operator.compare(ParameterExists.call(pc, "session.PM_BAN"), "NO") == 0) {
			pc.write("\r\n\t");
			// /var/www/html/ucc/f_pm_ban.cfm:4
			pc.outputStart();
			try{
				Query cfQuery;
				// The tag instance is borrowed from the page context pool and must be handed back
				// through reuse in the finally block, even when the query fails.
				cfQuery = (Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_pm_ban.cfm:4");
				try{
					cfQuery.hasBody(true);
					cfQuery.setDatasource(pc.us().get(keys[1]));
					cfQuery.setName("user");
					int docode = cfQuery.doStartTag();
					if (docode != Tag.SKIP_BODY) {
						pc.initBody(cfQuery, docode);
						try{
							do{
								// Text written inside the body loop is collected by the tag as the
								// SQL statement; writePSQ puts the session USERID value into that
								// text.
								pc.write("select pm_ban from `user` where id=");
								pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[2])));
							}while(cfQuery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
						}catch(Throwable _t){
							cfQuery.doCatch(_t);
						}finally{
							if(docode!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
							cfQuery.doFinally();
						}
					}
					// doEndTag runs the statement and stores the result under the name set above;
					// a SKIP_PAGE result aborts the rest of the page.
					if (cfQuery.doEndTag()==Tag.SKIP_PAGE)
						throw Abort.newInstance(Abort.SCOPE_PAGE);
				}finally{
					((PageContextImpl)pc).reuse(cfQuery);
				}
			}finally{
				pc.outputEnd();
			}
			pc.write("\r\n\t");
			// Reading a column from the user query without a row index takes the current row,
			// which is the first row here.
			pc.sessionScope().set(keys[3], pc.get(pc.us().getCollection(KeyConstants._USER), keys[3]));
			pc.write("\r\n");
		}
		pc.write("\r\n\r\n");
		if (ParameterExists.call(pc, "url.ADD")) {
			pc.write("\r\n\t");
			// A non-empty list is first cut down to ids still found in the user table: the ui
			// query returns only existing ids and ValueList rebuilds the string, so "3,99" becomes
			// "3" when user 99 no longer exists.
			if (Operator.compare(Len.call(pc, pc.sessionScope().get(keys[3])), 0D) > 0) {
				pc.write("\r\n\t\t");
				// /var/www/html/ucc/f_pm_ban.cfm:10
				pc.outputStart();
				try{
					Query cfQuery;
					cfQuery = (Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_pm_ban.cfm:10");
					try{
						cfQuery.hasBody(true);
						cfQuery.setDatasource(pc.us().get(keys[1]));
						cfQuery.setName("ui");
						int docode = cfQuery.doStartTag();
						if (docode != Tag.SKIP_BODY) {
							pc.initBody(cfQuery, docode);
							try{
								do{
									pc.write("select id from `user` where id in (");
									pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
									pc.write(")");
								}while(cfQuery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
							}catch(Throwable _t){
								cfQuery.doCatch(_t);
							}finally{
								if(docode!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
								cfQuery.doFinally();
							}
						}
						if (cfQuery.doEndTag()==Tag.SKIP_PAGE)
							throw Abort.newInstance(Abort.SCOPE_PAGE);
					}finally{
						((PageContextImpl)pc).reuse(cfQuery);
					}
				}finally{
					pc.outputEnd();
				}
				pc.write("\r\n\t\t");
				pc.sessionScope().set(
				keys[3],
				ValueList.call(pc, Caster.toQueryColumn(pc.getCollection(pc.us().getCollection(keys[4]), KeyConstants._ID), pc), ","));
				pc.write("\r\n\t");
			}
			pc.write("\r\n\t");
			// ListFind returns a 1-based position and any non-zero position counts as true, so an
			// id already listed takes the empty branch and nothing changes; with list "3,8" and
			// ADD=8 the search string "3,8," finds 8 at position 2.
			if (Caster.toBooleanValue(ListFind.call(
					pc,
					(Caster.toString(pc.sessionScope().get(keys[3]))) + (","),
					Caster.toString(pc.urlScope().get(keys[5])),
					","))) {
				pc.write("\r\n\t");
			}
			else if (Operator.compare(IsNumeric.call(pc, pc.urlScope().get(keys[5])), "NO") == 0 || Operator.ct(pc.urlScope().get(keys[5]), " ")) {
				pc.write("\r\n\t");
			}
			else {
				pc.write("\r\n\t\t");
				// /var/www/html/ucc/f_pm_ban.cfm:16
				pc.outputStart();
				try{
					Query cfQuery;
					cfQuery = (Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_pm_ban.cfm:16");
					try{
						cfQuery.hasBody(true);
						cfQuery.setDatasource(pc.us().get(keys[1]));
						cfQuery.setName("ut");
						int docode = cfQuery.doStartTag();
						if (docode != Tag.SKIP_BODY) {
							pc.initBody(cfQuery, docode);
							try{
								do{
									pc.write("select id from `user` where id=");
									pc.writePSQ(Caster.toString(pc.urlScope().get(keys[5])));
								}while(cfQuery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
							}catch(Throwable _t){
								cfQuery.doCatch(_t);
							}finally{
								if(docode!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
								cfQuery.doFinally();
							}
						}
						if (cfQuery.doEndTag()==Tag.SKIP_PAGE)
							throw Abort.newInstance(Abort.SCOPE_PAGE);
					}finally{
						((PageContextImpl)pc).reuse(cfQuery);
					}
				}finally{
					pc.outputEnd();
				}
				pc.write("\r\n\t\t");
				// A positive record count from ut confirms the id exists in the user table; an
				// unknown id leaves the list and the database unchanged.
				if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(keys[6])), 0D) > 0) {
					pc.write("\r\n\t\t\t");
					// The 50-character cap is measured on the list after appending, leading comma
					// included: an empty list with ADD=7 measures ",7" (2), while a 48-character
					// list plus ",123" measures 52 and sets ERRORMSG instead of updating.
					if (Operator.compare(
							Len.call(
									pc,
									(Caster.toString(pc.sessionScope().get(keys[3])) + (",")) + (Caster.toString(pc.urlScope().get(keys[5])))),
							50D) > 0) {
						pc.write("\r\n\t\t\t\t");
						pc.us().set(
						keys[7],
						Evaluate.call(pc, new Object[]{("application.langd279_" + Caster.toString(pc.us().get(keys[0])))}));
						pc.write("\r\n\t\t\t\t\r\n\t\t\t");
					}
					else{
						pc.write("\r\n\t\t\t\t");
						// An empty list takes the bare id, so the stored string never begins with
						// a comma.
						if (Operator.compare(pc.sessionScope().get(keys[3]), "") == 0) {
							pc.write("\r\n\t\t\t\t\t");
							pc.sessionScope().set(keys[3], pc.urlScope().get(keys[5]));
							pc.write("\r\n\t\t\t\t");
						}
						else{
							pc.write("\r\n\t\t\t\t\t");
							pc.sessionScope().set(
							keys[3],
							(Caster.toString(pc.sessionScope().get(keys[3])) + (",")) + (Caster.toString(pc.urlScope().get(keys[5]))));
							pc.write("\r\n\t\t\t\t");
						}
						pc.write("\r\n\t\t\t\t");
						// /var/www/html/ucc/f_pm_ban.cfm:27
						pc.outputStart();
						try{
							Query cfQuery;
							cfQuery = (Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_pm_ban.cfm:27");
							try{
								cfQuery.hasBody(true);
								cfQuery.setDatasource(pc.us().get(keys[1]));
								// This update has no result name, so it stores nothing in the
								// page; it copies the new session list into pm_ban for the
								// session's USERID.
								int docode = cfQuery.doStartTag();
								if (docode != Tag.SKIP_BODY) {
									pc.initBody(cfQuery, docode);
									try{
										do{
											pc.write("update `user` set pm_ban='");
											pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
											pc.write("' where id=");
											pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[2])));
										}while(cfQuery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
									}catch(Throwable _t){
										cfQuery.doCatch(_t);
									}finally{
										if(docode!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
										cfQuery.doFinally();
									}
								}
								if (cfQuery.doEndTag()==Tag.SKIP_PAGE)
									throw Abort.newInstance(Abort.SCOPE_PAGE);
							}finally{
								((PageContextImpl)pc).reuse(cfQuery);
							}
						}finally{
							pc.outputEnd();
						}
						pc.write("\r\n\t\t\t\t");
						pc.outputStart();
						try{
							pc.write("<b>");
							// The confirmation is written only after the update has finished, so
							// an error in the update leaves it out.
							pc.write(Caster.toString(Evaluate.call(pc, new Object[]{("application.langd280_" + Caster.toString(pc.us().get(keys[0])))})));
							pc.write("</b><br><br>");
						}finally{
							pc.outputEnd();
						}
						pc.write("\r\n\t\t\t");
					}
					pc.write("\r\n\t\t");
				}
				pc.write("\r\n\t");
			}
			pc.write("\r\n");
		}
		else if (ParameterExists.call(pc, "url.DEL")) {
			pc.write("\r\n\t");
			// Same input check as the add branch in positive form: nct holds when the value does
			// not contain a space.
			if ((IsNumeric.call(pc, pc.urlScope().get(keys[8])) && Operator.nct(pc.urlScope().get(keys[8]), " "))) {
				pc.write("\r\n\t\t");
				// Only an id already on the list goes on; any other DEL value leaves the session,
				// the database and the output unchanged.
				if (Operator.compare(
						ListFind.call(
								pc,
								(Caster.toString(pc.sessionScope().get(keys[3]))) + (","),
								Caster.toString(pc.urlScope().get(keys[8])),
								","),
						0D) > 0) {
					pc.write("\r\n\t\t\t");
					// ListDeleteAt takes the position from a second ListFind on the list without
					// the trailing comma; list "3,8,12" with DEL=8 gives position 2 and leaves
					// "3,12".
					pc.sessionScope().set(
					keys[3],
					ListDeleteAt.call(
							pc,
							Caster.toString(pc.sessionScope().get(keys[3])),
							ListFind.call(pc, Caster.toString(pc.sessionScope().get(keys[3])), Caster.toString(pc.urlScope().get(keys[8])), ","),
							","));
					pc.write("\r\n\t\t\t");
					// An empty list after deletion skips the recheck, since an empty in () clause
					// cannot be queried.
					if (Operator.compare(Len.call(pc, pc.sessionScope().get(keys[3])), 0D) > 0) {
						pc.write("\r\n\t\t\t\t");
						// /var/www/html/ucc/f_pm_ban.cfm:37
						pc.outputStart();
						try{
							Query cfQuery;
							cfQuery = (Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_pm_ban.cfm:37");
							try{
								cfQuery.hasBody(true);
								cfQuery.setDatasource(pc.us().get(keys[1]));
								cfQuery.setName("ui");
								int docode = cfQuery.doStartTag();
								if (docode != Tag.SKIP_BODY) {
									pc.initBody(cfQuery, docode);
									try{
										do{
											pc.write("select id from `user` where id in (");
											pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
											pc.write(")");
										}while(cfQuery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
									}catch(Throwable _t){
										cfQuery.doCatch(_t);
									}finally{
										if(docode!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
										cfQuery.doFinally();
									}
								}
								if (cfQuery.doEndTag()==Tag.SKIP_PAGE)
									throw Abort.newInstance(Abort.SCOPE_PAGE);
							}finally{
								((PageContextImpl)pc).reuse(cfQuery);
							}
						}finally{
							pc.outputEnd();
						}
						pc.write("\r\n\t\t\t\t");
						pc.sessionScope().set(
						keys[3],
						ValueList.call(pc, Caster.toQueryColumn(pc.getCollection(pc.us().getCollection(keys[4]), KeyConstants._ID), pc), ","));
						pc.write("\r\n\t\t\t");
					}
					pc.write("\r\n\t\t\t");
					// /var/www/html/ucc/f_pm_ban.cfm:40
					pc.outputStart();
					try{
						Query cfQuery;
						// This update runs whether or not the list became empty, so removing the
						// last id stores an empty pm_ban.
						cfQuery = (Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_pm_ban.cfm:40");
						try{
							cfQuery.hasBody(true);
							cfQuery.setDatasource(pc.us().get(keys[1]));
							int docode = cfQuery.doStartTag();
							if (docode != Tag.SKIP_BODY) {
								pc.initBody(cfQuery, docode);
								try{
									do{
										pc.write("update `user` set pm_ban='");
										pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
										pc.write("' where id=");
										pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[2])));
									}while(cfQuery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
								}catch(Throwable _t){
									cfQuery.doCatch(_t);
								}finally{
									if(docode!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
									cfQuery.doFinally();
								}
							}
							if (cfQuery.doEndTag()==Tag.SKIP_PAGE)
								throw Abort.newInstance(Abort.SCOPE_PAGE);
						}finally{
							((PageContextImpl)pc).reuse(cfQuery);
						}
					}finally{
						pc.outputEnd();
					}
					pc.write("\r\n\t\t\t");
					pc.outputStart();
					try{
						pc.write("<b>");
						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{("application.langd856_" + Caster.toString(pc.us().get(keys[0])))})));
						pc.write("</b><br><br>");
					}finally{
						pc.outputEnd();
					}
					pc.write("\r\n\t\t");
				}
				pc.write("\r\n\t");
			}
			pc.write("\r\n");
		}
		pc.write("\r\n\r\n");
		pc.outputStart();
		try{
			pc.write("\r\n<table cellspacing=0 cellpadding=0 border=0 width=40%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0><td>&nbsp;");
			pc.write(Caster.toString(Evaluate.call(pc, new Object[]{("application.langc1771_" + Caster.toString(pc.us().get(keys[0])))})));
			pc.write("</td><Td width=1%></td></tr>\r\n");
			// An empty list shows the empty message and skips the name lookup entirely.
			if (Operator.compare(pc.sessionScope().get(keys[3]), "") == 0) {
				pc.write("\r\n<tr class=tb1><Td colspan=2 align=center>&nbsp;<br>");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{("application.langc1772_" + Caster.toString(pc.us().get(keys[0])))})));
				pc.write("<Br>&nbsp;</td></tr>\r\n");
			}
			else{
				pc.write("\r\n");
				// /var/www/html/ucc/f_pm_ban.cfm:52
				pc.outputStart();
				try{
					Query cfQuery;
					cfQuery = (Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_pm_ban.cfm:52");
					try{
						cfQuery.hasBody(true);
						cfQuery.setDatasource(pc.us().get(keys[1]));
						cfQuery.setName("get");
						int docode = cfQuery.doStartTag();
						if (docode != Tag.SKIP_BODY) {
							pc.initBody(cfQuery, docode);
							try{
								do{
									pc.write("select id,nic from `user` where id in (");
									pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[3])));
									pc.write(")");
								}while(cfQuery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
							}catch(Throwable _t){
								cfQuery.doCatch(_t);
							}finally{
								if(docode!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
								cfQuery.doFinally();
							}
						}
						if (cfQuery.doEndTag()==Tag.SKIP_PAGE)
							throw Abort.newInstance(Abort.SCOPE_PAGE);
					}finally{
						((PageContextImpl)pc).reuse(cfQuery);
					}
				}finally{
					pc.outputEnd();
				}
				pc.write("\r\n");
				// The cursor of get is tracked per page context id, so the row saved here is put
				// back in the finally block after the loop.
				lucee.runtime.type.Query get = pc.getQuery("get");
				int pcId=pc.getId();
				int savedRow=get.getCurrentrow(pcId);
				if(get.getRecordcount()>0) {
					NumberIterator iterator = NumberIterator.load(1, get.getRecordcount());
				    // addQuery places the query ahead of normal variable lookup, so NIC and ID
				    // below resolve to the current row's columns; removeQuery in the finally block
				    // must pair with it.
				    pc.us().addQuery(get);
				    int lastRow = 1-1;
					try{
						// Rows are visited from 1 to the record count, and the loop also stops as
						// soon as go cannot move the cursor to the next row.
						while(iterator.isValid(lastRow+1) && get.go(iterator.current(),pcId)) {
							lastRow=iterator.current();
							pc.write("\r\n<tr class=tb1><td>&nbsp;");
							pc.write(Caster.toString(pc.us().get(keys[9])));
							pc.write(" ");
							Lock cfLock;
							// A read-only lock named from the application name and this row's id,
							// waiting up to 20 seconds, guards reading that user's online tracking
							// entry.
							cfLock = (Lock) ((PageContextImpl)pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f_pm_ban.cfm:54");
							try{
								cfLock.setName(Caster.toString(pc.applicationScope().get(keys[10])) + ("_useronline_") + (Caster.toString(pc.us().get(KeyConstants._ID))));
								cfLock.setType("ReadOnly");
								cfLock.setTimeout("20");
								cfLock.setId("50478");
								int docode = cfLock.doStartTag();
								if (docode != Tag.SKIP_BODY) {
									pc.initBody(cfLock, docode);
									try{
										do{
											// The marker appears only when
											// application.SessionTracker_user_<ID>_datetime exists
											// and is at most 30 minutes old; DateDiff with "n"
											// counts whole minutes, so a stamp from 31 minutes ago
											// hides it.
											if (IsDefined.call(
													pc,
													(("application.SessionTracker_user_" + Caster.toString(pc.us().get(KeyConstants._ID)))) + ("_datetime"))
													&& Operator.compare(
															DateDiff.call(
																	pc,
																	"n",
																	Caster.toDate(Evaluate.call(
																			pc,
																			new Object[]{(("application.SessionTracker_user_" + Caster.toString(pc.us().get(KeyConstants._ID)))) + ("_datetime")}), pc.getTimeZone()),
																	Now.call(pc)),
															30D) <= 0) {
												pc.write("<img src=");
												pc.write(Caster.toString(pc.us().get(keys[11])));
												pc.write("letter_a.gif>");
											}
										}while(cfLock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
									}catch(Throwable _t){
										cfLock.doCatch(_t);
									}finally{
										if(docode!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
										cfLock.doFinally();
									}
								}
								if (cfLock.doEndTag()==Tag.SKIP_PAGE)
									throw Abort.newInstance(Abort.SCOPE_PAGE);
							}finally{
								((PageContextImpl)pc).reuse(cfLock);
							}
							// The link reloads the FRF page with the RANURL value followed by
							// f=pm_ban&del=<ID>, which the delete branch handles on the next
							// request.
							pc.write("</td><Td>&nbsp;<a href=# onclick=\"document.location='");
							pc.write(Caster.toString(pc.us().get(keys[12])));
							pc.write("?");
							// the request parameter ends up inside a quoted JS string within an HTML attribute
							pc.write(HTMLEditFormat.call(pc, JSStringFormat.call(pc, Caster.toString(pc.urlScope().get(keys[13])))));
							pc.write("f=pm_ban&del=");
							pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
							pc.write("';\" class=fs>");
							pc.write(Caster.toString(Evaluate.call(pc, new Object[]{("application.langc1773_" + Caster.toString(pc.us().get(keys[0])))})));
							pc.write("</a>&nbsp;</td></tr>\r\n");
						}
					}finally {
						// Restoring the saved row and removing the query in this order leaves the
						// cursor and the variable lookup as they were before the loop, even after
						// an error.
						get.go(savedRow,pcId);
						pc.us().removeQuery();
						// The iterator came from a pool through load and goes back through release
						// here.
						NumberIterator.release(iterator);
					}
				}
				pc.write("\r\n");
			}
			pc.write("\r\n</table></td></tr></table>\r\n");
		}finally{
			pc.outputEnd();
		}
		pc.write("\r\n");
		pc.outputStart();
		try{
			// The help box takes its arrow image from the IDIR prefix, the same image path used
			// for the online marker.
			pc.write("<br><br><table width=30% class=tranbox><tr class=tranbox2><td class=fs><font class=cy>Related help topics</font><br><a href=/wiki/?/v/Private_Message target=_blank><img src=");
			pc.write(Caster.toString(pc.us().get(keys[11])));
			pc.write("b_arrowright.gif> Ignore List</a></td></tr></table><br>");
		}finally{
			pc.outputEnd();
		}
		// All output has already gone through pc.write, so the page returns no value.
		return null;
	}
	@Override
	public final Object udfCall(PageContext pc,UDF udf,int udfIndex) throws Throwable {
		// The page defines no functions, so there is nothing to call for any index.
		return null;
	}
	@Override
	public final void threadCall(PageContext pc,int threadIndex) throws Throwable {}

	@Override
	public final Object udfDefaultValue(PageContext pc,int udfIndex,int argIndex,Object defaultValue) {
		// No function has argument defaults here, so the caller's value is returned unchanged.
		return defaultValue;
	}
	private final void initKeys() {
		// Each position matches the index used in call; keys[3], PM_BAN, names both the session
		// variable and the user table column.
		keys = new Collection.Key[]{
			KeyImpl.intern("XW"),// 0
			KeyImpl.intern("DS"),// 1
			KeyImpl.intern("USERID"),// 2
			KeyImpl.intern("PM_BAN"),// 3
			KeyImpl.intern("UI"),// 4
			KeyImpl.intern("ADD"),// 5
			KeyImpl.intern("UT"),// 6
			KeyImpl.intern("ERRORMSG"),// 7
			KeyImpl.intern("DEL"),// 8
			KeyImpl.intern("NIC"),// 9
			KeyImpl.intern("APPLICATIONNAME"),// 10
			KeyImpl.intern("IDIR"),// 11
			KeyImpl.intern("FRF"),// 12
			KeyImpl.intern("RANURL")// 13
		};
	}
}
