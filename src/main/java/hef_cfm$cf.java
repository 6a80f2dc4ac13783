/*
 * Renders a forum page: it screens the request query string, updates per-user usage and session
 * records, picks a body template from url.f and url.ch, captures that template's output and wraps
 * it in a fixed HTML head and navigation bar. All of this happens in call, which reads and writes
 * the application, session, URL, CGI and page variable scopes through the keys array built by
 * initKeys, so every keys[n] reference depends on that array's order. Each tag use (locks, mail,
 * queries, saved content, abort) follows one cycle: borrow a pooled tag, set its attributes, run
 * the start tag, repeat the body, handle errors, run the end tag, and hand the tag back to the
 * pool in a finally block. If the application's start-up flags are not yet present, the page only
 * includes s_loadvar.cfm and renders nothing else.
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
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.URLDecode;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.string.UCase;
import lucee.runtime.functions.struct.StructDelete;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Mail;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.SaveContent;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

/**
 * Page object the runtime drives through call; the keys array is the only per-instance state that
 * call reads.
 */
public final class hef_cfm$cf extends PageImpl {
	private final ImportDefintion[] imports=new ImportDefintion[0];
	/**
	 * Interned scope keys; their meaning is fixed purely by position in initKeys, so inserting a
	 * name there shifts every later keys[n] used in call.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;
	
	/**
	 * initKeys must run before call can be used, because every scope lookup indexes keys; udfs is
	 * empty since the page declares no functions, which is why udfCall just returns null.
	 */
	public hef_cfm$cf(PageSource ps) {
		initKeys();
		this.udfs=new UDFProperties[0];
		this.setPageSource(ps);
	}
	/**
	 * This and the following getters each return a fixed constant and read no state, so nothing in
	 * the rendering done by call depends on them.
	 */
	@Override
	public final long getVersion(){
		return -3667992527742311643L;
	}
	@Override
	public final ImportDefintion[] getImportDefintions(){
		return new ImportDefintion[0];
	}
	@Override
	public final long getSourceLastModified(){
		return 1585948339944L;
	}
	@Override
	public final long getSourceLength(){
		return 10053L;
	}
	@Override
	public final long getCompileTime(){
		return 1586423621350L;
	}
	@Override
	public final int getHash(){
		return 561311723;
	}
	/**
	 * Runs the whole request in one pass: seed page variables, check start-up flags, then either
	 * load variables or filter the query string, update session bookkeeping and render the page
	 * inside a readonly lock.
	 */
	@Override
	public final Object call(PageContext pc) throws Throwable {

		// <cfset IHASRUNFLAG = 1>
		pc.us().set(keys[0],ConstantsDouble._1);
		// XW, set just above to 1, picks the language variant in every later evaluate of an
		// application.langc or langd name; for example langc1871 becomes application.langc1871_1.
		pc.write("\r\n");
		// <cfset XW = 1>
		pc.us().set(keys[1],ConstantsDouble._1);
		// DS copies application.ds; it later forms the log datasource name (DS plus _log) and the
		// upper-cased site label in the title and navigation bar.
		pc.write("\r\n");
		// <cfset DS = application.ds>
		pc.us().set(keys[2],pc.applicationScope().get(keys[3]));
		pc.write("\r\n\r\n");
		// <cflock name="#application.ApplicationName#_s_loadvar" type="ReadOnly" timeout="2">
		{
			// Borrows a pooled lock tag; the finally block that calls reuse returns it to the pool
			// even if the body or end tag throws.
			Lock _cflock=(Lock)((PageContextImpl)pc).use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/hef.cfm:5");
			try{
				// The lock name is the application name plus _s_loadvar, e.g. an application named
				// app gives app_s_loadvar; the render lock further down uses the same name, so
				// both readonly sections wait on any exclusive holder of that name.
				_cflock.setName(Caster.toString(pc.applicationScope().get(keys[4]))+"_s_loadvar");
				_cflock.setType("ReadOnly");
				_cflock.setTimeout("2");
				_cflock.setId("74254");
				// SKIP_BODY means the body is not run; any other result runs it, and initBody
				// pushes a body buffer unless the tag asked for EVAL_BODY_INCLUDE.
				int _cflockStartTag=_cflock.doStartTag();
				if(_cflockStartTag!=Tag.SKIP_BODY) {
					pc.initBody(_cflock,_cflockStartTag);
					try {
						do {
							// TEMP_SERVERSTARTFLAG becomes 1 only when both application flags
							// exist; reading them under the readonly lock keeps the check from
							// overlapping an exclusive section with the same lock name.
							pc.write("\r\n\t");
							// <cfif Parameterexists(application.ServerStartFlag) and Parameterexists(application.NiceHit_0_TestHit_DateTime)>
							if((ParameterExists.call(pc, "application.SERVERSTARTFLAG") && ParameterExists.call(pc, "application.NICEHIT_0_TESTHIT_DATETIME")?1:0)!=0) {
								// <cfset TEMP_SERVERSTARTFLAG=1>
								pc.us().set(keys[5],ConstantsDouble._1);
							}
							pc.write("\r\n");
						} while(_cflock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
					}
					catch(Throwable _cflockThrowable) {
						// Any error from the body goes to the lock's doCatch, and doFinally runs
						// afterwards in every case.
						_cflock.doCatch(_cflockThrowable);
					}
					finally {
						// The pop must match the push done by initBody; skipping it would leave
						// the pushed body on the writer stack for the rest of the page.
						if(_cflockStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
						_cflock.doFinally();
					}
				}
				// An end tag result of SKIP_PAGE is turned into a page-scope Abort, which stops
				// the rest of call.
				if(_cflock.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			}
			finally {
				((PageContextImpl)pc).reuse(_cflock);
			}
		}
		// ParameterExists yields false for a missing name, and false compares equal to the string
		// NO, so s_loadvar.cfm is included only when the flag was not set above; in that case none
		// of the rendering in the else branch runs.
		pc.write("\r\n\r\n");
		// <cfif Parameterexists(TEMP_SERVERSTARTFLAG) is "NO">
		if((Operator.compare(ParameterExists.call(pc, "TEMP_SERVERSTARTFLAG"),"NO")==0?1:0)!=0) {
			pc.write("\r\n\t");
			// <cfinclude template="s_loadvar.cfm">
			pc.doInclude("s_loadvar.cfm",false);
			pc.write("\r\n");
		}
		// 	<cfelse>
		else {
			// Everything from here to the end of call is the normal request path, taken only when
			// both start-up flags were found.
			pc.write("\r\n\r\n\t");
			// <cfset CGI_QUERY_STRING = URLDecode(cgi.query_string)>
			pc.us().set(keys[6],URLDecode.call(pc, Caster.toString(pc.cgiScope().get(keys[7]))));
			// The filter checks both the raw and the decoded query string: a raw value x=%27
			// contains no quote, but its decoded form x=' does, so it still matches; testing the
			// decoded string for % catches double encoding, e.g. %2527 decodes to %27.
			pc.write("\r\n\t");
			// <cfif (cgi.query_string contains "update") or
			//     (cgi.query_string contains "delete") or
			//     (cgi.query_string contains "insert") or
			//     (cgi.query_string contains "CHAR(4000)") or
			//     (cgi.query_string contains "create") or     
			//     (cgi.query_string contains "update") or
			//     (cgi.query_string contains "alter") or
			//     (cgi.query_string contains "fetch") or     
			//     (cgi.query_string contains "grant") or     
			// 	 (cgi.query_string contains "[") or
			// 	 (cgi.query_string contains "]") or
			// 	 (cgi.query_string contains "'") or
			// 	 (cgi.query_string contains Chr(34)) or	 
			// 	 (CGI_QUERY_STRING contains "[") or
			// 	 (CGI_QUERY_STRING contains "]") or
			// 	 (CGI_QUERY_STRING contains "'") or
			// 	 (CGI_QUERY_STRING contains Chr(34)) or	 
			//     (CGI_QUERY_STRING contains "%")>
			if((Operator.ct(pc.cgiScope().get(keys[7]),"update") || Operator.ct(pc.cgiScope().get(keys[7]),"delete") || Operator.ct(pc.cgiScope().get(keys[7]),"insert") || Operator.ct(pc.cgiScope().get(keys[7]),"CHAR(4000)") || Operator.ct(pc.cgiScope().get(keys[7]),"create") || Operator.ct(pc.cgiScope().get(keys[7]),"update") || Operator.ct(pc.cgiScope().get(keys[7]),"alter") || Operator.ct(pc.cgiScope().get(keys[7]),"fetch") || Operator.ct(pc.cgiScope().get(keys[7]),"grant") || Operator.ct(pc.cgiScope().get(keys[7]),"[") || Operator.ct(pc.cgiScope().get(keys[7]),"]") || Operator.ct(pc.cgiScope().get(keys[7]),"'") || Operator.ct(pc.cgiScope().get(keys[7]),"\"") || Operator.ct(pc.us().get(keys[6]),"[") || Operator.ct(pc.us().get(keys[6]),"]") || Operator.ct(pc.us().get(keys[6]),"'") || Operator.ct(pc.us().get(keys[6]),"\"") || Operator.ct(pc.us().get(keys[6]),"%")?1:0)!=0) {
				// Each ct test is a substring match anywhere in the value, so an ordinary word
				// such as created also matches create and sends the request down this branch.
				pc.write("\r\n\t\t");
				// <cfif cgi.query_string does not contain "CHAR(4000)">
				if((Operator.nct(pc.cgiScope().get(keys[7]),"CHAR(4000)")?1:0)!=0) {
					// A raw query string containing CHAR(4000) skips the notification mail but
					// still has url.f cleared below.
					pc.write("\r\n\t\t");
					// 	<cfmail subject="Hack URL Insert" type="html">
					pc.outputStart();
					try {
						// The mail tag has no catch block, so a failure while sending propagates
						// out of call after the body buffer is popped and the tag returned to the
						// pool.
						Mail _cfmail=(Mail)((PageContextImpl)pc).use("lucee.runtime.tag.Mail","cfmail",0,"/var/www/html/ucc/hef.cfm:16");
						try{
							_cfmail.setFrom("noreply@site.example");
							_cfmail.setTo("webmaster@site.example");
							_cfmail.setSubject("Hack URL Insert");
							_cfmail.setType("HTML");
							int _cfmailStartTag=_cfmail.doStartTag();
							if(_cfmailStartTag!=Tag.SKIP_BODY) {
								pc.initBody(_cfmail,_cfmailStartTag);
								try {
									do {
										// The mail body lists the current time, the remote
										// address, the template path, the host with any query
										// string, the referer, the session user name and id when
										// present, and the user agent.
										pc.write("\r\n\t\t");
										pc.write(Caster.toString(Now.call(pc)));
										pc.write("<br>\r\n\t\tIP: ");
										pc.write(Caster.toString(pc.cgiScope().get(keys[8])));
										pc.write("<br>\r\n\t\t(Admin) ");
										pc.write(Caster.toString(pc.cgiScope().get(keys[9])));
										pc.write(" . http://");
										pc.write(Caster.toString(pc.cgiScope().get(keys[10])));
										// <cfif cgi.query_string is not "">?#cgi.query_string#</cfif>
										if((Operator.compare(pc.cgiScope().get(keys[7]),"")==0?0:1)!=0) {
											pc.write("?");
											pc.write(Caster.toString(pc.cgiScope().get(keys[7])));
										}
										pc.write("<br>\r\n\t\t");
										// <cfif Parameterexists(cgi.HTTP_REFERER) and Len(Trim(cgi.HTTP_REFERER)) gt 0>
										if((ParameterExists.call(pc, "cgi.HTTP_REFERER") && Operator.compare(Len.call(pc, Trim.call(pc, Caster.toString(pc.cgiScope().get(keys[11])))),0D)>0?1:0)!=0) {
											pc.write("from: ");
											pc.write(Caster.toString(pc.cgiScope().get(keys[11])));
											pc.write("<br>");
										}
										pc.write("\r\n\t\t");
										// 		<cfif Parameterexists(session.Username)>Empire Name = #session.Username#<br></cfif>
										if((ParameterExists.call(pc, "session.USERNAME")?1:0)!=0) {
											pc.write("Empire Name = ");
											pc.write(Caster.toString(pc.sessionScope().get(keys[12])));
											pc.write("<br>");
										}
										pc.write("\r\n\t\t");
										// 		<cfif Parameterexists(session.UserID)>Empire ID = #session.UserID#<br></cfif>
										if((ParameterExists.call(pc, "session.USERID")?1:0)!=0) {
											pc.write("Empire ID = ");
											pc.write(Caster.toString(pc.sessionScope().get(keys[13])));
											pc.write("<br>");
										}
										pc.write("\r\n\t\tHTTP_USER_AGENT: ");
										pc.write(Caster.toString(pc.cgiScope().get(keys[14])));
										pc.write("\r\n\t\t");
									} while(_cfmail.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
								}
								finally {
									if(_cfmailStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
								}
							}
							if(_cfmail.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
						}
						finally {
							((PageContextImpl)pc).reuse(_cfmail);
						}
					}
					finally {
						// outputEnd sits in finally so the output region opened by outputStart is
						// closed even when the mail tag throws.
						pc.outputEnd();
					}
					pc.write("\r\n\t\t");
				}
				// 	</cfif> 		
				pc.write("\r\n\t\t");
				// <cfset url.f = "">
				pc.urlScope().set(KeyConstants._F,"");
				// Clearing url.f makes the later empty-name branch route the request to hef with
				// url.ch set to 100.
				pc.write("\r\n\t");
			}
			// <cfelseif (cgi.query_string contains "?") or
			//     (cgi.query_string contains ":") or
			//     (cgi.query_string contains "\") or
			//     (cgi.query_string contains "/")>
			else if(((Operator.ct(pc.cgiScope().get(keys[7]),"?") || Operator.ct(pc.cgiScope().get(keys[7]),":") || Operator.ct(pc.cgiScope().get(keys[7]),"\\") || Operator.ct(pc.cgiScope().get(keys[7]),"/"))?1:0)!=0) {
				// A second, milder filter: a query string containing ?, :, backslash or slash also
				// has url.f cleared, but no mail is sent.
				pc.write("\r\n\t\t");
				// <cfset url.f = "">
				pc.urlScope().set(KeyConstants._F,"");
				pc.write("\r\n\t");
			}
			// </cfif>
			pc.write("\r\n\r\n\t");
			// <cfif Parameterexists(session.Userid)>
			if((ParameterExists.call(pc, "session.USERID")?1:0)!=0) {
				// Session bookkeeping runs only for a signed-in session with both userid and
				// PasswordCheck set; otherwise no usage logging or s_i_session.cfm include happens
				// here.
				pc.write("\r\n\t\t\r\n\t\t");
				// <cfif Parameterexists(session.PasswordCheck)>
				if((ParameterExists.call(pc, "session.PASSWORDCHECK")?1:0)!=0) {
					// DateDiff with s counts whole seconds from session.PasswordCheck to now; more
					// than 60 seconds takes the usage-logging branch, otherwise the Password2Check
					// branch below is tried.
					pc.write("\r\n\t\t");
					// 	<cfif DateDiff("s",session.PasswordCheck,now()) gt 60>
					if((Operator.compare(DateDiff.call(pc, "s",Caster.toDate(pc.sessionScope().get(keys[15]),pc.getTimeZone()),Now.call(pc)),60.0)>0?1:0)!=0) {
						pc.write("\r\n\t\t\t");
						// 		<cfif Parameterexists(session.UsageDateTime) and
						//                 application.ServerLog is 1>
						if((ParameterExists.call(pc, "session.USAGEDATETIME") && Operator.compare(pc.applicationScope().get(keys[16]),1D)==0?1:0)!=0) {
							// The current catch value is saved and restored in finally, so errors
							// handled in this block do not replace the one visible to the
							// surrounding code.
							PageException previousCatch=pc.getCatch();
							try{
								// <cfif DateDiff("n",session.UsageDateTime,now()) gt 5>
								if((Operator.compare(DateDiff.call(pc, "n",Caster.toDate(pc.sessionScope().get(keys[17]),pc.getTimeZone()),Now.call(pc)),5D)>0?1:0)!=0) {
									// Logging needs session.UsageDateTime and
									// application.ServerLog equal to 1; more than 5 minutes since
									// the last usage starts a new stat_usage row, otherwise the
									// current row is extended.
									pc.outputStart();
									try {
										// 		<cfquery datasource="#DS#_log">
										{
											Query _cfquery=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/hef.cfm:35");
											try{
												_cfquery.hasBody(true);
												// Both log queries use the datasource named DS plus
												// _log, so with DS equal to UC the datasource is
												// UC_log.
												_cfquery.setDatasource(Caster.toString(pc.us().get(keys[2]))+"_log");
												int _cfqueryStartTag=_cfquery.doStartTag();
												if(_cfqueryStartTag!=Tag.SKIP_BODY) {
													pc.initBody(_cfquery,_cfqueryStartTag);
													try {
														do {
															// The new row starts with usefrom and useto both set
															// to now, duration 1 and the session's server value.
															pc.write("insert into stat_usage (userid, usefrom, useto, duration, server) values (");
															pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[13])));
															pc.write(", ");
															pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc,Now.call(pc))));
															pc.write(", ");
															pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc,Now.call(pc))));
															pc.write(", 1, ");
															pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[18])));
															pc.write(")");
														} while(_cfquery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
													}
													catch(Throwable _cfqueryThrowable) {
														_cfquery.doCatch(_cfqueryThrowable);
													}
													finally {
														if(_cfqueryStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
														_cfquery.doFinally();
													}
												}
												if(_cfquery.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
											}
											finally {
												((PageContextImpl)pc).reuse(_cfquery);
											}
										}
									}
									finally {
										pc.outputEnd();
									}
									// The highest id for this user is then read back into the
									// query getusage, which is found through the GETUSAGE key.
									pc.outputStart();
									try {
										// 		<cfquery name="getusage" datasource="#DS#_log">
										{
											Query _cfquery=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/hef.cfm:35");
											try{
												_cfquery.hasBody(true);
												_cfquery.setDatasource(Caster.toString(pc.us().get(keys[2]))+"_log");
												_cfquery.setName("getusage");
												int _cfqueryStartTag=_cfquery.doStartTag();
												if(_cfqueryStartTag!=Tag.SKIP_BODY) {
													pc.initBody(_cfquery,_cfqueryStartTag);
													try {
														do {
															pc.write("select max(id) as id from stat_usage where userid=");
															pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[13])));
														} while(_cfquery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
													}
													catch(Throwable _cfqueryThrowable) {
														_cfquery.doCatch(_cfqueryThrowable);
													}
													finally {
														if(_cfqueryStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
														_cfquery.doFinally();
													}
												}
												if(_cfquery.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
											}
											finally {
												((PageContextImpl)pc).reuse(_cfquery);
											}
										}
									}
									finally {
										// After both queries session.UsageID holds the id column
										// of getusage and UsageDateTimeStart marks the start of
										// the new usage span.
										pc.outputEnd();
									}
									// 		<cfset session.UsageID = GetUsage.ID>
									pc.sessionScope().set(keys[19],pc.get(pc.us().getCollection(keys[20]),KeyConstants._ID));
									// 		<cfset session.UsageDateTimeStart = now()>
									pc.sessionScope().set(keys[21],Now.call(pc));
								}
								// 	<cfelse>
								else {
									// The update pushes useto to one minute past now and, when the
									// span is longer than zero minutes, sets duration to that span
									// plus one; a start seven minutes before the last usage time
									// writes duration=7+1.
									pc.outputStart();
									try {
										// 		<cfquery datasource="#DS#_log">
										{
											Query _cfquery=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/hef.cfm:35");
											try{
												_cfquery.hasBody(true);
												_cfquery.setDatasource(Caster.toString(pc.us().get(keys[2]))+"_log");
												int _cfqueryStartTag=_cfquery.doStartTag();
												if(_cfqueryStartTag!=Tag.SKIP_BODY) {
													pc.initBody(_cfquery,_cfqueryStartTag);
													try {
														do {
															pc.write("update stat_usage set useto=");
															pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc,DateAdd.call(pc, "n",1D,Now.call(pc)))));
															// 		<cfif DateDiff("n",session.UsageDateTimeStart,session.UsageDateTime) gt 0>,duration=#DateDiff("n",session.UsageDateTimeStart,session.UsageDateTime)#+1</cfif>
															if((Operator.compare(DateDiff.call(pc, "n",Caster.toDate(pc.sessionScope().get(keys[21]),pc.getTimeZone()),Caster.toDate(pc.sessionScope().get(keys[17]),pc.getTimeZone())),0D)>0?1:0)!=0) {
																pc.write(",duration=");
																pc.writePSQ(Caster.toString(Caster.toRef(DateDiff.call(pc, "n",Caster.toDate(pc.sessionScope().get(keys[21]),pc.getTimeZone()),Caster.toDate(pc.sessionScope().get(keys[17]),pc.getTimeZone())))));
																pc.write("+1");
															}
															// The row updated is the one whose id was stored in
															// session.UsageID when the span began.
															pc.write(" where id=");
															pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[19])));
														} while(_cfquery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
													}
													catch(Throwable _cfqueryThrowable) {
														_cfquery.doCatch(_cfqueryThrowable);
													}
													finally {
														if(_cfqueryStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
														_cfquery.doFinally();
													}
												}
												if(_cfquery.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
											}
											finally {
												((PageContextImpl)pc).reuse(_cfquery);
											}
										}
									}
									finally {
										pc.outputEnd();
									}
									// 		</cfif>
								}
								// 		<cfset session.UsageDateTime = now()>
								pc.sessionScope().set(keys[17],Now.call(pc));
							}
							catch(Throwable thrown) {
								// Aborts are rethrown first so a cfabort raised inside the block
								// still stops the page instead of being treated as an error.
								if(Abort.isAbort(thrown)) throw thrown;
								PageException cfcatch=Caster.toPageException(thrown);
								// Database and Lock errors are recorded and swallowed, so a
								// failing log query does not stop rendering, but
								// session.UsageDateTime is then not refreshed because its
								// assignment sits inside the try; any other error type is
								// rethrown.
								if(cfcatch.typeEqual("Database")) {
									pc.setCatch(cfcatch,true,true);
								}
								else if(cfcatch.typeEqual("Lock")) {
									pc.setCatch(cfcatch,true,true);
								}
								else {
									pc.setCatch(cfcatch,false,true);
									throw cfcatch;
								}
							} finally{pc.setCatch(previousCatch);}
						}
						// RunIsessionFlag is set and s_i_session.cfm included whenever the
						// 60-second check passed, whether or not usage logging ran or succeeded.
						pc.write("\r\n\t\t\t");
						// 		<cfset RunIsessionFlag = 1>
						pc.us().set(keys[22],ConstantsDouble._1);
						pc.write("\r\n\t\t\t");
						// 		<cfinclude template="s_i_session.cfm">
						pc.doInclude("s_i_session.cfm",false);
						pc.write("\r\n\t\t");
						// <cfelseif DateDiff("s",session.Password2Check,now()) gt 5>
					}
					else if((Operator.compare(DateDiff.call(pc, "s",Caster.toDate(pc.sessionScope().get(keys[23]),pc.getTimeZone()),Now.call(pc)),5D)>0?1:0)!=0) {
						// When PasswordCheck is recent, a gap of more than 5 seconds since
						// session.Password2Check triggers a check for a per-user application
						// entry.
						pc.write("\r\n\t\t\t");
						// 		<cflock name="#application.ApplicationName#_cluster_#session.userid#" type="ReadOnly" timeout="5">
						{
							// The lock name joins the application name, _cluster_ and the user id,
							// e.g. app_cluster_42, so only requests for the same user contend on
							// it.
							Lock _cflock=(Lock)((PageContextImpl)pc).use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/hef.cfm:39");
							try{
								_cflock.setName(Caster.toString(pc.applicationScope().get(keys[4]))+"_cluster_"+Caster.toString(pc.sessionScope().get(keys[13])));
								_cflock.setType("ReadOnly");
								_cflock.setTimeout("5");
								_cflock.setId("61644");
								int _cflockStartTag=_cflock.doStartTag();
								if(_cflockStartTag!=Tag.SKIP_BODY) {
									pc.initBody(_cflock,_cflockStartTag);
									try {
										do {
											// The application entry name is built at run time:
											// user id 42 tests application.cluster_42; when it
											// exists RunIsessionFlag is set to 1.
											pc.write("\r\n\t\t\t\t");
											// 			<cfif isDefined("application.cluster_#session.userid#")>
											if(IsDefined.call(pc, "application.cluster_"+Caster.toString(pc.sessionScope().get(keys[13])))) {
												pc.write("\r\n\t\t\t\t\t");
												// 				<cfset RunIsessionFlag = 1>
												pc.us().set(keys[22],ConstantsDouble._1);
												pc.write("\r\n\t\t\t\t");
											}
											pc.write("\r\n\t\t\t");
										} while(_cflock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
									}
									catch(Throwable _cflockThrowable) {
										_cflock.doCatch(_cflockThrowable);
									}
									finally {
										if(_cflockStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
										_cflock.doFinally();
									}
								}
								if(_cflock.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
							}
							finally {
								((PageContextImpl)pc).reuse(_cflock);
							}
						}
						// Inside this branch only the cluster test above can set RunIsessionFlag,
						// so s_i_session.cfm is included only when the per-user entry existed.
						pc.write("\r\n\t\t\t");
						//         <cfif Parameterexists(RunIsessionFlag)>
						if((ParameterExists.call(pc, "RUNISESSIONFLAG")?1:0)!=0) {
							pc.write("\r\n\t\t\t\t");
							// 			<cflock name="#application.ApplicationName#_cluster_#session.userid#" type="Exclusive" timeout="5">
							{
								Lock _cflock=(Lock)((PageContextImpl)pc).use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/hef.cfm:45");
								try{
									_cflock.setName(Caster.toString(pc.applicationScope().get(keys[4]))+"_cluster_"+Caster.toString(pc.sessionScope().get(keys[13])));
									_cflock.setType("Exclusive");
									_cflock.setTimeout("5");
									_cflock.setId("26429");
									int _cflockStartTag=_cflock.doStartTag();
									if(_cflockStartTag!=Tag.SKIP_BODY) {
										pc.initBody(_cflock,_cflockStartTag);
										try {
											do {
												// Deleting under an exclusive lock of the same name
												// makes a readonly check in another request wait
												// until the entry is gone, so the entry leads to at
												// most one include per existence.
												pc.write("\r\n\t\t\t\t\t");
												// 				<cfset structdelete(application,"cluster_#session.userid#")>
												StructDelete.call(pc, Caster.toStruct(pc.applicationScope()), "cluster_"+Caster.toString(pc.sessionScope().get(keys[13])));
												pc.write("\r\n\t\t\t\t");
											} while(_cflock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
										}
										catch(Throwable _cflockThrowable) {
											_cflock.doCatch(_cflockThrowable);
										}
										finally {
											if(_cflockStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
											_cflock.doFinally();
										}
									}
									if(_cflock.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
								}
								finally {
									((PageContextImpl)pc).reuse(_cflock);
								}
							}
							// The include runs after the exclusive lock is released, so
							// s_i_session.cfm does not execute while holding it.
							pc.write("\r\n\t\t\t\t");
							// 			<cfinclude template="s_i_session.cfm">
							pc.doInclude("s_i_session.cfm",false);
							pc.write("\r\n\t\t\t");
						}
						pc.write("\r\n\t\t");
					}
					pc.write("\r\n\t\t");
					// 	</cfif>
				}
				pc.write("\r\n\t");
				// </cfif>
			}
			// The whole rendering runs inside a readonly lock on the same _s_loadvar name as the
			// first check, here with a 5-second timeout.
			pc.write("\r\n\r\n\r\n\r\n\t");
			// <cflock name="#application.ApplicationName#_s_loadvar" type="readonly" timeout="5">
			{
				Lock _cflock=(Lock)((PageContextImpl)pc).use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/hef.cfm:56");
				try{
					_cflock.setName(Caster.toString(pc.applicationScope().get(keys[4]))+"_s_loadvar");
					_cflock.setType("readonly");
					_cflock.setTimeout("5");
					_cflock.setId("65244");
					int _cflockStartTag=_cflock.doStartTag();
					if(_cflockStartTag!=Tag.SKIP_BODY) {
						pc.initBody(_cflock,_cflockStartTag);
						try {
							do {
								// The server type name is built from session.server, e.g. server 3
								// checks application.server3_type; a value equal to DM shows a
								// notice and aborts.
								pc.write("\r\n\t\t");
								// <cfif Parameterexists(session.SERVER)>
								if((ParameterExists.call(pc, "session.SERVER")?1:0)!=0) {
									pc.write("\r\n\t\t\t");
									// 	<cfif isDefined("application.server#session.server#_type")>
									if(IsDefined.call(pc, "application.server"+Caster.toString(pc.sessionScope().get(keys[18]))+"_type")) {
										pc.write("\r\n\t\t\t\t");
										// 		<cfif evaluate("application.server#session.server#_type") eq "DM">
										if((Operator.compare(Evaluate.call(pc,new Object[]{"application.server"+Caster.toString(pc.sessionScope().get(keys[18]))+"_type"}),"DM")==0?1:0)!=0) {
											pc.write("\r\n\t\t\t\t\t");
											pc.outputStart();
											try {
												pc.write("Unable to reply or post in Forums or Help Center in Deathmatch server, try switching to a normal server");
											}
											finally {
												pc.outputEnd();
											}
											// cfabort stops page processing here, so the notice is
											// the only output from this point and no page HTML is
											// written.
											pc.write("\r\n\t\t\t\t\t");
											// 			<cfabort>
											{
												lucee.runtime.tag.Abort _cfabort=(lucee.runtime.tag.Abort)((PageContextImpl)pc).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/hef.cfm:61");
												try{
													_cfabort.doStartTag();
													if(_cfabort.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
												}
												finally {
													((PageContextImpl)pc).reuse(_cfabort);
												}
											}
											pc.write("\r\n\t\t\t\t");
										}
										pc.write("\r\n\t\t\t");
									}
									pc.write("\r\n\t\t");
								}
								// 	</cfif>
								pc.write("\r\n\t\t");
								// <cfset url.RanURL ="&"&Right(RandRange(1,100000),4)&"&">
								pc.urlScope().set(keys[24],"&"+Right.call(pc, Caster.toString(Caster.toRef(RandRange.call(pc, 1D,100000D))),4D)+"&");
								// FRF names this page and the four FR variables start empty; they
								// are set before any of the includes below run.
								pc.write("\r\n\t\t");
								// <cfset FRF = "hef.cfm">
								pc.us().set(keys[25],"hef.cfm");
								pc.write("\r\n\t\t");
								// <cfset FRJ1 = "">
								pc.us().set(keys[26],"");
								pc.write("\r\n\t\t");
								// <cfset FRJ2 = "">
								pc.us().set(keys[27],"");
								pc.write("\r\n\t\t");
								// <cfset FRB1 = "">
								pc.us().set(keys[28],"");
								pc.write("\r\n\t\t");
								// <cfset FRB2 = "">
								pc.us().set(keys[29],"");
								pc.write("\r\n\t\t");
								// <cfif Parameterexists(session.HEES0) is "NO" or
								// 		Parameterexists(session.AdminFlag) is "NO" or 
								// 		Parameterexists(session.HEarchive) is "NO" >
								if((((Operator.compare(ParameterExists.call(pc, "session.HEES0"),"NO")==0?1:0)==0 && (Operator.compare(ParameterExists.call(pc, "session.ADMINFLAG"),"NO")==0?1:0)==0?0:1)==0 && (Operator.compare(ParameterExists.call(pc, "session.HEARCHIVE"),"NO")==0?1:0)==0?0:1)!=0) {
									pc.write("\r\n\t\t\t");
									// 	<cfinclude template="s_he_firsttime.cfm">
									pc.doInclude("s_he_firsttime.cfm",false);
									pc.write("\r\n\t\t");
								}
								// S_PremiumFlag copies session.PremiumFlag or defaults to 0, so
								// later code can read it without an existence check.
								pc.write("\r\n\t\t");
								// <cfif Parameterexists(session.PremiumFlag)>
								if((ParameterExists.call(pc, "session.PREMIUMFLAG")?1:0)!=0) {
									pc.write("\r\n\t\t\t");
									// 	<cfset S_PremiumFlag = session.PremiumFlag>
									pc.us().set(keys[30],pc.sessionScope().get(keys[31]));
									pc.write("\r\n\t\t");
								}
								// 	<cfelse>
								else {
									pc.write("\r\n\t\t\t");
									// 	<cfset S_PremiumFlag = 0>
									pc.us().set(keys[30],ConstantsDouble._0);
									pc.write("\r\n\t\t");
								}
								// </cfif>
								pc.write("\r\n\t\t");
								// <cfIf Parameterexists(client.DownloadFlag) is "NO">
								if((Operator.compare(ParameterExists.call(pc, "client.DOWNLOADFLAG"),"NO")==0?1:0)!=0) {
									// 	<cfinclude template="s_i_firsttime.cfm">
									pc.doInclude("s_i_firsttime.cfm",false);
								}
								// </cfif>
								pc.write("\r\n\t\t");
								// <cfif Parameterexists(url.f) is "NO">
								if((Operator.compare(ParameterExists.call(pc, "url.F"),"NO")==0?1:0)!=0) {
									// With no url.f at all the page marks NoURLfFlag and shows
									// he_main.
									pc.write("\r\n\t\t\t");
									// 	<cfset NoURLfFlag = 1>
									pc.us().set(keys[32],ConstantsDouble._1);
									pc.write("\r\n\t\t\t");
									// 	<cfset url.f="he_main">
									pc.urlScope().set(KeyConstants._F,"he_main");
									pc.write("\r\n\t\t\t\r\n\t\t");
								}
								// 	<cfelseif Len(url.f) is 0>
								else if((Operator.compare(Len.call(pc, pc.urlScope().get(KeyConstants._F)),0D)==0?1:0)!=0) {
									// An empty url.f, including one cleared by the query string
									// filter, falls back to hef with url.ch 100.
									pc.write("\r\n\t\t\t");
									// 		<cfset url.f="hef">
									pc.urlScope().set(KeyConstants._F,"hef");
									// 		<cfset url.ch=100>
									pc.urlScope().set(keys[33],ConstantsDouble._100);
									pc.write("\r\n\t\t");
								}
								// 	<cfelseif Left(url.f,2) is not "he">
								else if((Operator.compare(Left.call(pc, Caster.toString(pc.urlScope().get(KeyConstants._F)),2D),"he")==0?0:1)!=0 || !isTemplateName(Caster.toString(pc.urlScope().get(KeyConstants._F)))) {
									// Any url.f whose first two letters differ from he, or that
									// fails isTemplateName, also falls back to hef with url.ch
									// 100; for example ../x and he/x both end up as hef.
									pc.write("\r\n\t\t\t");
									// 		<cfset url.f="hef">
									pc.urlScope().set(KeyConstants._F,"hef");
									// 		<cfset url.ch=100>
									pc.urlScope().set(keys[33],ConstantsDouble._100);
									pc.write("\r\n\t\t");
								}
								// 	</cfif>
								pc.write("\r\n\t\t");
								// <cfif Parameterexists(url.ch)>
								if((ParameterExists.call(pc, "url.CH")?1:0)!=0) {
									// url.ch is checked only when present and not 0; a value of 0
									// is kept as is.
									pc.write("\r\n\t\t\t");
									// 	<cfif url.ch is not 0>
									if((Operator.compare(pc.urlScope().get(keys[33]),0D)==0?0:1)!=0) {
										pc.write("\r\n\t\t\t\t");
										// 		<cfif IsNumeric(url.ch) is "NO" or url.ch contains " ">
										if(((Operator.compare(IsNumeric.call(pc, pc.urlScope().get(keys[33])),"NO")==0?1:0)==0 && Operator.nct(pc.urlScope().get(keys[33])," ")?0:1)!=0) {
											// A value that is not numeric or contains a space is
											// replaced: 100 when url.f starts with hef, else 1;
											// with f equal to he and ch equal to abc, ch becomes
											// 1.
											pc.write("\r\n\t\t\t\t\t");
											// 		<cfif (Left(url.f,3) is "hef")>
											if((Operator.compare(Left.call(pc, Caster.toString(pc.urlScope().get(KeyConstants._F)),3D),"hef")==0?1:0)!=0) {
												pc.write("\r\n\t\t\t\t\t\t");
												// 			<cfset url.ch=100>
												pc.urlScope().set(keys[33],ConstantsDouble._100);
												pc.write("\r\n\t\t\t\t\t");
											}
											// 		<cfelse>
											else {
												pc.write("\r\n\t\t\t\t\t\t");
												// 			<cfset url.ch=1>
												pc.urlScope().set(keys[33],ConstantsDouble._1);
												pc.write("\r\n\t\t\t\t\t");
											}
											// 		</cfif>
											pc.write("\r\n\t\t\t\t");
										}
										// 		<cfelseif IsDefined("application.s_hetype#url.ch#") is "NO">
										else if((Operator.compare(IsDefined.call(pc, "application.s_hetype"+Caster.toString(pc.urlScope().get(keys[33]))),"NO")==0?1:0)!=0) {
											// A numeric ch with no matching application.s_hetype
											// entry gets the same replacement, e.g. ch 7 with no
											// application.s_hetype7.
											pc.write("\r\n\t\t\t\t\t");
											// 		<cfif (Left(url.f,3) is "hef")>
											if((Operator.compare(Left.call(pc, Caster.toString(pc.urlScope().get(KeyConstants._F)),3D),"hef")==0?1:0)!=0) {
												pc.write("\r\n\t\t\t\t\t\t");
												// 			<cfset url.ch=100>
												pc.urlScope().set(keys[33],ConstantsDouble._100);
												pc.write("\r\n\t\t\t\t\t");
											}
											// 		<cfelse>
											else {
												pc.write("\r\n\t\t\t\t\t\t");
												// 			<cfset url.ch=1>
												pc.urlScope().set(keys[33],ConstantsDouble._1);
												pc.write("\r\n\t\t\t\t\t");
											}
											// 		</cfif>
											pc.write("\r\n\t\t\t\t");
										}
										// 	</cfif>
										pc.write("\r\n\t\t\t");
									}
									// </cfif>
									pc.write("\r\n\t\t");
								}
								// </cfif>
								pc.write("\r\n\r\n\t\t");
								// <cfsavecontent variable="MainBodyText">
								{
									// The body template's output is captured into MainBodyText
									// instead of being written directly, so it can be placed after
									// the head and navigation bar.
									SaveContent _cfsavecontent=(SaveContent)((PageContextImpl)pc).use("lucee.runtime.tag.SaveContent","cfsavecontent",0,"/var/www/html/ucc/hef.cfm:110");
									try{
										_cfsavecontent.setVariable("MainBodyText");
										int _cfsavecontentStartTag=_cfsavecontent.doStartTag();
										if(_cfsavecontentStartTag!=Tag.SKIP_BODY) {
											pc.initBody(_cfsavecontent,_cfsavecontentStartTag);
											try {
												// The included name is f_ plus url.f plus .cfm, e.g.
												// he_main gives f_he_main.cfm; by now url.f has
												// passed the prefix and isTemplateName checks.
												do {
													// 	<cfinclude template="f_#url.F#.cfm">
													pc.doInclude("f_"+Caster.toString(pc.urlScope().get(KeyConstants._F))+".cfm",false);
												} while(_cfsavecontent.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
											}
											catch(Throwable _cfsavecontentThrowable) {
												// Errors from the body template go to the
												// save-content tag's doCatch, and doFinally runs
												// afterwards.
												_cfsavecontent.doCatch(_cfsavecontentThrowable);
											}
											finally {
												if(_cfsavecontentStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
												_cfsavecontent.doFinally();
											}
										}
										if(_cfsavecontent.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
									}
									finally {
										((PageContextImpl)pc).reuse(_cfsavecontent);
									}
								}
								// 	</cfsavecontent>
								pc.write("\r\n\r\n\t\t");
								// Because the body was captured first, any H_TITLE the included
								// template defines is already visible when the title is built.
								pc.outputStart();
								try {
									// With H_TITLE the title is the upper-cased DS, a > separator
									// and H_TITLE; otherwise it is one of two fixed site names
									// chosen by DS, followed by a section label.
									pc.write("<head><title>");
									// <cfif Parameterexists(H_TITLE)>
									if((ParameterExists.call(pc, "H_TITLE")?1:0)!=0) {
										// #UCase(DS)# > #H_TITLE#
										pc.write(UCase.call(pc, Caster.toString(pc.us().get(keys[2]))));
										pc.write(" > ");
										pc.write(Caster.toString(pc.us().get(keys[34])));
									}
									// <cfelse>
									else {
										// <cfif DS is "UC">
										if((Operator.compare(pc.us().get(keys[2]),"UC")==0?1:0)!=0) {
											pc.write("Unification Wars | ");
										}
										// <cfelse>	
										else {
											pc.write("Galactic Conquest |");
										}
										// </cfif>
										// <cfif Parameterexists(url.ch)>
										if((ParameterExists.call(pc, "url.CH")?1:0)!=0) {
											// <cfif isDefined("application.s_hetype#url.ch#")>
											if(IsDefined.call(pc, "application.s_hetype"+Caster.toString(pc.urlScope().get(keys[33])))) {
												// 	<cfif (Left(url.f,3) is not "hef")>#evaluate("application.langc1871_#XW#")# > </cfif>#evaluate("application.s_hetype#url.ch#")#
												if((Operator.compare(Left.call(pc, Caster.toString(pc.urlScope().get(KeyConstants._F)),3D),"hef")==0?0:1)!=0) {
													// For templates not starting with hef the title adds
													// the language label before the section name; with
													// XW 1 this reads application.langc1871_1, then
													// application.s_hetype plus url.ch, e.g.
													// s_hetype100.
													pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1871_"+Caster.toString(pc.us().get(keys[1]))})));
													pc.write(" > ");
												}
												pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.s_hetype"+Caster.toString(pc.urlScope().get(keys[33]))})));
											}
											// <cfelse>
											else {
												// #application.S_GC_SITE_TITLE2##evaluate("application.langd892_#XW#")#
												pc.write(Caster.toString(pc.applicationScope().get(keys[35])));
												// When url.ch has no section entry or is absent, the
												// title ends with the site title and a language
												// label instead.
												pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd892_"+Caster.toString(pc.us().get(keys[1]))})));
											}
											// </cfif>
										}
										// <cfelse>
										else {
											// #application.S_GC_SITE_TITLE2##evaluate("application.langd892_#XW#")#
											pc.write(Caster.toString(pc.applicationScope().get(keys[35])));
											pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd892_"+Caster.toString(pc.us().get(keys[1]))})));
										}
										// </cfif>
									}
									// </cfif>
									pc.write("</title><meta http-equiv=\"Cache-Control\" content=\"no-cache\"><META HTTP-EQUIV=\"Pragma\" CONTENT=\"no-cache\"><META HTTP-EQUIV=\"Expires\" CONTENT=\"-1\"><link rel=\"stylesheet\" href=\"hef.css\"><script src=\"i/w/i_js.js\"></script><script src=\"i/w/i_jspop.js\"></script></head><body topmargin=0 leftmargin=0 rightmargin=0 bottommargin=0 bgcolor=black><table align=center><tr valign=top><td align=center>\r\n\r\n<table cellspacing=0 cellpadding=0><tr height=47><td><img src=i/f/g_box2_l.png></td><td background=i/f/g_box2_c.png nowrap><font color=silver>\r\n &nbsp; <a href=\"/i.cfm?f=di_summary\">");
									// #UCase(DS)#</a> . <a href=wiki/>#evaluate("application.langc1885_#XW#")#</a>
									pc.write(UCase.call(pc, Caster.toString(pc.us().get(keys[2]))));
									pc.write("</a> . <a href=wiki/>");
									// The navigation links pass fixed ch values 1, 100, 101, 102
									// and 103, which stay only if a matching application.s_hetype
									// entry exists, otherwise the ch checks above reset them.
									pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1885_"+Caster.toString(pc.us().get(keys[1]))})));
									pc.write("</a>\r\n\r\n");
									pc.write(" &nbsp; &nbsp; &nbsp; <a href=hef.cfm?f=hef&ch=1 class=fs>");
									pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1872_"+Caster.toString(pc.us().get(keys[1]))})));
									pc.write("</a> > <a href=hef.cfm?f=hef&ch=100>");
									pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1873_"+Caster.toString(pc.us().get(keys[1]))})));
									pc.write("</a> . <a href=hef.cfm?f=hef&ch=101>");
									pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1874_"+Caster.toString(pc.us().get(keys[1]))})));
									pc.write("</a> . <a href=hef.cfm?f=hef&ch=102>");
									pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1875_"+Caster.toString(pc.us().get(keys[1]))})));
									pc.write("</a> . <a href=hef.cfm?f=hef&ch=103>");
									pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1876_"+Caster.toString(pc.us().get(keys[1]))})));
									pc.write("</a> &nbsp; &nbsp; &nbsp;\r\n<a href=hef.cfm class=fs><font class=cs>");
									pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1871_"+Caster.toString(pc.us().get(keys[1]))})));
									pc.write("</font></a> > ");
									// <cfif Parameterexists(session.userid)>
									if((ParameterExists.call(pc, "session.USERID")?1:0)!=0) {
										// The two extra links appear only for a signed-in session,
										// i.e. when session.userid exists.
										pc.write("<a href=hef.cfm?f=he_new>");
										pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1877_"+Caster.toString(pc.us().get(keys[1]))})));
										pc.write("</a> . <a href=hef.cfm?f=he&ch=0>");
										pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1878_"+Caster.toString(pc.us().get(keys[1]))})));
										pc.write("</a> .");
									}
									// </cfif>
									pc.write(" <a href=hef.cfm?f=he&ch=1&rez=1>");
									pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1879_"+Caster.toString(pc.us().get(keys[1]))})));
									pc.write("</a> . <a href=hef.cfm?f=he&ch=201>");
									pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1880_"+Caster.toString(pc.us().get(keys[1]))})));
									pc.write("</a> . <a href=hef.cfm?f=he&ch=200>");
									pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1881_"+Caster.toString(pc.us().get(keys[1]))})));
									pc.write("</a> . <a href=hef.cfm?f=he&ch=22>");
									pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1882_"+Caster.toString(pc.us().get(keys[1]))})));
									pc.write("</a> . <a href=hef.cfm?f=he_top>");
									pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1883_"+Caster.toString(pc.us().get(keys[1]))})));
									pc.write("</a> &nbsp;\r\n\r\n</td><td><img src=i/f/g_box2_r.png></td></tr></table><br>\r\n\r\n");
									// The body captured earlier in MainBodyText is written here,
									// after the navigation bar.
									pc.write(Caster.toString(pc.us().get(keys[36])));
									pc.write("\r\n\r\n\t\t\r\n\r\n</td></tr></table><br><br><br></body>\r\n\r\n");
									pc.write("<script src=\"http://www.google-analytics.com/urchin.js\" type=\"text/javascript\"></script><script type=\"text/javascript\">_uacct = \"UA-XXXXXX-X\";urchinTracker();</script>\r\n\t\t");
								}
								finally {
									// Closes the output region opened before the head so the
									// counter is restored even if writing fails.
									pc.outputEnd();
								}
								pc.write("\r\n\r\n\t\r\n\r\n\t");
							} while(_cflock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
						}
						catch(Throwable _cflockThrowable) {
							// Errors anywhere in the rendering body reach the lock's doCatch, and
							// doFinally runs afterwards.
							_cflock.doCatch(_cflockThrowable);
						}
						finally {
							if(_cflockStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
							_cflock.doFinally();
						}
					}
					// A SKIP_PAGE end-tag result becomes a page-scope Abort, the same handling as
					// the other tags.
					if(_cflock.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
				}
				finally {
					((PageContextImpl)pc).reuse(_cflock);
				}
			}
			pc.write("\r\n");
		}
		// </cfif>
		pc.write("\r\n");
		// The page writes all of its output to pc and returns no value.
		return null;
	}
	/**
	 * Accepts a template name only when it has no slash, backslash or colon and no two consecutive
	 * dots; he_main passes, while he..x and c:x fail.
	 */
	private static boolean isTemplateName(String name) {
		return name.indexOf('/')<0 && name.indexOf('\\')<0 && name.indexOf(':')<0 && !name.contains("..");
	}
	/**
	 * The page defines no functions, so there is no function index to dispatch and the result is
	 * null.
	 */
	public final Object udfCall(PageContext pc,UDF udf, int functionIndex) throws Throwable {


		return null;
	}
	/**
	 * Has an empty body because the page starts no threads.
	 */
	public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
	}
	/**
	 * With no declared function arguments there is nothing to compute, so the caller's default is
	 * handed back unchanged.
	 */
	public final Object udfDefaultValue(PageContext pc,int functionIndex,int argumentIndex,Object defaultValue) {
		return defaultValue;
	}
	/**
	 * Fills keys in the exact order call indexes them, e.g. keys[7] is QUERY_STRING and keys[13]
	 * is USERID; DS and ds appear as separate entries, index 2 for the page variable and 3 for the
	 * application lookup.
	 */
	private final void initKeys() {
	keys=new Collection.Key[] {
		KeyImpl.intern("IHASRUNFLAG"),KeyImpl.intern("XW"),KeyImpl.intern("DS"),
		KeyImpl.intern("ds"),KeyImpl.intern("APPLICATIONNAME"),KeyImpl.intern("TEMP_SERVERSTARTFLAG"),
		KeyImpl.intern("CGI_QUERY_STRING"),KeyImpl.intern("QUERY_STRING"),KeyImpl.intern("REMOTE_ADDR"),
		KeyImpl.intern("CF_TEMPLATE_PATH"),KeyImpl.intern("SERVER_NAME"),KeyImpl.intern("HTTP_REFERER"),
		KeyImpl.intern("USERNAME"),KeyImpl.intern("USERID"),KeyImpl.intern("HTTP_USER_AGENT"),
		KeyImpl.intern("PASSWORDCHECK"),KeyImpl.intern("SERVERLOG"),KeyImpl.intern("USAGEDATETIME"),
		KeyImpl.intern("SERVER"),KeyImpl.intern("USAGEID"),KeyImpl.intern("GETUSAGE"),
		KeyImpl.intern("USAGEDATETIMESTART"),KeyImpl.intern("RUNISESSIONFLAG"),KeyImpl.intern("PASSWORD2CHECK"),
		KeyImpl.intern("RANURL"),KeyImpl.intern("FRF"),KeyImpl.intern("FRJ1"),
		KeyImpl.intern("FRJ2"),KeyImpl.intern("FRB1"),KeyImpl.intern("FRB2"),
		KeyImpl.intern("S_PREMIUMFLAG"),KeyImpl.intern("PREMIUMFLAG"),KeyImpl.intern("NOURLFFLAG"),
		KeyImpl.intern("CH"),KeyImpl.intern("H_TITLE"),KeyImpl.intern("S_GC_SITE_TITLE2"),
		KeyImpl.intern("MAINBODYTEXT") };
	}
}
