/*
 * Renders one request of a private-message box page. It settles url.box, refreshes per-visitor
 * session and client flags, optionally deletes the user's messages, then lists up to MAXROW
 * messages as an HTML form table with paging links. Control runs top to bottom through call(), and
 * later steps read unscoped variables set earlier: MAXROW fixes both the SQL LIMIT and when a
 * next-page link appears, READLIST is gathered while rows are written and feeds the delread
 * script, and NX is overwritten with each row id so the last one becomes the next page's cursor.
 * Box 9 lists messages the user sent, matched on userfrom; any other box lists messages sent to
 * the user. Text labels come from application variables whose names join a langc prefix with the
 * XW value.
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
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListAppend;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.WriteOutput;
import lucee.runtime.functions.query.ValueList;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Query;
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
 * Page class whose real work is all in call(); it declares no functions or threads, so the UDF and
 * thread hooks below are empty stubs.
 */
public final class f_pm_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports = new ImportDefintion[]{};
	/**
	 * Interned scope keys filled by initKeys and read by position, so keys[15] is BOX and keys[22]
	 * is GETMSG; reordering the array would point every lookup at a different variable.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * initKeys must run before call() can work, because every scope access indexes into keys; the
	 * page declares no UDFs, hence the empty properties array.
	 */
	public f_pm_cfm$cf(PageSource ps) {
		initKeys();
		this.udfs = new UDFProperties[]{};
		setPageSource(ps);
	}

	/**
	 * Fixed metadata returned as constants; nothing in this class computes or checks these values.
	 */
	public final long getVersion() {
		return -3667992527742311643L;
	}

	/**
	 * Returns a fresh empty array on each call rather than the imports field; both are empty, so
	 * the page has no import definitions.
	 */
	public final ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[]{};
	}

	public final long getSourceLastModified() {
		return 1584228945936L;
	}

	public final long getSourceLength() {
		return 9116L;
	}

	public final long getCompileTime() {
		return 1586422137988L;
	}

	public final int getHash() {
		return 1123977866;
	}


	/**
	 * Writes the whole page to pageContext and returns null. Each outputStart is paired with
	 * outputEnd in a finally block, so the output state stays balanced when a query, a lock or an
	 * Abort throws.
	 */
	public final Object call(PageContext pageContext) throws Throwable {
		PageContextImpl pci=(PageContextImpl) pageContext;
		// cfparam url.box, defaulting to "0"
		Object box=VariableInterpreter.getVariableEL(pageContext, "url.box", NullSupportHelper.NULL(pageContext));
		// When url.box is absent the lookup returns the runtime's null sentinel, which is compared
		// by identity; the value then becomes the string "0" with useDefault set and subparam
		// stores it, so every later url.box comparison sees 0 for a bare request and box 0 is the
		// default view.
		boolean useDefault=false;
		if(NullSupportHelper.NULL(pageContext)==box) {
			box="0";
			useDefault=true;
		}
		pci.subparam("any","url.box",box,Double.NaN,Double.NaN,null,-1,useDefault);

		pageContext.write("\r\n\r\n");

		// The condition is constant, so this block runs on every request and sets PLAYMUSIC to 2
		// before anything else.
		if(1!=0) {
		  pageContext.us().set(keys[0],ConstantsDouble._2);
		  // Runs only when both session keys exist. The seconds since BGMUSICL are compared with
		  // application.bgsl<BGMUSIC>, which is looked up by name through Evaluate. Example:
		  // BGMUSIC 3, last play 100 seconds ago and application.bgsl3 of 90 give 100 > 90, so the
		  // player markup is written; at 90 seconds or fewer nothing happens.
		  if(ParameterExists.call(pageContext, "session.BGMUSICL") && ParameterExists.call(pageContext, "session.BGMUSIC")) {
			// replay the background music once its interval has elapsed
			if(Operator.compare(DateDiff.call(pageContext, "s", Caster.toDate(pageContext.sessionScope().get(keys[1]),pageContext.getTimeZone()), Now.call(pageContext)),Evaluate.call(pageContext, new Object[]{"application.bgsl"+Caster.toString(pageContext.sessionScope().get(keys[2]))}))>0) {
				// Resetting BGMUSICL to now restarts the interval, so the music markup is written
				// at most once per interval.
				pageContext.sessionScope().set(keys[1],Now.call(pageContext));
				pageContext.sessionScope().set(keys[2],pageContext.sessionScope().get(keys[2]));
				// A client MUSICFLAG of 2 selects OBJECT/EMBED media-player markup, and any other
				// value gets a bare autostart embed. Both take their file from IDIR followed by
				// application.bgs<BGMUSIC>, and both replace the content of the m0 element in the
				// top window.
				if(Operator.compare(pageContext.clientScope().get(keys[3]),2.0)==0) {
					WriteOutput.call(pageContext, "<script>top.document.getElementById('m0').innerHTML='<OBJECT ID=objMediaPlayer CLASSID=CLSID:22D6F312-B0F6-11D0-94AB-0080C74C7E95 width=0 height=0 TYPE=application/x-oleobject><PARAM NAME=FileName VALUE="+Caster.toString(pageContext.us().get(keys[4]))+Caster.toString(Evaluate.call(pageContext, new Object[]{"application.bgs"+Caster.toString(pageContext.sessionScope().get(keys[2]))}))+"><EMBED TYPE=application/x-mplayer2 SRC="+Caster.toString(pageContext.us().get(keys[4]))+Caster.toString(Evaluate.call(pageContext, new Object[]{"application.bgs"+Caster.toString(pageContext.sessionScope().get(keys[2]))}))+" NAME=objMediaPlayer currentposition=0width=0 height=0 ></EMBED></OBJECT>';</script>");
				}
				else{
					WriteOutput.call(pageContext, "<script>top.document.getElementById('m0').innerHTML='<embed src="+Caster.toString(pageContext.us().get(keys[4]))+Caster.toString(Evaluate.call(pageContext, new Object[]{"application.bgs"+Caster.toString(pageContext.sessionScope().get(keys[2]))}))+" autostart=True hidden=True loop=False height=0 width=0>';</script>");
				}
			}
		  }
		  pageContext.us().set(keys[5],ConstantsDouble._1);
		  // MAXROW is 20 when session PREMIUMFLAG equals 0 and 30 for any other value; it later
		  // becomes the SQL LIMIT and the threshold for offering a next page.
		  if(Operator.compare(pageContext.sessionScope().get(keys[6]),0.0)==0) {
			  pageContext.us().set(keys[7],ConstantsDouble._20);
		  }
		  else {
			  pageContext.us().set(keys[7],ConstantsDouble._30);
		  }
		  // Records this visit time in the client scope and resets two session markers; nothing
		  // else in this page reads PM_DATE, PM1 or PM2.
		  pageContext.clientScope().set(keys[8],Now.call(pageContext));
		  pageContext.sessionScope().set(keys[9],"class=res");
		  pageContext.sessionScope().set(keys[10],"");
		}
		pageContext.write("\r\n");
		pageContext.outputStart();
		try{
			pageContext.write("\r\n");
			// The navigation-bar script is written only when FRB1 is non-empty. Each of the five
			// links is FRF, a question mark, the encoded url.RANURL and then fixed parameters for
			// pm_p, box 0, box 9, pm_add and pm_ban; FRB1 is written after the href inside each
			// anchor tag.
			if(Operator.compare(pageContext.us().get(keys[11]),"")!=0) {
				pageContext.write("<script>top.document.getElementById('navbar2').innerHTML='<font class=cw><font class=fs>");
				pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc660_"+Caster.toString(pageContext.us().get(keys[12]))})));
				pageContext.write(" &nbsp;>&nbsp; <a href=");
				pageContext.write(Caster.toString(pageContext.us().get(keys[13])));
				pageContext.write("?");
				// The href value is unquoted, and RANURL passes through encodeForAttribute, so any
				// of its characters outside that method's kept set arrive as numeric entities.
				pageContext.write(encodeForAttribute(Caster.toString(pageContext.urlScope().get(keys[14]))));
				pageContext.write("f=pm_p&box=0 ");
				pageContext.write(Caster.toString(pageContext.us().get(keys[11])));
				pageContext.write(">");
				pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc661_"+Caster.toString(pageContext.us().get(keys[12]))})));
				pageContext.write("</a> &nbsp;.&nbsp; <a href=");
				pageContext.write(Caster.toString(pageContext.us().get(keys[13])));
				pageContext.write("?");
				pageContext.write(encodeForAttribute(Caster.toString(pageContext.urlScope().get(keys[14]))));
				pageContext.write("f=pm&box=0 ");
				pageContext.write(Caster.toString(pageContext.us().get(keys[11])));
				pageContext.write(">");
				pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1734_"+Caster.toString(pageContext.us().get(keys[12]))})));
				pageContext.write("</a> &nbsp;.&nbsp; <a href=");
				pageContext.write(Caster.toString(pageContext.us().get(keys[13])));
				pageContext.write("?");
				pageContext.write(encodeForAttribute(Caster.toString(pageContext.urlScope().get(keys[14]))));
				pageContext.write("f=pm&box=9 ");
				pageContext.write(Caster.toString(pageContext.us().get(keys[11])));
				pageContext.write(">");
				pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1735_"+Caster.toString(pageContext.us().get(keys[12]))})));
				pageContext.write("</a> &nbsp;.&nbsp; <a href=");
				pageContext.write(Caster.toString(pageContext.us().get(keys[13])));
				pageContext.write("?");
				pageContext.write(encodeForAttribute(Caster.toString(pageContext.urlScope().get(keys[14]))));
				pageContext.write("f=pm_add ");
				pageContext.write(Caster.toString(pageContext.us().get(keys[11])));
				pageContext.write(">");
				pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1736_"+Caster.toString(pageContext.us().get(keys[12]))})));
				pageContext.write("</a> &nbsp;.&nbsp; <a href=");
				pageContext.write(Caster.toString(pageContext.us().get(keys[13])));
				pageContext.write("?");
				pageContext.write(encodeForAttribute(Caster.toString(pageContext.urlScope().get(keys[14]))));
				pageContext.write("f=pm_ban ");
				pageContext.write(Caster.toString(pageContext.us().get(keys[11])));
				pageContext.write(">");
				pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1737_"+Caster.toString(pageContext.us().get(keys[12]))})));
				pageContext.write("</a>';</script>");
			}
			// Writes the heading label followed by a box name: box 0, 1 and 9 pick langc1739,
			// langc1740 and langc1741, and any other box value writes only the heading and the
			// dash.
			pageContext.write("\r\n\r\n<font class=ft>");
			pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1738_"+Caster.toString(pageContext.us().get(keys[12]))})));
			pageContext.write(" - ");
			if(Operator.compare(pageContext.urlScope().get(keys[15]),0.0)==0) {
				pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1739_"+Caster.toString(pageContext.us().get(keys[12]))})));
			}

			else if(Operator.compare(pageContext.urlScope().get(keys[15]),1.0)==0) {
				pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1740_"+Caster.toString(pageContext.us().get(keys[12]))})));
			}

			else if(Operator.compare(pageContext.urlScope().get(keys[15]),9.0)==0) {
				pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1741_"+Caster.toString(pageContext.us().get(keys[12]))})));
			}
			pageContext.write("</font><br><br>");
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n\r\n");
		// The form below posts with del=x in its action URL, so url.DEL marks a delete request.
		// ERRORFLAG starts at 1, and only a value of 0 runs the delete query.
		if(ParameterExists.call(pageContext, "url.DEL")) {
			pageContext.write("\r\n\t");
			pageContext.us().set(keys[16],ConstantsDouble._1);
			pageContext.write("\r\n\t");
			if(ParameterExists.call(pageContext, "form.DEL")) {
				pageContext.write("\r\n\t\t");
				// form.DEL qualifies only if, once trimmed, it is non-empty and contains no space
				// and no apostrophe. Example: ticking boxes 12 and 15 posts "12,15", which clears
				// the flag; "12, 15" keeps it at 1 and nothing is deleted.
				if(Operator.compare(Trim.call(pageContext, Caster.toString(pageContext.formScope().get(keys[17]))), "")!=0 && Operator.nct(pageContext.formScope().get(keys[17]), " ") && Operator.nct(pageContext.formScope().get(keys[17]), "'")) {
					pageContext.write("\r\n\t\t\t");
					pageContext.us().set(keys[16],ConstantsDouble._0);
					pageContext.write("\r\n\t\t");
				}
				pageContext.write("\r\n\t");
			}

			else if(ParameterExists.call(pageContext, "url.ID")) {
				pageContext.write("\r\n\t\t");
				pageContext.us().set(keys[16],ConstantsDouble._0);
				pageContext.write("\r\n\t");
			}
			pageContext.write("\r\n\r\n\t");
			if(Operator.compare(pageContext.us().get(keys[16]),0.0)==0) {
				pageContext.write("\r\n\t\t");
				pageContext.outputStart();
				try{
					// Custom-tag cycle shared by every query and lock in this page: a pooled
					// instance is taken with use, configured and started; when the body is
					// evaluated, initBody redirects the writes so the SQL text collects in the
					// tag, doAfterBody may repeat the body, errors go to doCatch, popBody and
					// doFinally always run, SKIP_PAGE from doEndTag aborts the page, and reuse
					// returns the instance to the pool even on failure.
					Query theTag=(Query) pci.use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_pm.cfm:42");
					try{
						theTag.hasBody(true);
						theTag.setDatasource(pageContext.us().get(keys[18]));
						int doIt = theTag.doStartTag();
						if(doIt!=Tag.SKIP_BODY){
							pageContext.initBody(theTag,doIt);
							try{
								do{
									pageContext.write("delete from user_pm where ");
									// url.ID takes precedence over form.DEL when a request carries
									// both.
									if(ParameterExists.call(pageContext, "url.ID")) {
										// fall back to id 0 for non-numeric ids
										if(Operator.compare(IsNumeric.call(pageContext, pageContext.urlScope().get(KeyConstants._ID)), "NO")==0 || Operator.ct(pageContext.urlScope().get(KeyConstants._ID), " ")) {
											// An id such as "abc" or "7 " is replaced by 0 in the
											// url scope itself, so the statement targets id 0 and
											// any later read of url.ID in this request also sees
											// 0.
											pageContext.urlScope().set(KeyConstants._ID,ConstantsDouble._0);
										}
										pageContext.write("id=");
										pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(KeyConstants._ID)));
										pageContext.write(" ");
									}

									else if(ParameterExists.call(pageContext, "form.DEL") && Operator.nct(pageContext.formScope().get(keys[17]), " ") && Operator.nct(pageContext.formScope().get(keys[17]), ")") && Caster.toString(pageContext.formScope().get(keys[17])).matches("[0-9]+(,[0-9]+)*")) {
										// The form list must be digits separated by single commas
										// with nothing else, such as "12,15,20"; it is then
										// written as an IN list.
										pageContext.write("id in (");
										pageContext.writePSQ(Caster.toString(pageContext.formScope().get(keys[17])));
										pageContext.write(")");
									}
									// Every delete is limited to rows whose userto is the session
									// USERID, so only messages addressed to the current user can
									// be removed, whichever box is being shown.
									pageContext.write(" and userto=");
									pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[19])));
								}while(theTag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
							}
							catch(Throwable t){theTag.doCatch(t);}
							finally{
								// Body content was pushed only when doStartTag asked for a
								// buffered body, so it is popped only in that case; with
								// EVAL_BODY_INCLUDE the writes went straight to the output.
								if(doIt!=Tag.EVAL_BODY_INCLUDE)
									pageContext.popBody();
								theTag.doFinally();
							}
						}
						// SKIP_PAGE from the end tag stops the rest of this page through an Abort
						// scoped to the page.
						if(theTag.doEndTag()==Tag.SKIP_PAGE)
							throw Abort.newInstance(Abort.SCOPE_PAGE);
					}
					finally {
						// reuse sits in its own finally so the pooled tag goes back even when that
						// Abort is thrown.
						pci.reuse(theTag);
					}
				} finally {
					pageContext.outputEnd();
				}
				pageContext.write("\r\n\t\t");
				// After the delete, the confirmation text from langc1742 is stored in ERRORMSG; it
				// is displayed further down only when the text has a length.
				pageContext.us().set(keys[20],Evaluate.call(pageContext, new Object[]{"application.langc1742_"+Caster.toString(pageContext.us().get(keys[12]))}));
				pageContext.write("\r\n\t\t\r\n\t");
			}
			pageContext.write("\r\n");
		}
		pageContext.write("\r\n\r\n");
		pageContext.outputStart();
		try{
			// getmsg fetches the visible page of messages, and its column names become unscoped
			// lookups inside the row loop further down.
			Query theTag=(Query) pci.use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_pm.cfm:48");
			try{
				theTag.hasBody(true);
				theTag.setDatasource(pageContext.us().get(keys[18]));
				theTag.setName("getmsg");
				int doIt = theTag.doStartTag();
				if(doIt!=Tag.SKIP_BODY){
					pageContext.initBody(theTag,doIt);
					try{
						do{
							pageContext.write("select id, newflag, replyflag, datetime, name, userfrom ");
							// Box 9 adds the recipient id, plus nicknames for sender and recipient
							// through correlated subqueries, and filters on userfrom; every other
							// box, including 0 and 1, runs the same userto query.
							if(Operator.compare(pageContext.urlScope().get(keys[15]),9.0)==0) {
								pageContext.write(",(select nic from `user` where id=userfrom) as userfromowner, userto, (select nic from `user` where id=userto) as usertoowner");
							}
							pageContext.write(" from user_pm where ");
							if(Operator.compare(pageContext.urlScope().get(keys[15]),9.0)==0) {
								pageContext.write("userfrom=");
								pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[19])));
							}

							else{
								pageContext.write("userto=");
								pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[19])));
							}
							pageContext.write(" ");
							// Paging cursor: a numeric url.NX without spaces restricts the query
							// to smaller ids. With id descending and LIMIT 0,MAXROW, a MAXROW of
							// 20 and nx=500 return the 20 newest messages whose id is below 500.
							if(ParameterExists.call(pageContext, "url.NX") && IsNumeric.call(pageContext, pageContext.urlScope().get(keys[21])) && Operator.nct(pageContext.urlScope().get(keys[21]), " ")) {
								pageContext.write("and id<");
								pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(keys[21])));
							}
							pageContext.write(" order by id desc LIMIT 0,");
							pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[7])));
						}while(theTag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
					}
					catch(Throwable t){theTag.doCatch(t);}
					finally{
						if(doIt!=Tag.EVAL_BODY_INCLUDE)
							pageContext.popBody();
						theTag.doFinally();
					}
				}
				if(theTag.doEndTag()==Tag.SKIP_PAGE)
					throw Abort.newInstance(Abort.SCOPE_PAGE);
			}
			finally {
				pci.reuse(theTag);
			}
		} finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n\r\n");
		// ParameterExists looks up the unscoped ERRORMSG, which this request sets only after a
		// delete; a length above 0 shows it in a boxed table.
		if(ParameterExists.call(pageContext, "ERRORMSG") && Operator.compare(Len.call(pageContext, pageContext.us().get(keys[20])),0.0)>0) {
			pageContext.outputStart();
			try{
				pageContext.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
				pageContext.write(Caster.toString(pageContext.us().get(keys[20])));
				pageContext.write("</td></tr></table></td></tr></table>&nbsp;<br>");
			} finally {
				pageContext.outputEnd();
			}
		}

		pageContext.write("\r\n\r\n");
		pageContext.outputStart();
		try{
			pageContext.write("\r\n<form action=");
			pageContext.write(Caster.toString(pageContext.us().get(keys[13])));
			pageContext.write("?");
			pageContext.write(encodeForAttribute(Caster.toString(pageContext.urlScope().get(keys[14]))));
			// Posting the form returns to this page with del=x and the current box, which triggers
			// the delete branch above; the ticked checkboxes arrive as form.DEL.
			pageContext.write("f=pm&del=x&box=");
			pageContext.write(encodeForAttribute(Caster.toString(pageContext.urlScope().get(keys[15]))));
			pageContext.write(" method=post name=sf>\r\n<table cellspacing=0 cellpadding=0 border=0 width=440><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0><td width=1% align=center><a href=# onclick=document.sf.submit(); class=fs>");
			pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1743_"+Caster.toString(pageContext.us().get(keys[12]))})));
			pageContext.write("</a></td><Td width=1% nowrap>");
			pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1744_"+Caster.toString(pageContext.us().get(keys[12]))})));
			pageContext.write("</td><Td width=1% nowrap>");
			// The third column is headed with langc1745 in box 9 and with langc1746 in every other
			// box, matching the recipient or sender shown in that column.
			if(Operator.compare(pageContext.urlScope().get(keys[15]),9.0)==0) {
				pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1745_"+Caster.toString(pageContext.us().get(keys[12]))})));
			}

			else{
				pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1746_"+Caster.toString(pageContext.us().get(keys[12]))})));
			}
			pageContext.write("</td><Td width=96%>");
			pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1747_"+Caster.toString(pageContext.us().get(keys[12]))})));
			pageContext.write("</td></tr>\r\n");
			// With no rows, a single row with the langc1748 text is written and the nickname
			// lookup, READLIST and row loop are skipped.
			if(Operator.compare(VariableUtilImpl.recordcount(pageContext, pageContext.us().getCollection(keys[22])),0.0)==0) {
				pageContext.write("\r\n<tr class=tb1><Td colspan=5 align=center>&nbsp;<br>");
				pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1748_"+Caster.toString(pageContext.us().get(keys[12]))})));
				pageContext.write("<br>&nbsp;</td></tr>\r\n");
			}

			else{
				pageContext.write("\r\n\t");
				// TEMPID collects every USERFROM value of getmsg as a comma list, repeats
				// included, for the nickname query; an empty list skips that query entirely.
				pageContext.us().set(keys[23],ValueList.call(pageContext, Caster.toQueryColumn( pageContext.getCollection(pageContext.us().getCollection(keys[22]),keys[24]),pageContext),","));
				pageContext.write("\r\n\t");
				if(Operator.compare(Len.call(pageContext, pageContext.us().get(keys[23])),0.0)!=0) {
					pageContext.write("\r\n\t\t");
					pageContext.outputStart();
					try{
						Query theTag=(Query) pci.use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_pm.cfm:61");
						try{
							theTag.hasBody(true);
							theTag.setDatasource(pageContext.us().get(keys[18]));
							theTag.setName("getnic");
							int doIt = theTag.doStartTag();
							if(doIt!=Tag.SKIP_BODY){
								pageContext.initBody(theTag,doIt);
								try{
									do{
										pageContext.write("select id, nic from `user` where id in (");
										pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[23])));
										pageContext.write(")");
									}while(theTag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
								}
								catch(Throwable t){theTag.doCatch(t);}
								finally{
									if(doIt!=Tag.EVAL_BODY_INCLUDE)
										pageContext.popBody();
									theTag.doFinally();
								}
							}
							if(theTag.doEndTag()==Tag.SKIP_PAGE)
								throw Abort.newInstance(Abort.SCOPE_PAGE);
						}
						finally {
							pci.reuse(theTag);
						}
					} finally {
						pageContext.outputEnd();
					}
					pageContext.write("\r\n\t\t");
					// store each sender's nickname as nic_<id>
					lucee.runtime.type.Query qry=pageContext.getQuery("getnic");
					// Loop over getnic: the current row is saved and the query is pushed onto the
					// unscoped lookup, so ID and NIC resolve to the current row's columns.
					// Example: a row with id 42 and nic ann creates nic_42 holding ann.
					int pcId=pageContext.getId();
					int savedRow=qry.getCurrentrow(pcId);
					if(qry.getRecordcount()>0) {
						int startRow=1;
						int endRow=qry.getRecordcount();
						NumberIterator it=NumberIterator.load(startRow,endRow);
						pageContext.us().addQuery(qry);
						try{
							// go moves the query cursor to each row number from 1 to the record
							// count, and the loop stops early if go fails.
							for(int row=startRow-1;it.isValid(row+1) && qry.go(it.current(),pcId);) {
								row=it.current();
								pageContext.setVariable("nic_" + Caster.toString(pageContext.us().get(KeyConstants._ID)),pageContext.us().get(keys[25]));
							}
						}
						finally{
							// The finally block restores the row that was current before the loop,
							// pops the query and releases the iterator even if a write fails.
							qry.go(savedRow,pcId);
							pageContext.us().removeQuery();
							NumberIterator.release(it);
						}
					}
					pageContext.write("\r\n\t");
				}
				pageContext.write("\r\n");
				// READLIST restarts empty before the rows are written, so it holds only ids from
				// this page.
				pageContext.us().set(keys[26],"");
				pageContext.write("\r\n");
				lucee.runtime.type.Query qry=pageContext.getQuery("getmsg");
				int pcId=pageContext.getId();
				int savedRow=qry.getCurrentrow(pcId);
				if(qry.getRecordcount()>0) {
					int startRow=1;
					int endRow=qry.getRecordcount();
					NumberIterator it=NumberIterator.load(startRow,endRow);
					pageContext.us().addQuery(qry);
					try{
						for(int row=startRow-1;it.isValid(row+1) && qry.go(it.current(),pcId);) {
							row=it.current();
							// Each checkbox is named del, carries the message id as its value and
							// has the element id c<id>, which the delread script targets.
							pageContext.write("\r\n<tr class=tb1><td><input id=c");
							pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
							pageContext.write(" type=checkbox name=del value=");
							pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
							pageContext.write(" class=pic></td><td nowrap class=fs>");
							// A NEWFLAG of 0 marks the row with the fsg class and appends its id
							// to READLIST, so two such rows with ids 42 and 41 turn "" into "42"
							// and then "42,41".
							if(Operator.compare(pageContext.us().get(keys[27]),0.0)==0) {
								pageContext.write("<font class=fsg>");
								pageContext.us().set(keys[26],ListAppend.call(pageContext, Caster.toString(pageContext.us().get(keys[26])),Caster.toString(pageContext.us().get(KeyConstants._ID)),","));
							}
							pageContext.write(DateFormat.call(pageContext, pageContext.us().get(keys[28]),"dd.mm.yy"));
							pageContext.write(" <font class=cg>");
							pageContext.write(TimeFormat.call(pageContext, pageContext.us().get(keys[28]),"hh:mm tt"));
							pageContext.write("</font></td><td class=fs>");
							if(Operator.compare(pageContext.us().get(keys[27]),0.0)==0) {
								pageContext.write("<font class=fsg>");
							}
							// In box 9 the recipient nickname from the subquery is shown.
							// Otherwise a USERFROM of 0 or 1 gets a fixed label, and any other
							// sender id gets its nic_ variable, or # and the id when no nickname
							// row was found.
							if(Operator.compare(pageContext.urlScope().get(keys[15]),9.0)==0) {
								pageContext.write(Caster.toString(pageContext.us().get(keys[29])));
								// show the online marker if the recipient is in the online list
								Lock lock=(Lock) pci.use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/f_pm.cfm:66");
								// A read-only named lock on <APPLICATIONNAME>_useronline with a 20
								// second timeout wraps the read of the shared online list. The
								// test puts commas around the id, so it matches only when the list
								// has a comma on each side of every entry; an id of 4 then cannot
								// match 14 or 41.
								try{
									lock.setName(Caster.toString(pageContext.applicationScope().get(keys[30])) + "_useronline");
									lock.setType("ReadOnly");
									lock.setTimeout("20");
									lock.setId("52261");
									int doIt = lock.doStartTag();
									if(doIt!=Tag.SKIP_BODY){
										pageContext.initBody(lock,doIt);
										try{
											do{
												if(Operator.ct(pageContext.applicationScope().get(keys[31]),","+Caster.toString(pageContext.us().get(keys[32]))+",")) {
													pageContext.write("<img src=");
													pageContext.write(Caster.toString(pageContext.us().get(keys[4])));
													pageContext.write("letter_a.gif>");
												}
											}while(lock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
										}
										catch(Throwable t){lock.doCatch(t);}
										finally{
											if(doIt!=Tag.EVAL_BODY_INCLUDE)
												pageContext.popBody();
											lock.doFinally();
										}
									}
									if(lock.doEndTag()==Tag.SKIP_PAGE)
										throw Abort.newInstance(Abort.SCOPE_PAGE);
								}
								finally{
									pci.reuse(lock);
								}
							}
							else if(Operator.compare(pageContext.us().get(keys[24]),0.0)==0) {
								pageContext.write("<font class=cy>");
								pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1749_"+Caster.toString(pageContext.us().get(keys[12]))})));
								pageContext.write("</font>");
							}
							else if(Operator.compare(pageContext.us().get(keys[24]),1.0)==0) {
								pageContext.write("<font class=cy>");
								pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1750_"+Caster.toString(pageContext.us().get(keys[12]))})));
								pageContext.write("</font>");
							}

							else {
								// IsDefined checks the nic_<id> variable set by the nickname loop;
								// any id the nickname query did not return falls back to # and the
								// raw id.
								if(IsDefined.call(pageContext, "nic_"+Caster.toString(pageContext.us().get(keys[24])))) {
									pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"nic_"+Caster.toString(pageContext.us().get(keys[24]))})));
								}

								else {
									pageContext.write("#");
									pageContext.write(Caster.toString(pageContext.us().get(keys[24])));
								}
								// show the online marker if the sender is in the online list
								Lock lock=(Lock) pci.use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/f_pm.cfm:66");
								try{
									lock.setName(Caster.toString(pageContext.applicationScope().get(keys[30])) + "_useronline");
									lock.setType("ReadOnly");
									lock.setTimeout("20");
									lock.setId("97031");
									int doIt = lock.doStartTag();
									if(doIt!=Tag.SKIP_BODY){
										pageContext.initBody(lock,doIt);
										try{
											do{
												if(Operator.ct(pageContext.applicationScope().get(keys[31]),","+Caster.toString(pageContext.us().get(keys[24]))+",")) {
													pageContext.write("<img src=");
													pageContext.write(Caster.toString(pageContext.us().get(keys[4])));
													pageContext.write("letter_a.gif>");
												}
											}while(lock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
										}
										catch(Throwable t){lock.doCatch(t);}
										finally{
											if(doIt!=Tag.EVAL_BODY_INCLUDE)
												pageContext.popBody();
											lock.doFinally();
										}
									}
									if(lock.doEndTag()==Tag.SKIP_PAGE)
										throw Abort.newInstance(Abort.SCOPE_PAGE);
								}
								finally{
									pci.reuse(lock);
								}
							}
							pageContext.write("</td><Td class=fs><a href=\"");
							pageContext.write(Caster.toString(pageContext.us().get(keys[13])));
							pageContext.write("?");
							pageContext.write(encodeForAttribute(Caster.toString(pageContext.urlScope().get(keys[14]))));
							pageContext.write("&f=pm_d&box=");
							pageContext.write(encodeForAttribute(Caster.toString(pageContext.urlScope().get(keys[15]))));
							pageContext.write("&id=");
							pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
							// The detail link carries nf=x for a NEWFLAG of 1, otherwise rf=x for
							// a REPLYFLAG of 1, and neither when both flags are 0.
							if(Operator.compare(pageContext.us().get(keys[27]),1.0)==0) {
								pageContext.write("&nf=x");
							}

							else if(Operator.compare(pageContext.us().get(keys[33]),1.0)==0) {
								pageContext.write("&rf=x");
							}
							pageContext.write("\">");
							// As with the date cell, an unread-style fsg font is opened before the
							// subject only for rows whose NEWFLAG is 0.
							if(Operator.compare(pageContext.us().get(keys[27]),0.0)==0) {
								pageContext.write("<font class=fsg>");
							}
							pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._NAME)));
							pageContext.write("</a></td></tr>\r\n");
							// NX is overwritten with each row's id; because rows come in
							// descending id order, it ends as the smallest id on the page and
							// serves as the next-page cursor.
							pageContext.us().set(keys[21],pageContext.us().get(KeyConstants._ID));
							pageContext.write("\r\n");
						}
					}
					finally{
						qry.go(savedRow,pcId);
						pageContext.us().removeQuery();
						NumberIterator.release(it);
					}
				}
				pageContext.write("\r\n");
			}
			pageContext.write("\r\n</table></td></tr></table>\r\n");
			// The scripts and footer appear only when getmsg returned rows. checkAll flips each
			// checkbox rather than setting all of them, so boxes already ticked become unticked.
			if(Operator.compare(VariableUtilImpl.recordcount(pageContext, pageContext.us().getCollection(keys[22])),0.0)>0) {
				pageContext.write("\r\n<script>\r\nfunction checkAll(field)\r\n{\r\nfor (i = 0; i < field.length; i++)\r\n\tif (field[i].checked == true)\r\n\t{ field[i].checked = false ; }\r\n\telse\r\n\t{ field[i].checked = true ; }\r\n}\r\n");
				if(Operator.compare(Len.call(pageContext, pageContext.us().get(keys[26])),0.0)>0) {
					pageContext.write("\r\nfunction delread(field)\r\n{ ");
					// delread is built from READLIST: each entry, with empty ones dropped, is
					// assigned to the variable id through a reference and then read back for the
					// element id. Example: a READLIST of "42,40" writes statements that tick c42
					// and c40.
					Array list = ListUtil.listToArrayRemoveEmpty(Caster.toString(pageContext.us().get(keys[26])),",");
					int len=list.size();
					VariableReference ref=VariableInterpreter.getVariableReference(pageContext, "id");
					for(int i=1;i<=len;i++) {
						ref.set(pageContext,list.getE(i));
						pageContext.write(" document.getElementById('c");
						pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
						pageContext.write("').checked = true ; ");
					}
					pageContext.write(" }\r\n");
				}
				pageContext.write("\r\n</script>\r\n<table width=440><Tr valign=top><Td>");
				// Box 0 gets a select-all toggle, a delete-read link when READLIST is non-empty,
				// and a submit link; boxes 1 and 9 show langc1755 followed by the langc1757 or
				// langc1758 text.
				if(Operator.compare(pageContext.urlScope().get(keys[15]),0.0)==0) {
					pageContext.write("<input type=checkbox name=dela class=pic onclick=\"checkAll(document.sf.del);\"> ");
					pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1751_"+Caster.toString(pageContext.us().get(keys[12]))})));
					pageContext.write(" ");
					if(Operator.compare(Len.call(pageContext, pageContext.us().get(keys[26])),0.0)>0) {
						pageContext.write(" .  <a href=# onclick=\"delread();\"><font class=cg>");
						pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1752_"+Caster.toString(pageContext.us().get(keys[12]))})));
						pageContext.write("</font></a>");
					}
					pageContext.write("<br><img src=");
					pageContext.write(Caster.toString(pageContext.us().get(keys[4])));
					pageContext.write("sp_.gif height=5><br>  <font class=fs><a href=# onclick=document.sf.submit(); class=fs>");
					pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1753_"+Caster.toString(pageContext.us().get(keys[12]))})));
					pageContext.write("</a> ");
					pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1754_"+Caster.toString(pageContext.us().get(keys[12]))})));
				}

				else{
					pageContext.write("<font class=fs>");
					pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1755_"+Caster.toString(pageContext.us().get(keys[12]))})));
					pageContext.write(" ");
					if(Operator.compare(pageContext.urlScope().get(keys[15]),0.0)==0) {
						pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1756_"+Caster.toString(pageContext.us().get(keys[12]))})));
					}

					else if(Operator.compare(pageContext.urlScope().get(keys[15]),1.0)==0) {
						pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1757_"+Caster.toString(pageContext.us().get(keys[12]))})));
					}

					else if(Operator.compare(pageContext.urlScope().get(keys[15]),9.0)==0) {
						pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1758_"+Caster.toString(pageContext.us().get(keys[12]))})));
					}
					pageContext.write("</font>");
				}
				pageContext.write("</td><td align=right class=fs><font class=black>  ");
				// The previous link uses browser history and is active only when the request
				// carried url.NX; the first page shows that label in italics instead.
				if(ParameterExists.call(pageContext, "url.NX")) {
					pageContext.write("<a href=\"javascript:history.go(-1);\">");
				}

				else{
					pageContext.write("<i>");
				}
				pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1759_"+Caster.toString(pageContext.us().get(keys[12]))})));
				pageContext.write("</i></a> </font> | <font class=black>  ");
				// The unscoped NX check succeeds once the row loop has set NX, and a next link is
				// offered only for a full page: with MAXROW 20, twenty rows ending at id 481 give
				// nx=481, while nineteen rows mean nothing older remains and the label stays
				// italic.
				if(ParameterExists.call(pageContext, "NX")) {
					if(Operator.compare(VariableUtilImpl.recordcount(pageContext, pageContext.us().getCollection(keys[22])),pageContext.us().get(keys[7]))>=0) {
						pageContext.write("<a href=\"");
						pageContext.write(Caster.toString(pageContext.us().get(keys[13])));
						pageContext.write("?");
						pageContext.write(encodeForAttribute(Caster.toString(pageContext.urlScope().get(keys[14]))));
						pageContext.write("f=pm&box=");
						pageContext.write(encodeForAttribute(Caster.toString(pageContext.urlScope().get(keys[15]))));
						pageContext.write("&nx=");
						pageContext.write(Caster.toString(pageContext.us().get(keys[21])));
						pageContext.write("\">");
					}

					else {
						pageContext.write("<i>");
					}
				}

				else {
					pageContext.write("<i>");
				}
				pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"application.langc1760_"+Caster.toString(pageContext.us().get(keys[12]))})));
				pageContext.write("</i></a>  </font></td></tr></form></table>\r\n");
			}
			pageContext.write("\r\n<br>\r\n");
		} finally {
			pageContext.outputEnd();
		}

		pageContext.write("\r\n\r\n");
		// LASTPM records this view in the session, and when url.STF is present TEMP_JS is copied
		// from application.NAV_PM.
		pageContext.sessionScope().set(keys[34],"f=pm");
		pageContext.write("\r\n");
		if(ParameterExists.call(pageContext, "url.STF")) {
			pageContext.us().set(keys[35],pageContext.applicationScope().get(keys[36]));
		}
		pageContext.write("\r\n");
		pageContext.outputStart();
		try{
			// A fixed help box links to the wiki topic, using IDIR for the arrow image.
			pageContext.write("<br><br><table width=30% class=tranbox><tr class=tranbox2><td class=fs><font class=cy>Related help topics</font><br>");
			pageContext.write("<a href=/wiki/?/v/Private_Message target=_blank><img src=");
			pageContext.write(Caster.toString(pageContext.us().get(keys[4])));
			pageContext.write("b_arrowright.gif> Private Message</a></td></tr></table><br>");
		} finally {
			pageContext.outputEnd();
		}

		pageContext.write("\r\n\r\n");
		return null;
	}


	/**
	 * No UDFs are declared, so there is nothing to dispatch and this returns null.
	 */
	public final Object udfCall(PageContext pageContext, UDF udf, int udfIndex) throws Throwable {
		return null;
	}

	public final void threadCall(PageContext pageContext,int threadIndex) throws Throwable {
	}

	/**
	 * Returns the caller's default unchanged for any index, since the page has no UDF arguments.
	 */
	public final Object udfDefaultValue(PageContext pc,int udfIndex,int argIndex, Object defaultValue) {
		return defaultValue;
	}

	/**
	 * Builds an HTML attribute value one code point at a time: letters and digits of any script
	 * and the punctuation -_.=?/:%,~+ pass through, and every other code point becomes a decimal
	 * entity. Example: "a b&c" yields "a&#32;b&#38;c"; an empty string yields an empty string, and
	 * a null value throws NullPointerException at value.length().
	 */
	private static String encodeForAttribute(String value) {
		StringBuilder sb=new StringBuilder(value.length());
		for(int i=0;i<value.length();) {
			int cp=value.codePointAt(i);
			if(Character.isLetterOrDigit(cp) || "-_.=?/:%,~+".indexOf(cp)>=0) sb.appendCodePoint(cp);
			else sb.append("&#").append(cp).append(';');
			// Advancing by charCount keeps a surrogate pair together, so a character outside the
			// basic plane becomes one entity rather than two.
			i+=Character.charCount(cp);
		}
		return sb.toString();
	}

	/**
	 * The position in this array is the index used as keys[n] throughout call(); new keys must be
	 * appended at the end, or every later index shifts.
	 */
	private final void initKeys(){
		keys = new Collection.Key[]{
			KeyImpl.intern("PLAYMUSIC"),
			KeyImpl.intern("BGMUSICL"),
			KeyImpl.intern("BGMUSIC"),
			KeyImpl.intern("MUSICFLAG"),
			KeyImpl.intern("IDIR"),
			KeyImpl.intern("REFRESHRESBARFLAG"),
			KeyImpl.intern("PREMIUMFLAG"),
			KeyImpl.intern("MAXROW"),
			KeyImpl.intern("PM_DATE"),
			KeyImpl.intern("PM1"),
			KeyImpl.intern("PM2"),
			KeyImpl.intern("FRB1"),
			KeyImpl.intern("XW"),
			KeyImpl.intern("FRF"),
			KeyImpl.intern("RANURL"),
			KeyImpl.intern("BOX"),
			KeyImpl.intern("ERRORFLAG"),
			KeyImpl.intern("DEL"),
			KeyImpl.intern("DS"),
			KeyImpl.intern("USERID"),
			KeyImpl.intern("ERRORMSG"),
			KeyImpl.intern("NX"),
			KeyImpl.intern("GETMSG"),
			KeyImpl.intern("TEMPID"),
			KeyImpl.intern("USERFROM"),
			KeyImpl.intern("NIC"),
			KeyImpl.intern("READLIST"),
			KeyImpl.intern("NEWFLAG"),
			KeyImpl.intern("DATETIME"),
			KeyImpl.intern("USERTOOWNER"),
			KeyImpl.intern("APPLICATIONNAME"),
			KeyImpl.intern("GC_USERONLINE_LIST"),
			KeyImpl.intern("USERTO"),
			KeyImpl.intern("REPLYFLAG"),
			KeyImpl.intern("LASTPM"),
			KeyImpl.intern("TEMP_JS"),
			KeyImpl.intern("NAV_PM")
		};
	}
}
