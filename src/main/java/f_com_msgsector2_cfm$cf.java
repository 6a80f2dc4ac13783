/*
 * Renders a chat-complaint page whose output is chosen by url, form and session values. It can
 * show a status header, a paged list of chat posts, a complaint form for one post, or the result
 * of a submitted complaint. call() is the only entry point and stops at once when IHASRUNFLAG is
 * absent. Every visible text is read by Evaluate from an application variable whose name ends with
 * the unscoped XW value, and every query runs against the datasource named by application.DS_GCC.
 * The helpers html and scriptHrefParam escape values written into markup and into javascript:
 * links, and call() reads keys by index once initKeys has filled it. State shared with other
 * requests lives in session.CHATCOMPLAIN, client.OCHAT and server.ONLINECHAT_1C.
 */
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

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
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.Left;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

public final class f_com_msgsector2_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	/**
	 * Interned variable keys, filled by initKeys from the constructor. call() reads them by array
	 * position, for example keys[2] for CONFIRMFLAG and keys[17] for NP, so reordering the list in
	 * initKeys changes which variable each keys[n] reads.
	 */
	private  Collection.Key[] keys;
	private  CIPage[] subs;

	/**
	 * initKeys runs first because call() indexes keys and has no other place that builds it. The
	 * udfs array is empty because the page declares no functions, which matches udfCall returning
	 * null.
	 */
	public f_com_msgsector2_cfm$cf(PageSource source) {	
		initKeys();
		imports=new ImportDefintion[0];
		this.udfs=new UDFProperties[]{
			};
		setPageSource(source);
	}

	/**
	 * @see lucee.runtime.Page#getVersion()
	 */
	public final long getVersion() {
		return -3667992527742311643L;
	}
		
	/**
	 * @see lucee.runtime.Page#getImportDefintions()
	 */
	public final ImportDefintion[] getImportDefintions() {
		// Returns a fresh empty array rather than the imports field; both are empty, so callers
		// see no import definitions either way.
		return new ImportDefintion[0];
	}

	/**
	 * Like the other metadata getters in this class, this returns a constant fixed in the class,
	 * so the value does not follow later edits to the source file.
	 */
	public final long getSourceLastModified() {
		return 1585496166114L;
	}

	public final long getSourceLength() {
		return 9100L;
	}

	public final long getCompileTime() {
		return 1586475823858L;
	}
	
	public final int getHash() {
		return -1514360333;
	}

	/**
	 * @see lucee.runtime.Page#call(lucee.runtime.PageContext)
	 */
	public final Object call(PageContext pageContext) throws Throwable {
	
lucee.runtime.tag.Abort _tag0=null;
lucee.runtime.tag.Query _tag1=null;

	// the page may only run when included by the main template
	if (Operator.compare(ParameterExists.call(pageContext, "IHASRUNFLAG"),"NO" )==0)
	{
		pageContext.outputStart();
		try{
			pageContext.write("Direct access violation");
		}
		finally {
			pageContext.outputEnd();
		}
		{
			_tag0=(lucee.runtime.tag.Abort) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Abort","cfabort",0, "/var/www/html/ucc/f_com_msgsector2.cfm:1");
			try{
				_tag0.doStartTag();
				// When the cfabort tag's doEndTag reports SKIP_PAGE, a page-scoped Abort is
				// thrown, which ends call() here. A direct request therefore sees only the
				// violation notice.
				if(_tag0.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}
			finally {
				((PageContextImpl) pageContext).reuse(_tag0);
			}
		}
	}
	pageContext.write("\r\n" +
			"\r\n" +
			"\r\n" +
			"");
	// url.OCHAT only picks which header and notice appear. Whichever way it goes, the
	// CONFIRMFLAG-gated complaint and listing section below still runs.
	if (ParameterExists.call(pageContext, "url.OCHAT"))
	{
		pageContext.write("\r\n" +
				"\t");
		pageContext.outputStart();
		try{
			pageContext.write("<font class=titlefont>");
			// Each message is fetched by Evaluate on a variable name built by concatenation. For
			// example, with XW equal to 2 this reads application.langc1185_2, and the same pattern
			// serves every lang* text on the page.
			pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1185_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
			pageContext.write("</font><br><br>");
		}
		finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n" +
				"\t");
		// url.OCHAT is compared numerically with 0: a value of 0 shows the langd549 notice, and
		// any other value shows langd550.
		if (Operator.compare(pageContext.urlScope().get(keys[1]), 0D )==0)
		{
			pageContext.write("\r\n" +
					"\t\t");
			pageContext.outputStart();
			try{
				pageContext.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langd549_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
				pageContext.write("</td></tr></table></td></tr></table><br><br>");
			}
			finally {
				pageContext.outputEnd();
			}
			pageContext.write("\r\n" +
					"\t");
		}
		else{
			pageContext.write("\r\n" +
					"\t\t");
			pageContext.outputStart();
			try{
				pageContext.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langd550_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
				pageContext.write("</td></tr></table></td></tr></table><br><br>");
			}
			finally {
				pageContext.outputEnd();
			}
			pageContext.write("\r\n" +
					"\t");
		}
		pageContext.write("\r\n" +
				"\r\n" +
				"\t");
		// Only the values 0 and 1 are copied into client.OCHAT. Any other value still gets the
		// langd550 notice above but leaves the stored client value unchanged.
		if (Operator.compare(pageContext.urlScope().get(keys[1]), 1D )==0||Operator.compare(pageContext.urlScope().get(keys[1]), 0D )==0)
		{
			pageContext.write("\r\n" +
					"\t\t");
			pageContext.clientScope().set(keys[1],pageContext.urlScope().get(keys[1]));
			pageContext.write("\r\n" +
					"\t");
		}
		pageContext.write("\r\n" +
				"\t");
		// Inside the OCHAT branch, session.CONFIRMFLAG equal to 1 shows the langd551 text; every
		// other value shows the langd552 box.
		if (Operator.compare(pageContext.sessionScope().get(keys[2]), 1D )==0)
		{
			pageContext.write("\r\n" +
					"\t\t");
			pageContext.outputStart();
			try{
				pageContext.write("<br><br><br>");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langd551_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
				pageContext.write("<br><br>");
			}
			finally {
				pageContext.outputEnd();
			}
			pageContext.write("\r\n" +
					"\t");
		}
		else{
			pageContext.write("\r\n" +
					"\t\t");
			pageContext.outputStart();
			try{
				pageContext.write("<table class=tranbox width=60%><tr class=tranbox2><td class=fs>\r\n" +
						"");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langd552_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
				pageContext.write("</td></tr></table><br>");
			}
			finally {
				pageContext.outputEnd();
			}
			pageContext.write("\r\n" +
					"\t");
		}
		pageContext.write("\r\n" +
				"");
	}
	else if (Operator.compare(pageContext.sessionScope().get(keys[2]), 0D )==0)
	{
		// Reached only when url.OCHAT is absent and session.CONFIRMFLAG compares equal to 0. Any
		// other flag value falls through to the langc1186 heading.
		pageContext.write("\r\n" +
				"\t");
		pageContext.outputStart();
		try{
			pageContext.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
			pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langd553_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
			pageContext.write("</td></tr></table></td></tr></table><br><br>");
		}
		finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n" +
				"");
	}
	else{
		pageContext.write("\r\n" +
				"\t");
		pageContext.outputStart();
		try{
			pageContext.write("<font class=titlefont>");
			pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1186_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
			pageContext.write("</font><br><br>");
		}
		finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n" +
				"");
	}
	pageContext.write("\r\n" +
			"\r\n" +
			"");
	// The complaint handling and the post listing appear only when session.CONFIRMFLAG equals 1.
	// With any other value the page ends after the header chosen above.
	if (Operator.compare(pageContext.sessionScope().get(keys[2]), 1D )==0)
	{
		pageContext.write("\r\n" +
				"");
		// A present url.ID selects single-post mode, which is either the complaint form or the
		// processing of a submitted complaint. Without url.ID the paged list further down runs
		// instead.
		if (ParameterExists.call(pageContext, "url.ID"))
		{
			pageContext.write("\r\n" +
					"\t");
			// IsNumeric alone would accept values like 1.5, so the extra checks also reject text
			// containing a comma, dot or space, such as 1,000 or "12 ". Only a value that passes
			// every test is later written into the SQL text of the chat queries and into the
			// form's action link.
			if (Operator.compare(IsNumeric.call(pageContext, pageContext.urlScope().get(KeyConstants._ID)),"NO" )==0||Operator.ct(pageContext.urlScope().get(KeyConstants._ID),",")||Operator.ct(pageContext.urlScope().get(KeyConstants._ID),".")||Operator.ct(pageContext.urlScope().get(KeyConstants._ID)," "))
			{
				// A rejected id writes only whitespace, so the page shows nothing after the
				// header.
				pageContext.write("\r\n" +
						"\t");
			}
			else if (ParameterExists.call(pageContext, "form.COMPLAIN"))
			{
				pageContext.write("\r\n" +
						"\t\t");
				// cfparam: session.chatcomplain defaults to "0"
				Object chatComplain=VariableInterpreter.getVariableEL(pageContext,"session.chatcomplain",NullSupportHelper.NULL(pageContext));
				boolean isDefault=false;
				if (NullSupportHelper.NULL(pageContext)==chatComplain)
				{
					chatComplain="0";
					isDefault=true;
				}
				((PageContextImpl) pageContext).subparam("any","session.chatcomplain",chatComplain,Double.NaN,Double.NaN,null,-1,isDefault);
				pageContext.write("\r\n" +
						"\t\t");
				// Counts complaint submissions for this session, adding 1 before the limit test.
				// The first submission makes it 1 and the fifth makes it 5, both processed. The
				// sixth makes it 6, which exceeds 5 and is refused, and later ones keep counting
				// up and stay refused.
				pageContext.sessionScope().set(keys[3],Operator.plusRef(pageContext.sessionScope().get(keys[3]),ConstantsDouble._1));
				pageContext.write("\r\n" +
						"\t\t");
				// Once over the limit no query runs; the langd554 text and a link back to the list
				// are shown instead.
				if (Operator.compare(pageContext.sessionScope().get(keys[3]), 5D )>0)
				{
					pageContext.write("\r\n" +
							"\t\t\t");
					pageContext.outputStart();
					try{
						pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langd554_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
						pageContext.write("<br><a href=\"");
						pageContext.write(Caster.toString(pageContext.us().get(keys[4])));
						pageContext.write("?");
						// The link is FRF, then "?", then the HTML-escaped url.RANURL, then
						// f=com_msgsector2 with no separator in between. Any "&" needed before f=
						// therefore has to be part of RANURL.
						pageContext.write(html(pageContext, pageContext.urlScope().get(keys[5])));
						pageContext.write("f=com_msgsector2\">");
						pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1187_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
						pageContext.write("</a>");
					}
					finally {
						pageContext.outputEnd();
					}
					pageContext.write("\r\n" +
							"\t\t");
				}
				else{
					pageContext.write("\r\n" +
							"\t\t\t");
					if (Operator.compare(IsNumeric.call(pageContext, pageContext.urlScope().get(KeyConstants._ID)),"NO" )==0||Operator.ct(pageContext.urlScope().get(KeyConstants._ID)," "))
					{
						pageContext.urlScope().set(KeyConstants._ID,ConstantsDouble._0);
					}
					pageContext.write("\r\n" +
							"\t\t\t");
					pageContext.outputStart();
					try{
						{
							// Every cfquery on this page follows the same lifecycle. doStartTag
							// starts the tag, initBody captures the loop's writes as the SQL text,
							// doAfterBody ends the body loop, and doCatch and doFinally handle
							// errors. popBody runs unless the body was included directly, doEndTag
							// executes the statement, and reuse hands the tag back to the page
							// context.
							_tag1=(lucee.runtime.tag.Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query","cfquery",0, "/var/www/html/ucc/f_com_msgsector2.cfm:37");
							try{
								_tag1.hasBody(true);
								_tag1.setDatasource(pageContext.applicationScope().get(keys[6]));
								// The result set is stored as c; later code reads it by name
								// through recordcount, getQuery("c") and unscoped column lookups.
								_tag1.setName("c");
								int _doStartTag=_tag1.doStartTag();
								if(_doStartTag!=Tag.SKIP_BODY){
									pageContext.initBody(_tag1,_doStartTag);
									try{
										do {
											pageContext.write("select * from chat where id=");
											pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(KeyConstants._ID)));
										} while (_tag1.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
									}
									catch(Throwable t) {
										_tag1.doCatch(t);
									}
									finally {
										if(_doStartTag!=Tag.EVAL_BODY_INCLUDE)
											pageContext.popBody();
										_tag1.doFinally();
									}
								}
								if(_tag1.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
							finally {
								((PageContextImpl) pageContext).reuse(_tag1);
							}
						}
					}
					finally {
						pageContext.outputEnd();
					}
					pageContext.write("\r\n" +
							"\t\t\t");
					// A complaint is filed only when the chat row exists. For an id with no
					// matching post, nothing is written and the session counter has still gone up.
					if (Operator.compare(VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(KeyConstants._C)), 0D )!=0)
					{
						pageContext.write("\r\n" +
								"\t\t\t\t");
						pageContext.outputStart();
						try{
							{
								_tag1=(lucee.runtime.tag.Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query","cfquery",0, "/var/www/html/ucc/f_com_msgsector2.cfm:39");
								try{
									_tag1.hasBody(true);
									_tag1.setDatasource(pageContext.applicationScope().get(keys[6]));
									_tag1.setName("ca");
									int _doStartTag=_tag1.doStartTag();
									if(_doStartTag!=Tag.SKIP_BODY){
										pageContext.initBody(_tag1,_doStartTag);
										try{
											do {
												pageContext.write("select id from chat_abuse where post='");
												// The duplicate test matches on the post text copied
												// from c's first row, not on the chat id. Any
												// complaint about identical text inside the last
												// five minutes counts, because DateAdd with "n" and
												// -5 subtracts five minutes from Now.
												pageContext.writePSQ(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._C),keys[7])));
												pageContext.write("' and datetime>");
												pageContext.writePSQ(Caster.toString(DateAdd.call(pageContext,"n",-5D, Now.call(pageContext))));
											} while (_tag1.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
										}
										catch(Throwable t) {
											_tag1.doCatch(t);
										}
										finally {
											if(_doStartTag!=Tag.EVAL_BODY_INCLUDE)
												pageContext.popBody();
											_tag1.doFinally();
										}
									}
									if(_tag1.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
								}
								finally {
									((PageContextImpl) pageContext).reuse(_tag1);
								}
							}
						}
						finally {
							pageContext.outputEnd();
						}
						pageContext.write("\r\n" +
								"\t\t\t\t");
						// When ca has a row, a complaint about the same text is recent, so the
						// langd555 message is shown and no new row is inserted.
						if (Operator.compare(VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(keys[8])), 0D )>0)
						{
							pageContext.write("\r\n" +
									"\t\t\t\t\t");
							pageContext.outputStart();
							try{
								pageContext.write("\r\n" +
										"<table class=tranbox cellpadding=10><tr class=tranbox2><td>\r\n" +
										"");
								pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langd555_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
								pageContext.write("<br>\r\n" +
										"</td></tr></table>\r\n" +
										"<br><a href=\"");
								pageContext.write(Caster.toString(pageContext.us().get(keys[4])));
								pageContext.write("?");
								pageContext.write(html(pageContext, pageContext.urlScope().get(keys[5])));
								pageContext.write("f=com_msgsector2\">");
								pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1187_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
								pageContext.write("</a>\r\n" +
										"\t\t\t\t\t");
							}
							finally {
								pageContext.outputEnd();
							}
							pageContext.write("\r\n" +
									"\t\t\t\t");
						}
						else{
							pageContext.write("\r\n" +
									"\t\t\t\t\t");
							pageContext.outputStart();
							try{
								{
									_tag1=(lucee.runtime.tag.Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query","cfquery",0, "/var/www/html/ucc/f_com_msgsector2.cfm:52");
									try{
										_tag1.hasBody(true);
										_tag1.setDatasource(pageContext.applicationScope().get(keys[6]));
										int _doStartTag=_tag1.doStartTag();
										if(_doStartTag!=Tag.SKIP_BODY){
											pageContext.initBody(_tag1,_doStartTag);
											try{
												do {
													// The inserted values come from the first row of c:
													// chan, name, game, server and post. The remaining
													// values are the typed complaint, session.USERID as
													// userid, application.SERVER_TYPE as usergame, and
													// the current time.
													pageContext.write("insert into chat_abuse (chan,name,game,server,post,complain,userid,usergame,datetime) values (");
													pageContext.writePSQ(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._C),keys[9])));
													pageContext.write(", '");
													pageContext.writePSQ(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._C),KeyConstants._NAME)));
													pageContext.write("', '");
													pageContext.writePSQ(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._C),keys[10])));
													pageContext.write("',");
													pageContext.writePSQ(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._C),keys[11])));
													pageContext.write(",'");
													pageContext.writePSQ(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._C),keys[7])));
													pageContext.write("', '");
													// Left keeps at most 100 characters of
													// form.complain. This matches the input's maxlength,
													// which only the browser enforces.
													pageContext.writePSQ(Left.call(pageContext, Caster.toString(pageContext.formScope().get(keys[12])), 100D));
													pageContext.write("', ");
													pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[13])));
													pageContext.write(",'");
													pageContext.writePSQ(Caster.toString(pageContext.applicationScope().get(keys[14])));
													pageContext.write("', ");
													pageContext.writePSQ(Caster.toString(Now.call(pageContext)));
													pageContext.write(")");
												} while (_tag1.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
											}
											catch(Throwable t) {
												_tag1.doCatch(t);
											}
											finally {
												if(_doStartTag!=Tag.EVAL_BODY_INCLUDE)
													pageContext.popBody();
												_tag1.doFinally();
											}
										}
										if(_tag1.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									}
									finally {
										((PageContextImpl) pageContext).reuse(_tag1);
									}
								}
							}
							finally {
								pageContext.outputEnd();
							}
							pageContext.write("\r\n" +
									"\t\t\t\t\t");
							pageContext.outputStart();
							try{
								pageContext.write("\r\n" +
										"<table class=tranbox cellpadding=10><tr class=tranbox2><td>\r\n" +
										"");
								// Confirmation shown after the insert, with the same back link
								// used by the other outcomes.
								pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langd556_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
								pageContext.write("<br>\r\n" +
										"</td></tr></table>\r\n" +
										"<br><a href=\"");
								pageContext.write(Caster.toString(pageContext.us().get(keys[4])));
								pageContext.write("?");
								pageContext.write(html(pageContext, pageContext.urlScope().get(keys[5])));
								pageContext.write("f=com_msgsector2\">");
								pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1187_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
								pageContext.write("</a>\r\n" +
										"\t\t\t\t\t");
							}
							finally {
								pageContext.outputEnd();
							}
							pageContext.write("\r\n" +
									"\t\t\t\t");
						}
						pageContext.write("\r\n" +
								"\t\t\t");
					}
					pageContext.write("\r\n" +
							"\t\t");
				}
				pageContext.write("\r\n" +
						"\t");
			}
			else{
				pageContext.write("\r\n" +
						"\t\t");
				pageContext.outputStart();
				try{
					// Form mode: it shows the selected post, a text field for the complaint and a
					// submit button. Posting it returns here with form.COMPLAIN set, which selects
					// the processing branch above.
					pageContext.write("\r\n" +
							"<table width=95%><tr><td>\r\n" +
							"\r\n");
					pageContext.outputStart();
					try{
						{
							_tag1=(lucee.runtime.tag.Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query","cfquery",0, "/var/www/html/ucc/f_com_msgsector2.cfm:69");
							try{
								_tag1.hasBody(true);
								_tag1.setDatasource(pageContext.applicationScope().get(keys[6]));
								_tag1.setName("c");
								int _doStartTag=_tag1.doStartTag();
								if(_doStartTag!=Tag.SKIP_BODY){
									pageContext.initBody(_tag1,_doStartTag);
									try{
										do {
											pageContext.write("select id,name,post,game,server from chat where id=");
											pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(KeyConstants._ID)));
										} while (_tag1.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
									}
									catch(Throwable t) {
										_tag1.doCatch(t);
									}
									finally {
										if(_doStartTag!=Tag.EVAL_BODY_INCLUDE)
											pageContext.popBody();
										_tag1.doFinally();
									}
								}
								if(_tag1.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
							finally {
								((PageContextImpl) pageContext).reuse(_tag1);
							}
						}
					}
					finally {
						pageContext.outputEnd();
					}
					pageContext.write("\r\n" +
							"<font class=fsg>&nbsp; ");
					pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1188_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
					pageContext.write("<br><img src=");
					pageContext.write(Caster.toString(pageContext.us().get(keys[15])));
					pageContext.write("sp_.gif height=5><br>\r\n" +
							"<table cellspacing=0 cellpadding=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n" +
							"");
					// The action repeats the current f and id, so the submission reaches the same
					// post. url.F is HTML-escaped here, while url.ID is written as it stands after
					// passing the check above.
					pageContext.write("<form action=\"");
					pageContext.write(Caster.toString(pageContext.us().get(keys[4])));
					pageContext.write("?");
					pageContext.write(html(pageContext, pageContext.urlScope().get(keys[5])));
					pageContext.write("f=");
					pageContext.write(html(pageContext, pageContext.urlScope().get(KeyConstants._F)));
					pageContext.write("&id=");
					pageContext.write(Caster.toString(pageContext.urlScope().get(KeyConstants._ID)));
					pageContext.write("\" method=post>\r\n" +
							"");
					// An id with no matching chat row shows the langc1189 message in place of the
					// post row, but the complaint field and button are still written.
					if (Operator.compare(VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(KeyConstants._C)), 0D )==0)
					{
						pageContext.write("\r\n" +
								"<tr class=tb1><td colspan=99 align=center>&nbsp;<bR>");
						pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1189_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
						pageContext.write("<br>&nbsp;</td></tr>\r\n" +
								"");
					}
					else{
						pageContext.write("\r\n" +
								"");
						// Stores c's first-row id in the server scope, which every request on the
						// server shares. The value is overwritten by each request that reaches
						// this point.
						pageContext.serverScope().set(keys[16],pageContext.get(pageContext.us().getCollection(KeyConstants._C),KeyConstants._ID));
						pageContext.write("\r\n" +
								"");
						// output loop over query c
						lucee.runtime.type.Query _qry=pageContext.getQuery("c");
						// The output loop remembers c's current row for this page context and
						// walks rows 1 to recordcount. It adds c to the unscoped lookup so names
						// such as NAME, POST, GAME and ID resolve to the current row's columns.
						// The finally block restores the row, removes the query from the lookup
						// and releases the iterator, even if writing fails.
						int _qryId=pageContext.getId();
						int _currRow=_qry.getCurrentrow(_qryId);
						if(_qry.getRecordcount()>0){
							int _startRow=1;
							NumberIterator _rows=NumberIterator.load(_startRow,_qry.getRecordcount());
							pageContext.us().addQuery(_qry);
							int _record=_startRow-1;
							try{
								while(_rows.isValid(_record+1) && _qry.go(_rows.current(),_qryId)){
									_record=_rows.current();
									pageContext.write("\r\n" +
											"<tr class=tb1><td width=1%><a href=\"");
									pageContext.write(Caster.toString(pageContext.us().get(keys[4])));
									pageContext.write("?");
									pageContext.write(html(pageContext, pageContext.urlScope().get(keys[5])));
									pageContext.write("f=");
									pageContext.write(html(pageContext, pageContext.urlScope().get(KeyConstants._F)));
									pageContext.write("&id=");
									// Inside the loop this unscoped ID resolves to the current
									// row's id column, because c was added to the lookup above.
									pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
									pageContext.write("\"><img src=");
									pageContext.write(Caster.toString(pageContext.us().get(keys[15])));
									pageContext.write("letter_r.gif></td><Td width=14% class=fs nowrap>");
									// Only posts whose GAME equals application.SERVER_TYPE get the
									// name wrapped in a cmsgu popup link; other posts show the
									// name in plain tb0 font. The closing </a> that follows is
									// written in both cases.
									if (Operator.compare(pageContext.us().get(keys[10]),pageContext.applicationScope().get(keys[14]))==0)
									{
										pageContext.write("<a href=javascript:cmsgu('i.cfm?popup=msguser&nic=");
										// The nickname is URL-encoded twice so it survives the one
										// decoding a browser applies to a javascript: href. The
										// parameter names nic and se are expected by the msguser
										// popup.
										pageContext.write(scriptHrefParam(pageContext.us().get(KeyConstants._NAME)));
										pageContext.write("&se=");
										// se comes from c's SERVER column, read through c's
										// current row, which inside the loop is the row being
										// written.
										pageContext.write(scriptHrefParam(pageContext.get(pageContext.us().getCollection(KeyConstants._C),keys[11])));
										pageContext.write("');><font color=#b1b6c7>");
									}
									else{
										pageContext.write("<font class=tb0>");
									}
									// The name and the post text are HTML-escaped, so markup
									// characters stored in the chat table are shown as text rather
									// than interpreted.
									pageContext.write(html(pageContext, pageContext.us().get(KeyConstants._NAME)));
									pageContext.write("</font></a><br>&nbsp;<font class=cg>");
									// Reads a server-scope variable named from the row's GAME and
									// c's SERVER. For example, GAME 1 and SERVER 3 read
									// server.chat_1_3.
									pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"server.chat_".concat(Caster.toString(pageContext.us().get(keys[10]))).concat("_").concat(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._C),keys[11])))})));
									pageContext.write("</td><td class=fs><font color=silver>&nbsp;");
									pageContext.write(html(pageContext, pageContext.us().get(keys[7])));
									pageContext.write("</td></tr>\r\n" +
											"");
								}// end rows
							}
							finally {
								_qry.go(_currRow, _qryId);
								pageContext.us().removeQuery();
								NumberIterator.release(_rows);
							}
						}// end valid startrow/endrow 
						pageContext.write("\r\n" +
								"");
					}
					pageContext.write("\r\n" +
							"<tr class=tb1><td colspan=2 align=right>");
					pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1190_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
					// The visible limit of 100 characters matches the server-side Left cut applied
					// when the complaint is stored.
					pageContext.write("&nbsp;</td><td><input name=complain type=text size=80 maxlength=100 class=pic></td></tr>\r\n" +
							"</table></td></tr></table>\r\n" +
							"<br> &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; <input type=submit value=\" ");
					pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langd557_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
					pageContext.write(" \">\r\n" +
							"</td></tr></table>\r\n" +
							"<br>\r\n" +
							"<table class=tranbox width=40%><tr class=tranbox2><td class=fs>\r\n" +
							"<font class=cy>");
					pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1191_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
					pageContext.write("</font><br>\r\n" +
							"");
					pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langd558_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
					pageContext.write("\r\n" +
							"</td></tr></table><br>\r\n" +
							"\t\t");
				}
				finally {
					pageContext.outputEnd();
				}
				pageContext.write("\r\n" +
						"\t");
			}
			pageContext.write("\r\n" +
					"");
		}
		else{
			pageContext.write("\r\n" +
					"\t");
			// ParameterExists compared with "NO" is true when url.NP is missing, which is the
			// first page of the list.
			if (Operator.compare(ParameterExists.call(pageContext, "url.NP"),"NO" )==0)
			{
				pageContext.write("\r\n" +
						"\t\t");
				// 2000000000 serves as the first-page marker. The query then asks for ids below
				// it, which yields the newest 20 posts, and the rules box checks for the same
				// number.
				pageContext.urlScope().set(keys[17],Caster.toDouble(2000000000));
				pageContext.write("\r\n" +
						"\t");
			}
			else if (Operator.compare(IsNumeric.call(pageContext, pageContext.urlScope().get(keys[17])),"NO" )==0||Operator.ct(pageContext.urlScope().get(keys[17]),",")||Operator.ct(pageContext.urlScope().get(keys[17])," ")||Operator.ct(pageContext.urlScope().get(keys[17]),"."))
			{
				pageContext.write("\r\n" +
						"\t\t");
				// A malformed np, for example 12.5, 1,000 or text, resets to the first page
				// instead of reaching the SQL.
				pageContext.urlScope().set(keys[17],Caster.toDouble(2000000000));
				pageContext.write("\r\n" +
						"\t");
			}
			else{
				pageContext.write("\r\n" +
						"\t\t");
				// A well-formed np comes from the older link, which adds 20 to the lowest id
				// shown, and 20 is subtracted here. For example, a page showing ids 150 down to
				// 131 links with np=151; this line turns that into 131, and the query returns ids
				// below 131, that is 130 down to 111.
				pageContext.urlScope().set(keys[17],Operator.minusRef(pageContext.urlScope().get(keys[17]),ConstantsDouble._20));
				pageContext.write("\r\n" +
						"\t");
			}
			pageContext.write("\r\n" +
					"\t");
			pageContext.outputStart();
			try{
				pageContext.write("\r\n" +
						"");
				// The rules box with the help popup link appears only when NP equals the
				// first-page marker. That includes the case where an incoming np of 2000000020 is
				// reduced to it.
				if (Operator.compare(pageContext.urlScope().get(keys[17]), 2000000000D )==0)
				{
					pageContext.write("\r\n" +
							"<table class=tranbox width=60%><tr class=tranbox2><td class=fs>\r\n" +
							"");
					pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langd559_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
					pageContext.write(" <a href=javascript:ch(\"i.cfm?popup=help&type=rule\");>");
					pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1192_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
					pageContext.write("</a>\r\n" +
							"</td></tr></table><br>\r\n" +
							"");
				}
				pageContext.write("\r\n" +
						"<table width=95%><tr><td>\r\n" +
						"\r\n" +
						"");
				if (Operator.compare(IsNumeric.call(pageContext, pageContext.urlScope().get(keys[17])),"NO" )==0||Operator.ct(pageContext.urlScope().get(keys[17])," "))
				{
					pageContext.urlScope().set(keys[17],ConstantsDouble._0);
				}
				pageContext.write("\r\n" +
						"");
				pageContext.outputStart();
				try{
					{
						_tag1=(lucee.runtime.tag.Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query","cfquery",0, "/var/www/html/ucc/f_com_msgsector2.cfm:109");
						try{
							_tag1.hasBody(true);
							_tag1.setDatasource(pageContext.applicationScope().get(keys[6]));
							_tag1.setName("c");
							int _doStartTag=_tag1.doStartTag();
							if(_doStartTag!=Tag.SKIP_BODY){
								pageContext.initBody(_tag1,_doStartTag);
								try{
									do {
										// order by id desc with limit 0,20 returns at most 20
										// rows, newest first. Row 1 holds the highest id and row
										// 20 the lowest, which the older link relies on.
										pageContext.write("select id,name,post,game,server as EServ from chat where id<");
										pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(keys[17])));
										pageContext.write(" order by id desc limit 0,20");
									} while (_tag1.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
								}
								catch(Throwable t) {
									_tag1.doCatch(t);
								}
								finally {
									if(_doStartTag!=Tag.EVAL_BODY_INCLUDE)
										pageContext.popBody();
									_tag1.doFinally();
								}
							}
							if(_tag1.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
						finally {
							((PageContextImpl) pageContext).reuse(_tag1);
						}
					}
				}
				finally {
					pageContext.outputEnd();
				}
				pageContext.write("\r\n" +
						"\r\n" +
						"<table cellspacing=0 cellpadding=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n" +
						"");
				if (Operator.compare(VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(KeyConstants._C)), 0D )==0)
				{
					pageContext.write("\r\n" +
							"<tr class=tb1><td colspan=99 align=center>&nbsp;<bR>");
					pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1189_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
					pageContext.write("<br>&nbsp;</td></tr>\r\n" +
							"");
				}
				else{
					pageContext.write("\r\n" +
							"");
					// On the list view, c's first row is the highest id on the page. On the first
					// page that is the newest post overall; on older pages it is the top id of
					// that page.
					pageContext.serverScope().set(keys[16],pageContext.get(pageContext.us().getCollection(KeyConstants._C),KeyConstants._ID));
					pageContext.write("\r\n" +
							"");
					// GSERV maps the keys 0 to 5 to the speed labels, and USERV below maps 0 to 3.
					// Both are rebuilt on every request, just before the loop that reads them
					// through the ESERV column.
					pageContext.set(pageContext.touch(pageContext.us(),keys[18]),KeyConstants._0,"Normal");
					pageContext.write("\r\n" +
							"");
					pageContext.set(pageContext.touch(pageContext.us(),keys[18]),KeyConstants._1,"Fast");
					pageContext.write("\r\n" +
							"");
					pageContext.set(pageContext.touch(pageContext.us(),keys[18]),KeyConstants._2,"Slow");
					pageContext.write("\r\n" +
							"");
					pageContext.set(pageContext.touch(pageContext.us(),keys[18]),KeyConstants._3,"Ultra");
					pageContext.write("\r\n" +
							"");
					pageContext.set(pageContext.touch(pageContext.us(),keys[18]),KeyConstants._4,"RT");
					pageContext.write("\r\n" +
							"");
					pageContext.set(pageContext.touch(pageContext.us(),keys[18]),KeyConstants._5,"DM");
					pageContext.write("\r\n" +
							"\r\n" +
							"");
					pageContext.set(pageContext.touch(pageContext.us(),keys[19]),KeyConstants._0,"Daily");
					pageContext.write("\r\n" +
							"");
					pageContext.set(pageContext.touch(pageContext.us(),keys[19]),KeyConstants._1,"Hourly");
					pageContext.write("\r\n" +
							"");
					pageContext.set(pageContext.touch(pageContext.us(),keys[19]),KeyConstants._2,"RT");
					pageContext.write("\r\n" +
							"");
					pageContext.set(pageContext.touch(pageContext.us(),keys[19]),KeyConstants._3,"DM");
					pageContext.write("\r\n" +
							"\r\n" +
							"");
					// output loop over query c
					lucee.runtime.type.Query _qry=pageContext.getQuery("c");
					int _qryId=pageContext.getId();
					int _currRow=_qry.getCurrentrow(_qryId);
					if(_qry.getRecordcount()>0){
						int _startRow=1;
						NumberIterator _rows=NumberIterator.load(_startRow,_qry.getRecordcount());
						pageContext.us().addQuery(_qry);
						int _record=_startRow-1;
						try{
							while(_rows.isValid(_record+1) && _qry.go(_rows.current(),_qryId)){
								_record=_rows.current();
								pageContext.write("\r\n" +
										"\t");
								// The row's GAME is compared with both a number and a code: 1 or
								// "gc" uses the GSERV labels, 2 or "uc" uses the USERV labels, and
								// anything else shows N/A.
								if (Operator.compare(pageContext.us().get(keys[10]), 1D )==0||Operator.compare(pageContext.us().get(keys[10]),"gc" )==0)
								{
									pageContext.write("\r\n" +
											"\t\t");
									// ESERV is the server column aliased in the query and serves
									// as the lookup key. For example, GAME 1 with ESERV 2 stores
									// "GC:Slow" in POSTEDFROM, and GAME 2 with ESERV 1 stores
									// "UC:Hourly".
									pageContext.us().set(keys[20],"GC:"+ Caster.toString(pageContext.get(pageContext.us().getCollection(keys[18]),KeyImpl.init(Caster.toString(pageContext.us().get(keys[21])))))+"");
									pageContext.write("\r\n" +
											"\t");
								}
								else if (Operator.compare(pageContext.us().get(keys[10]), 2D )==0||Operator.compare(pageContext.us().get(keys[10]),"uc" )==0)
								{
									pageContext.write("\r\n" +
											"\t\t");
									pageContext.us().set(keys[20],"UC:"+ Caster.toString(pageContext.get(pageContext.us().getCollection(keys[19]),KeyImpl.init(Caster.toString(pageContext.us().get(keys[21])))))+"");
									pageContext.write("\r\n" +
											"\t");
								}
								else{
									pageContext.write("\r\n" +
											"\t\t");
									pageContext.us().set(keys[20],"N/A");
									pageContext.write("\r\n" +
											"\t");
								}
								pageContext.write("\r\n" +
										"\r\n" +
										"<tr class=tb1><td width=1%><a href=\"");
								pageContext.write(Caster.toString(pageContext.us().get(keys[4])));
								pageContext.write("?");
								pageContext.write(html(pageContext, pageContext.urlScope().get(keys[5])));
								pageContext.write("f=");
								pageContext.write(html(pageContext, pageContext.urlScope().get(KeyConstants._F)));
								pageContext.write("&id=");
								pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
								pageContext.write("\"><img src=");
								pageContext.write(Caster.toString(pageContext.us().get(keys[15])));
								pageContext.write("letter_r.gif></td><Td width=14% align=center class=fs nowrap>");
								if (Operator.compare(pageContext.us().get(keys[10]),pageContext.applicationScope().get(keys[14]))==0)
								{
									pageContext.write("<a href=javascript:cmsgu('i.cfm?popup=msguser&nic=");
									pageContext.write(scriptHrefParam(pageContext.us().get(KeyConstants._NAME)));
									pageContext.write("&se=");
									// On the list view, the se parameter takes the row's ESERV
									// alias instead of reading c's SERVER column as the form view
									// does.
									pageContext.write(scriptHrefParam(pageContext.us().get(keys[21])));
									pageContext.write("');><font color=#b1b6c7>");
								}
								else{
									pageContext.write("<font class=tb0>");
								}
								pageContext.write(html(pageContext, pageContext.us().get(KeyConstants._NAME)));
								pageContext.write("</font></a><br>&nbsp;<font class=cg>");
								pageContext.write(Caster.toString(pageContext.us().get(keys[20])));
								pageContext.write("</td><td class=fs><font color=silver>&nbsp;");
								pageContext.write(html(pageContext, pageContext.us().get(keys[7])));
								pageContext.write("</td></tr>\r\n" +
										"");
							}// end rows
						}
						finally {
							_qry.go(_currRow, _qryId);
							pageContext.us().removeQuery();
							NumberIterator.release(_rows);
						}
					}// end valid startrow/endrow 
					pageContext.write("\r\n" +
							"");
				}
				pageContext.write("\r\n" +
						"</table></td></tr></table>\r\n" +
						"<div align=right class=fs>");
				// When np is present the "newer" text links back through history.go(-1); on the
				// first page it is greyed italic text. The closing tags after it are written in
				// both cases.
				if (ParameterExists.call(pageContext, "url.NP"))
				{
					pageContext.write("<a href=javascript:history.go(-1);>");
				}
				else{
					pageContext.write("<font class=cg><i>");
				}
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1193_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
				pageContext.write("</a></i></font> | ");
				// a full page of 20 rows means there may be older entries
				if (Operator.compare(VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(KeyConstants._C)), 20D )==0)
				{
					pageContext.write("<a href=\"");
					pageContext.write(Caster.toString(pageContext.us().get(keys[4])));
					pageContext.write("?");
					pageContext.write(html(pageContext, pageContext.urlScope().get(keys[5])));
					pageContext.write("f=");
					pageContext.write(html(pageContext, pageContext.urlScope().get(KeyConstants._F)));
					pageContext.write("&np=");
					// Row 20 of c holds the lowest id on the page (order by id desc). The link
					// carries that id plus 20, since the next request subtracts 20 from it before
					// querying.
					pageContext.write(Caster.toString(Caster.toLongValue(pageContext.getQuery("c").getAt(KeyConstants._ID, 20))+20L));
					pageContext.write("\">");
				}
				else{
					pageContext.write("<font class=cg><i>");
				}
				// The "older" text is a link only when the page holds exactly 20 rows; fewer rows
				// mean the oldest posts are already shown.
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1194_".concat(Caster.toString(pageContext.us().get(keys[0])))})));
				pageContext.write("</a></i></font> &nbsp; </div>\r\n" +
						"</td></tr></table><br><br><table width=30% class=tranbox><tr class=tranbox2><td class=fs><font class=cy>Related help topics</font><br><a href=/wiki/?/v/File_Complain target=_blank><img src=");
				pageContext.write(Caster.toString(pageContext.us().get(keys[15])));
				pageContext.write("b_arrowright.gif> File Complain</a></td></tr></table><br>\r\n" +
						"\t");
			}
			finally {
				pageContext.outputEnd();
			}
			pageContext.write("\r\n" +
					"");
		}
		pageContext.write("\r\n" +
				"");
	}
	pageContext.write("\r\n" +
			"");
	// The page builds no return value; everything it produces is written to the page context.
	return null;
	}

/**
 * Always returns null, since the page declares no functions to dispatch to.
 */
public final Object udfCall(PageContext pc, UDF udf, int udfIndex) throws Throwable{
	return null;
}
/**
 * Empty because the page starts no threads.
 */
public final void threadCall(PageContext pc, int threadIndex) throws Throwable{
}
/**
 * defaultValue passes through unchanged, since no argument here has a default.
 */
public final Object udfDefaultValue(PageContext pc,int udfIndex, int argumentIndex, Object defaultValue){
	return defaultValue;
}

	/**
	 * Converts any value to a string and escapes it with HTMLEditFormat, so characters such as < >
	 * & and " are written as entities. It is used for RANURL, F, names and post text.
	 */
	private static String html(PageContext pc, Object value) throws PageException {
		return HTMLEditFormat.call(pc, Caster.toString(value));
	}

	// a query parameter inside a javascript: link is percent-decoded once by the browser
	private static String scriptHrefParam(Object value) throws PageException, UnsupportedEncodingException {
		// Example: the input a b'c becomes a+b%27c after the first encoding and a%2Bb%2527c after
		// the second. The browser's single decoding of the href hands a+b%27c to cmsgu, so the
		// apostrophe stays encoded inside the script's quoted string.
		String encoded = URLEncoder.encode(Caster.toString(value), "UTF-8");
		return URLEncoder.encode(encoded, "UTF-8");
	}

	/**
	 * The array order fixes each keys[n] used in call(). For example, index 4 is FRF, 6 is DS_GCC,
	 * 14 is SERVER_TYPE and 21 is ESERV, so entries may only be appended, not reordered.
	 */
	private final void initKeys() {
		keys=new Collection.Key[]{
KeyImpl.intern("XW"),
KeyImpl.intern("OCHAT"),
KeyImpl.intern("CONFIRMFLAG"),
KeyImpl.intern("CHATCOMPLAIN"),
KeyImpl.intern("FRF"),
KeyImpl.intern("RANURL"),
KeyImpl.intern("DS_GCC"),
KeyImpl.intern("POST"),
KeyImpl.intern("CA"),
KeyImpl.intern("CHAN"),
KeyImpl.intern("GAME"),
KeyImpl.intern("SERVER"),
KeyImpl.intern("COMPLAIN"),
KeyImpl.intern("USERID"),
KeyImpl.intern("SERVER_TYPE"),
KeyImpl.intern("IDIR"),
KeyImpl.intern("ONLINECHAT_1C"),
KeyImpl.intern("NP"),
KeyImpl.intern("GSERV"),
KeyImpl.intern("USERV"),
KeyImpl.intern("POSTEDFROM"),
KeyImpl.intern("ESERV")		};
	}
}
