/*
 * Renders an admin page for the user_guide table, where an administrator can list records and add,
 * edit or delete one; call writes the HTML, and the SQL text of each query, into the page context
 * in a fixed order. call first aborts unless the run flag exists and the session ADMINFLAG and
 * GAME values pass, then sets CHECKNO and CHECKCHAR and includes s_check.cfm. It then branches on
 * url.UID. With it, the page may save the posted form and log the change, then loads one record
 * into query get and shows an edit form. Without it, the page may delete url.DEL and then lists up
 * to 100 records. Both branches run query c, and the footer reads c to print the latest update.
 */
package prilenex;

import java.util.TimeZone;

import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Page class whose constructor builds the key table and registers no user-defined functions; its
 * metadata getters return constants and its function and thread hooks do nothing.
 */
public final class f_admin_guide_cfm$cf extends PageImpl {

	/**
	 * Interned keys that call looks up by position; initKeys fills the array in the constructor,
	 * so it is ready before call runs.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;
	private final ImportDefintion[] imports = new ImportDefintion[0];

	/**
	 * Keys are built first so every keys[n] lookup in call finds its entry; the UDF table stays
	 * empty, which is why udfCall has nothing to dispatch.
	 */
	public f_admin_guide_cfm$cf(PageSource source) {
		initKeys();
		udfs=new UDFProperties[0];
		this.setPageSource(source);
	}

	/**
	 * Fixed metadata values returned as constants; nothing in this class reads them.
	 */
	@Override
	public long getVersion() {
		return -3667992527742311643l;
	}
 @Override
 public ImportDefintion[] getImportDefintions(){
 	return new ImportDefintion[0];
 } 
	@Override
	public long getSourceLastModified() {
		return 1584228718454L;
	}
	        @Override         public long getSourceLength(){         	return 6438L;         } 
	@Override
	public long getCompileTime() {
		return 1586913121511L;
	}
			@Override	public int getHash() {		return -1892387859;	}

	@Override
	public Object call(PageContext pc) throws Throwable {
		// ParameterExists yields false when IHASRUNFLAG is missing, and false compares equal to
		// "NO", so such a request prints the violation text and then stops at the abort below.
		if (Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"),"NO")==0)  {
			{//cfif start
			pc.outputStart();
			try {
				pc.write("Direct access violation");
			} finally {
				pc.outputEnd();
			}
			// The abort tag is borrowed from the page context's tag pool and returned in finally;
			// a SKIP_PAGE end result becomes a page-scope Abort exception that ends the whole
			// request.
			Abort cfabort=(Abort) ((PageContextImpl)pc).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/prilenex/f_admin_guide.cfm:1");
			try {
				cfabort.doStartTag();
				if(cfabort.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl)pc).reuse(cfabort);
			}
			}//end cfif;
		}
		// Second gate, which stops silently with no message. It aborts when the session ADMINFLAG
		// is below 5 or GAME contains the substring beta; for example ADMINFLAG 4 aborts while 5
		// passes, and Operator.ct is a contains test, so a GAME of "beta2" also aborts.
		if ((Operator.compare(pc.sessionScope().get(keys[0]),5.0)<0)||(Operator.ct(pc.sessionScope().get(keys[1]),"beta")))  {
			{//cfif start
			Abort cfabort=(Abort) ((PageContextImpl)pc).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/prilenex/f_admin_guide.cfm:1");
			try {
				cfabort.doStartTag();
				if(cfabort.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl)pc).reuse(cfabort);
			}
			}//end cfif;
		}

		pc.write("\r\n\r\n");
		// CHECKNO and CHECKCHAR are set before s_check.cfm is included, so both are already in the
		// variables scope when that page runs; moving the include above these sets would change
		// what it sees.
		pc.us().set(keys[2],"form.id,form.guideflag,form.adminflag,url.uid,url.del");
		pc.write("\r\n");
		pc.us().set(keys[3],"");
		pc.write("\r\n");
		pc.doInclude((String)"s_check.cfm",false);
		// <cfinclude template="s_check.cfm">
		pc.write("\r\n\r\n");
		pc.outputStart();
		try {
			// url.ranurl goes through escAttr, which writes every character other than a letter or
			// digit as a numeric reference; for example "a=1&" is written as "a&#61;1&#38;" inside
			// the href.
			pc.write("<b>ADMIN - GUIDE LIST - </b><a href=i.cfm?");
			pc.write(escAttr(pc.urlScope().get(keys[4])));// <cfoutput>#url.ranurl#</cfoutput>
			pc.write("f=admin_guide>List</a>");
			// The Refresh link is written only when url.UID exists, so it always points back at
			// the record being shown.
			if (ParameterExists.call(pc, "url.UID"))  {
				{//cfif start
				pc.write(" / <a href=i.cfm?f=admin_guide&game=");
				pc.write(Caster.toString(pc.sessionScope().get(keys[1])));// <cfoutput>#session.game#</cfoutput>
				pc.write("&uid=");
				pc.write(escAttr(pc.urlScope().get(keys[5])));// <cfoutput>#url.uid#</cfoutput>
				pc.write(">Refresh</a>");
				}//end cfif;
			}
			pc.write("<Br>&nbsp;<br>&nbsp;<br>");
		} finally {
			pc.outputEnd();
		}

		pc.write("\r\n\r\n");
		// url.UID selects the detail branch, which edits one record, or adds one when UID is 0;
		// without url.UID the page handles an optional delete and then lists records.
		if (ParameterExists.call(pc, "url.UID"))  {
			pc.write("\r\n\r\n");
			// A posted form.GUIDEFLAG marks a save request. The save and the log insert share one
			// try block, so a database error in either one shows the exists message and suppresses
			// Saved.
			if (ParameterExists.call(pc, "form.GUIDEFLAG"))  {
				{//cfif start
				pc.write("\r\n\r\n");
				// The catch in force before this block is kept so the finally below can put it
				// back after the handler sets its own.
				PageException cfcatch = pc.getCatch();
				// Set only by the Database handler; it decides whether the Saved message is
				// printed.
				boolean saveFailed = false;
				try/* Try */ {
					pc.write("\r\n\r\n\r\n");
					pc.outputStart();
					try {
						// Everything written inside the query body becomes SQL text, and writePSQ
						// writes each interpolated value into that text; the if tests run while
						// the body is being built, so they pick which statement is sent.
						Query saveQuery = (Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/f_admin_guide.cfm:16");
						try {
							saveQuery.hasBody(true);
							saveQuery.setDatasource(pc.us().get(keys[6]));// :Var("DS")
							int __dslock_do=saveQuery.doStartTag();
							if(__dslock_do!=Query.SKIP_BODY){
							pc.initBody(saveQuery,__dslock_do);
							try/* Try */ {
								do {
							pc.write("\r\n");
									// Each numeric input is normalised first: a value that is not
									// numeric, or that contains a space, becomes 0. For example a
									// url.uid of "abc" or "12 " becomes 0, so the branch below
									// treats the request as an insert.
									if ((Operator.compare(IsNumeric.call(pc,pc.urlScope().get(keys[5])),"NO")==0)||(Operator.ct(pc.urlScope().get(keys[5])," "))) {
										pc.urlScope().set(keys[5],ConstantsDouble._0);
								// <Cfset URL.UID=0>
									}
							pc.write("\r\n");
									if ((Operator.compare(IsNumeric.call(pc,pc.formScope().get(keys[7])),"NO")==0)||(Operator.ct(pc.formScope().get(keys[7])," "))) {
										pc.formScope().set(keys[7],ConstantsDouble._0);
									}
									if ((Operator.compare(IsNumeric.call(pc,pc.formScope().get(keys[0])),"NO")==0)||(Operator.ct(pc.formScope().get(keys[0])," "))) {
										pc.formScope().set(keys[0],ConstantsDouble._0);
									}
									// A UID of 0 means insert. form.id, normalised to 0 the same
									// way, becomes the new row's id, and url.UID is then set to
									// form.id so the reload query below fetches the row just
									// written.
									if (Operator.compare(pc.urlScope().get(keys[5]),0.0)==0)  {
										{//cfif start
										if ((Operator.compare(IsNumeric.call(pc,pc.formScope().get(KeyConstants._ID)),"NO")==0)||(Operator.ct(pc.formScope().get(KeyConstants._ID)," "))) {
											pc.formScope().set(KeyConstants._ID,ConstantsDouble._0);
										}
										pc.write("\r\ninsert into user_guide (id,guideflag,adminflag) values (");
										pc.writePSQ(Caster.toString(pc.formScope().get(KeyConstants._ID)));// <cfoutput>#form.id#</cfoutput>
										pc.write(", ");
										pc.writePSQ(Caster.toString(pc.formScope().get(keys[7])));// <cfoutput>#form.guideflag#</cfoutput>
										pc.write(", ");
										pc.writePSQ(Caster.toString(pc.formScope().get(keys[0])));// <cfoutput>#form.adminflag#</cfoutput>
										pc.write(")");
										pc.urlScope().set(keys[5],pc.formScope().get(KeyConstants._ID));// <cfset URL.UID=form.id>
										pc.write("\r\n\r\n");
										}//end cfif;
									} else  {
										{//cfif start
										// A non-zero UID updates both flags on the existing row
										// whose id is url.uid; the id itself is never changed
										// here.
										pc.write("\r\n\r\nupdate user_guide set guideflag=");
										pc.writePSQ(Caster.toString(pc.formScope().get(keys[7])));// <cfoutput>#form.guideflag#</cfoutput>
										pc.write(", adminflag=");
										pc.writePSQ(Caster.toString(pc.formScope().get(keys[0])));// <cfoutput>#form.adminflag#</cfoutput>
										pc.write(" where id=");
										pc.writePSQ(Caster.toString(pc.urlScope().get(keys[5])));// <cfoutput>#url.uid#</cfoutput>
										pc.write("\r\n");
										}//end cfif;
									}
							pc.write("\r\n\r\n");
							        			}while(saveQuery.doAfterBody()==Query.EVAL_BODY_AGAIN);
							    			}
							    			catch(Throwable t){
							    				saveQuery.doCatch(t);
							    			}
							    			finally {
							    				if(__dslock_do!=Query.EVAL_BODY_INCLUDE)pc.popBody();
							    				saveQuery.doFinally();
							    			}
								}
								if(saveQuery.doEndTag()==Query.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							} finally {
								((PageContextImpl)pc).reuse(saveQuery);
							}
					} finally {
						pc.outputEnd();
					}

					pc.write("\r\n");
					pc.outputStart();
					try {
						// Writes a type-5 log row holding the current time and the session
						// username; it is skipped when the save query throws, because the
						// exception leaves the try before reaching it.
						Query __q = (Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/f_admin_guide.cfm:27");
						try {
							__q.hasBody(true);
							__q.setDatasource(pc.us().get(keys[6]));// :Var("DS")
							int __q_do=__q.doStartTag();
							if(__q_do!=Query.SKIP_BODY){
							pc.initBody(__q,__q_do);
							try/* Try */ {
								do {
							pc.write("insert into log_admin(type,datetime,admin) values (5,");
								pc.writePSQ(Caster.toString(Now.call(pc)));// <cfoutput>#now()#</cfoutput>
								pc.write(",'");
								pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[8])));// <cfoutput>#session.username#</cfoutput>
								pc.write("')");
							        			}while(__q.doAfterBody()==Query.EVAL_BODY_AGAIN);
							    			}
							    			catch(Throwable t){
							    				__q.doCatch(t);
							    			}
							    			finally {
							    				if(__q_do!=Query.EVAL_BODY_INCLUDE)pc.popBody();
							    				__q.doFinally();
							    			}
								}
								if(__q.doEndTag()==Query.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							} finally {
								((PageContextImpl)pc).reuse(__q);
							}
					} finally {
						pc.outputEnd();
					}

					pc.write("\r\n\r\n");
				}
				catch (Throwable _cfcatch){
					// Aborts are rethrown at once so that a cfabort still ends the page. Only
					// Database-type errors are handled here; any other error is recorded as the
					// current catch and rethrown.
					if(lucee.runtime.exp.Abort.isAbort(_cfcatch)) throw _cfcatch;
					PageException pageException = Caster.toPageException(_cfcatch);
					// Any Database-type error, whatever its cause, is shown as the already-exists
					// message and sets saveFailed.
					if(pageException.typeEqual("Database") ){
						pc.setCatch(pageException,true,true);
						saveFailed = true;
						{//cfcatch start
						pc.outputStart();
						try {
							pc.write("<b><font color=red>Acc already exists !</font><br>");
						} finally {
							pc.outputEnd();
						}
						}//end cfcatch;
					}else{pc.setCatch(pageException,false,true);
						throw pageException;
					}
				}
				finally {
					// Restores the catch that was saved before the try, on success and on failure
					// alike.
					pc.setCatch(cfcatch);
				}

				pc.write("\r\n");
				pc.outputStart();
				try {
					// Printed only when neither query threw a Database error.
					if (!saveFailed) pc.write("<b>Saved !<br><br>");
				} finally {
					pc.outputEnd();
				}

				pc.write("\r\n");
				}//end cfif;
			}
			pc.write("\r\n");
			pc.outputStart();
			try {
				// Query c holds the newest type-5 log row. It runs on every detail request,
				// whether or not a save happened, because the footer after both branches reads it.
				Query __q = (Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/f_admin_guide.cfm:32");
				try {
					__q.hasBody(true);
					__q.setDatasource(pc.us().get(keys[6]));// :Var("DS")
					__q.setName("c");
					int __q_do=__q.doStartTag();
					if(__q_do!=Query.SKIP_BODY){
					pc.initBody(__q,__q_do);
					try/* Try */ {
						do {
					pc.write("select datetime,admin from log_admin where type=5 order by datetime desc limit 0,1");
								}while(__q.doAfterBody()==Query.EVAL_BODY_AGAIN);
					    			}
					    			catch(Throwable t){
					    				__q.doCatch(t);
					    			}
					    			finally {
					    				if(__q_do!=Query.EVAL_BODY_INCLUDE)pc.popBody();
					    				__q.doFinally();
					    			}
						}
						if(__q.doEndTag()==Query.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					} finally {
						((PageContextImpl)pc).reuse(__q);
					}
			} finally {
				pc.outputEnd();
			}

			pc.write("\r\n");
			// The record is loaded only when UID is non-zero, so a UID of 0 leaves the get query
			// unrun in this branch.
			if (Operator.compare(pc.us().get(keys[5]),0.0)!=0){
				{//cfif start
				pc.write("\r\n\r\n");
				pc.outputStart();
				try {
					Query __qget = (Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/f_admin_guide.cfm:35");
					try {
						__qget.hasBody(true);
						__qget.setDatasource(pc.us().get(keys[6]));// :Var("DS")
						__qget.setName("get");
						int __qget_do=__qget.doStartTag();
						if(__qget_do!=Query.SKIP_BODY){
						pc.initBody(__qget,__qget_do);
						try/* Try */ {
							do {
						pc.write("\r\n");
								// UID is normalised again before it is written into the SQL. The
								// select also reads the account name from the user table through a
								// subquery on the same id.
								if ((Operator.compare(IsNumeric.call(pc,pc.urlScope().get(keys[5])),"NO")==0)||(Operator.ct(pc.urlScope().get(keys[5])," "))) {
									pc.urlScope().set(keys[5],ConstantsDouble._0);
							// <Cfset URL.UID=0>
								}
						pc.write("\r\nselect *,(select nic from `user` where id=user_guide.id) as nic from user_guide  where id=");
							pc.writePSQ(Caster.toString(pc.urlScope().get(keys[5])));// <cfoutput>#url.uid#</cfoutput>
						pc.write("\r\n");
						        			}while(__qget.doAfterBody()==Query.EVAL_BODY_AGAIN);
						    			}
						    			catch(Throwable t){
						    				__qget.doCatch(t);
						    			}
						    			finally {
						    				if(__qget_do!=Query.EVAL_BODY_INCLUDE)pc.popBody();
						    				__qget.doFinally();
						    			}
							}
							if(__qget.doEndTag()==Query.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						} finally {
							((PageContextImpl)pc).reuse(__qget);
						}
				} finally {
					pc.outputEnd();
				}

				pc.write("\r\n\r\n\r\n");
				}//end cfif;
			}
			pc.write("\r\n\r\n\r\n\r\n");
			// The not-found notice appears only when get was run and returned zero rows. When get
			// was not run at all, the first test fails and the form below is shown blank for a new
			// entry.
			if ((ParameterExists.call(pc, "GET.RECORDCOUNT")&&(Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(KeyConstants._GET)),0.0)==0)))  {
				pc.write("\r\n");
				pc.outputStart();
				try {
					pc.write("\r\nNot found ! <br>\r\n<input type=button value=\" Continue \" onclick=\"document.location='i.cfm?");
					pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[4]))));// <cfoutput>#url.ranurl#</cfoutput>
					pc.write("f=admin_guide';\">\r\n");
				} finally {
					pc.outputEnd();
				}

				pc.write("\r\n\r\n");
			}//cfelse start
			else  {
					pc.write("\r\n\r\n");
					pc.outputStart();
					try {
						pc.write("\r\n\r\n");
						// The cf_nicetable custom tag wraps the form rows, and its body is driven
						// through doStartTag and doAfterBody in the same way as a query body.
						CFTag _cf_ = (CFTag) ((PageContextImpl)pc).use("lucee.runtime.tag.CFTag","cf_",1,"/var/www/html/ucc/prilenex/f_admin_guide.cfm:55");
						try {
							_cf_.setAppendix("nicetable");
							_cf_.hasBody(true);
							_cf_.setDynamicAttribute(null,KeyConstants._width,"200");
							_cf_.setDynamicAttribute(null,KeyConstants._title,"no");
							int _cf__do=_cf_.doStartTag();
							if(_cf__do!=CFTag.SKIP_BODY){
							pc.initBody(_cf_,_cf__do);
							try/* Try */ {
								do {
							pc.write("\r\n<tr><form action=i.cfm?");
									pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[4]))));// <cfoutput>#url.ranurl#</cfoutput>
									pc.write("f=admin_guide&uid=");
									pc.write(Caster.toString(pc.urlScope().get(keys[5])));// <cfoutput>#url.uid#</cfoutput>
									pc.write(" method=post>\r\n<td align=right>Acc Name&nbsp;</td><td>&nbsp;");
									// When NIC exists but is empty, the subquery found no user for
									// this id and the error text is shown; when there is no NIC at
									// all, no record was loaded and the cell reads New.
									if (ParameterExists.call(pc, "GET.NIC"))  {
										if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET),keys[9]),"")==0) {
											pc.write("<b><font color=red>Acc does not exists !</font></b>");
										} else {
											pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[9])));// <cfoutput>#GET.NIC#</cfoutput>
										}
									}//cfelse start
									else {
										pc.write("New");
									}//end cfif;
							pc.write("</td></tr>\r\n<tr><td align=right>Acc ID&nbsp;</td><td>&nbsp;");
									// A loaded row shows its id as plain text; otherwise an id
									// input is offered, and the insert path reads it back as
									// form.id.
									if (ParameterExists.call(pc, "GET.ID"))  {
										pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),KeyConstants._ID)));// <cfoutput>#GET.ID#</cfoutput>
									}//cfelse start
									else  {
										pc.write("<input type=text name=id value=\"\" size=20>");
									}//end cfif;
							// Option 1 is marked selected only when the stored flag equals 1; any
							// other stored value leaves the blank option 0 in effect, and the
							// adminflag select below follows the same rule.
							pc.write("</td></tr>\r\n<tr><td align=right>Admin&nbsp;</td><td>&nbsp;<select name=guideflag><option value=0></option><option value=1");
									if ((ParameterExists.call(pc, "GET.GUIDEFLAG")&&(Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET),keys[7]),1.0)==0)))  {
										pc.write(" selected");
									}
							pc.write(">G</option></select> <select name=adminflag><option value=0></option><option value=1");
									if ((ParameterExists.call(pc, "GET.ADMINFLAG")&&(Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET),keys[0]),1.0)==0)))  {
										pc.write(" selected");
									}
							// Delete navigates with del set to the current uid and no uid
							// parameter, so the next request takes the list branch and runs the
							// delete there.
							pc.write(">A</option></select></td></tr>\r\n<tr><td></td><td>&nbsp;<input type=button value=\" Delete \" onclick=document.location='i.cfm?");
									pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[4]))));// <cfoutput>#url.ranurl#</cfoutput>
									pc.write("f=admin_guide&del=");
									pc.write(Caster.toString(pc.urlScope().get(keys[5])));// <cfoutput>#url.uid#</cfoutput>
									pc.write("';></td></tr>\r\n");
							        			}while(_cf_.doAfterBody()==CFTag.EVAL_BODY_AGAIN);
							    			}
							    			catch(Throwable t){
							    				_cf_.doCatch(t);
							    			}
							    			finally {
							    				if(_cf__do!=CFTag.EVAL_BODY_INCLUDE)pc.popBody();
							    				_cf_.doFinally();
							    			}
								}
								if(_cf_.doEndTag()==CFTag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							} finally {
								((PageContextImpl)pc).reuse(_cf_);
							}

							pc.write("\r\n<br>\r\n<input type=button value=\" Back \" onclick=\"document.location='i.cfm?");
							pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[4]))));// <cfoutput>#url.ranurl#</cfoutput>
							pc.write("f=admin_guide';\"> &nbsp; <input type=submit value=\" Save \">\r\n");
					} finally {
						pc.outputEnd();
					}

					pc.write("\r\n\r\n");
			}//end cfif;
			pc.write("\r\n\r\n");
		}//cfelse start
		else  {
				pc.write("\r\n\r\n");
				if (ParameterExists.call(pc, "url.DEL"))  {
					{//cfif start
					pc.write("\r\n");
					// url.DEL is normalised the same way as UID, so a malformed value such as "x"
					// becomes 0 and the delete targets id 0.
					if ((Operator.compare(IsNumeric.call(pc,pc.urlScope().get(keys[10])),"NO")==0)||(Operator.ct(pc.urlScope().get(keys[10])," "))) {
						pc.urlScope().set(keys[10],ConstantsDouble._0);
					// <Cfset URL.DEL=0>
					}
					pc.write("\r\n\r\n");
					pc.outputStart();
					try {
						Query __qget = (Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/f_admin_guide.cfm:73");
						try {
							__qget.hasBody(true);
							__qget.setDatasource(pc.us().get(keys[6]));// :Var("DS")
							int __qget_do=__qget.doStartTag();
							if(__qget_do!=Query.SKIP_BODY){
							pc.initBody(__qget,__qget_do);
							try/* Try */ {
								do {
							pc.write("delete from user_guide where id=");
									pc.writePSQ(Caster.toString(pc.urlScope().get(keys[10])));// <cfoutput>#url.del#</cfoutput>
						        			}while(__qget.doAfterBody()==Query.EVAL_BODY_AGAIN);
						    			}
						    			catch(Throwable t){
						    				__qget.doCatch(t);
						    			}
						    			finally {
						    				if(__qget_do!=Query.EVAL_BODY_INCLUDE)pc.popBody();
						    				__qget.doFinally();
						    			}
							}
							if(__qget.doEndTag()==Query.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						} finally {
							((PageContextImpl)pc).reuse(__qget);
						}
				} finally {
					pc.outputEnd();
				}

				// The confirmation echoes url.DEL after normalisation, and it prints whether or
				// not a row matched.
				pc.outputStart();
				try {
					pc.write("<b>Account #");
					pc.write(Caster.toString(pc.urlScope().get(keys[10])));// <cfoutput>#url.del#</cfoutput>
					pc.write(" has been removed !</b><br><br>");
				} finally {
					pc.outputEnd();
				}

					pc.write("\r\n");
					}//end cfif;
				}
				pc.write("\r\n\r\n");
				pc.outputStart();
				try {
					// Loads at most 100 user_guide rows, newest last access first. The LEFT JOIN
					// keeps guide rows that have no matching user, and for those rows nic, email
					// and lastaccess come back empty.
					Query __qget = (Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/f_admin_guide.cfm:76");
					try {
						__qget.hasBody(true);
						__qget.setDatasource(pc.us().get(keys[6]));// :Var("DS")
						__qget.setName("get");
						int __qget_do=__qget.doStartTag();
						if(__qget_do!=Query.SKIP_BODY){
						pc.initBody(__qget,__qget_do);
						try/* Try */ {
							do {
						pc.write("\r\nselect user_guide.id,nic,`user`.email,user_guide.guideflag,user_guide.adminflag,`user`.lastaccess from user_guide LEFT JOIN `user` on `user`.id=user_guide.id where user_guide.id in (select id from user_guide) order by `user`.lastaccess desc limit 0,100\r\n");
						        			}while(__qget.doAfterBody()==Query.EVAL_BODY_AGAIN);
						    			}
						    			catch(Throwable t){
						    				__qget.doCatch(t);
						    			}
						    			finally {
						    				if(__qget_do!=Query.EVAL_BODY_INCLUDE)pc.popBody();
						    				__qget.doFinally();
						    			}
							}
							if(__qget.doEndTag()==Query.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						} finally {
							((PageContextImpl)pc).reuse(__qget);
						}
				} finally {
					pc.outputEnd();
				}

				pc.write("\r\n\r\n");
				pc.outputStart();
				try {
					// Query c is run again here so that the footer has data on the list path too.
					Query __q = (Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/f_admin_guide.cfm:80");
					try {
						__q.hasBody(true);
						__q.setDatasource(pc.us().get(keys[6]));// :Var("DS")
						__q.setName("c");
						int __q_do=__q.doStartTag();
						if(__q_do!=Query.SKIP_BODY){
						pc.initBody(__q,__q_do);
						try/* Try */ {
							do {
						pc.write("select datetime,admin from log_admin where type=5 order by datetime desc limit 0,1");
									}while(__q.doAfterBody()==Query.EVAL_BODY_AGAIN);
						    			}
						    			catch(Throwable t){
						    				__q.doCatch(t);
						    			}
						    			finally {
						    				if(__q_do!=Query.EVAL_BODY_INCLUDE)pc.popBody();
						    				__q.doFinally();
						    			}
							}
							if(__q.doEndTag()==Query.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						} finally {
							((PageContextImpl)pc).reuse(__q);
						}
				} finally {
					pc.outputEnd();
				}

				pc.write("\r\n<table><tr><td>\r\n");
				CFTag _cf_ = (CFTag) ((PageContextImpl)pc).use("lucee.runtime.tag.CFTag","cf_",1,"/var/www/html/ucc/prilenex/f_admin_guide.cfm:82");
				try {
					_cf_.setAppendix("nicetable");
					_cf_.hasBody(true);
					_cf_.setDynamicAttribute(null,KeyConstants._width,"380");
					int _cf__do=_cf_.doStartTag();
					if(_cf__do!=CFTag.SKIP_BODY){
					pc.initBody(_cf_,_cf__do);
					try/* Try */ {
						do {
					pc.write("\r\n");
							pc.outputStart();
							try {
								pc.write("\r\n");
								// RC starts at 0 and is increased for the header and three times
								// for each row, and its value forms the element ids used by the
								// hover handlers. For example the header row gets n_201, the first
								// data row n_202 and the second data row n_205.
								pc.us().set(keys[11],ConstantsDouble._0);
							pc.write("\r\n");
								pc.us().set(keys[11],Operator.plusRef(pc.us().get(keys[11]),ConstantsDouble._1));
							pc.write("\r\n<tr align=center id=\"n_20");
								pc.write(Caster.toString(pc.us().get(keys[11])));
								pc.write("\" onmouseover=\"NLcso('n_20");
								pc.write(Caster.toString(pc.us().get(keys[11])));
								pc.write("');\" onmouseout=\"NLcso2('n_20");
								pc.write(Caster.toString(pc.us().get(keys[11])));
								pc.write("');\"><td></td><td>Account Name</td><td>Email</td><td colspan=2>Listed as</td><td>Stats</td><td>Last login<br>day(s)</td></tr>\r\n");
								pc.us().set(keys[12],"");
							pc.write("\r\n");
								// Loops over get one row at a time. The query is pushed onto the
								// undefined scope so that bare names such as ID, NIC and EMAIL
								// resolve to the current row's columns, and a result with no rows
								// skips the loop entirely.
								lucee.runtime.type.Query guideQuery = pc.getQuery("get");
								int guidePid = pc.getId();
								int guideCurrentRow = guideQuery.getCurrentrow(guidePid);
								if(guideQuery.getRecordcount()>0){
									int startRow=1;
									int endRow=guideQuery.getRecordcount();
									NumberIterator rows = NumberIterator.load(startRow, endRow);
									pc.us().addQuery(guideQuery);
									int i=1-1;
									try {
										while(rows.isValid(i+1)) {
											// go returns false once it cannot move to the
											// requested row, and the loop then stops early.
											if(!guideQuery.go( rows.current(),guidePid))break;
											i=rows.current();
								pc.write("\r\n");
									pc.us().set(keys[11],Operator.plusRef(pc.us().get(keys[11]),ConstantsDouble._1));
								pc.write("\r\n\r\n<tr id=\"n_20");
									pc.write(Caster.toString(pc.us().get(keys[11])));
									pc.write("\" onmouseover=\"NLcso('n_20");
									pc.write(Caster.toString(pc.us().get(keys[11])));
									pc.write("');\" onmouseout=\"NLcso2('n_20");
									pc.write(Caster.toString(pc.us().get(keys[11])));
									pc.write("');\"><td><a href=i.cfm?");
									pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[4]))));// <cfoutput>#url.ranurl#</cfoutput>
									pc.write("f=admin_user2&uid=");
									pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
									pc.write("><img src=i/letter_v.gif></td><td>&nbsp;<a href=i.cfm?");
									pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[4]))));// <cfoutput>#url.ranurl#</cfoutput>
									pc.write("f=admin_guide&uid=");
									pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
									pc.write(">");
									// An empty NIC means the join found no user for this guide id,
									// so an error label is shown in place of the name.
									if (Operator.compare(pc.us().get(keys[9]),"")==0) {
										pc.write(" <b><font color=red>Acc error !</font></b>");
									} else {
										pc.write(escAttr(pc.us().get(keys[9])));
									}
									pc.write("</a>&nbsp;</td><td class=smallfont>&nbsp;<a href=mailto:");
									pc.write(escAttr(pc.us().get(keys[13])));
									pc.write(">");
									pc.write(escAttr(pc.us().get(keys[13])));
									pc.write("</a>&nbsp;</td>\r\n");
									// EMAILLIST grows by " ," followed by the email on each row;
									// for example two rows holding a@x and b@y give " ,a@x ,b@y".
									pc.us().set(keys[12],Caster.toString(pc.us().get(keys[12])).concat(" ,").concat(Caster.toString(pc.us().get(keys[13]))));
								pc.write("\r\n");
									pc.us().set(keys[11],Operator.plusRef(pc.us().get(keys[11]),ConstantsDouble._1));
								pc.write("\r\n<td align=center>");
									// The G and A cells are filled only when the flag equals
									// exactly 1.
									if (Operator.compare(pc.us().get(keys[7]),1.0)==0) {
										pc.write("&nbsp;G&nbsp;");
									}
									pc.write("</td>\r\n");
									pc.us().set(keys[11],Operator.plusRef(pc.us().get(keys[11]),ConstantsDouble._1));
								pc.write("\r\n<td align=center>");
									if (Operator.compare(pc.us().get(keys[0]),1.0)==0) {
										pc.write("&nbsp;A&nbsp;");
									}
									pc.write("</td>\r\n\r\n<td align=center class=smallfont><a href=i.cfm?");
									pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[4]))));// <cfoutput>#url.ranurl#</cfoutput>
									pc.write("f=admin_user2_stat&uid=");
									pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
									pc.write("&nic=");
									pc.write(Caster.toString(pc.us().get(keys[9])));
									pc.write(">Stats</a></td><td align=right>");
									// An empty LASTACCESS prints N/A. Otherwise the cell shows the
									// whole days from last access to now, with the stored value
									// read in the page's time zone; for example an access three
									// days ago prints 3.
									if (Operator.compare(pc.us().get(keys[14]),"")==0) {
										pc.write("<font color=gray>N/A");
									} else {
										// days since last access
										pc.write(Caster.toString(Caster.toRef(DateDiff.call(pc,"d", Caster.toDate(pc.us().get(keys[14]),(TimeZone)pc.getTimeZone()),Now.call(pc)))));
									}
									pc.write("</td></tr>\r\n");
									      }
										}
										finally {
											// The row pointer, the scope stack and the pooled
											// iterator are restored in finally, so an exception
											// during a row still leaves get and the scope as they
											// were.
											guideQuery.go(guideCurrentRow,guidePid);
											pc.us().removeQuery();
											NumberIterator.release(rows);
										}
									}
									pc.write("\r\n");
							} finally {
								pc.outputEnd();
							}
	
	
							pc.write("\r\n");
					        			}while(_cf_.doAfterBody()==CFTag.EVAL_BODY_AGAIN);
					    			}
					    			catch(Throwable t){
					    				_cf_.doCatch(t);
					    			}
					    			finally {
					    				if(_cf__do!=CFTag.EVAL_BODY_INCLUDE)pc.popBody();
					    				_cf_.doFinally();
					    			}
						}
						if(_cf_.doEndTag()==CFTag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					} finally {
						((PageContextImpl)pc).reuse(_cf_);
					}

					pc.write("\r\n<br>\r\n<div align=right><a href=javascript:history.go(-1);>Previous</a> | ");
					// The opening anchor for Next is written only when get holds 20 or more rows,
					// and the link text that follows is written either way; for example 19 rows
					// produce only the plain text.
					if (Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(KeyConstants._GET)),20.0)>=0)  {
						{//cfif start
							pc.write("<a href=i.cfm?");
							pc.write(escAttr(pc.urlScope().get(keys[4])));
							pc.write("f=admin_guide&game=uc&url.uid=&nic=#");
							// A posted form.NIC is added to the link as an escaped value.
							if (ParameterExists.call(pc, "form.NIC"))  {
								pc.write("& nic=");
								pc.write(escAttr(pc.formScope().get(keys[9])));
							}
						pc.write(">");
						}//end cfif;
					}
					pc.write("Next</a>&nbsp;</div>\r\n</td></tr></table>\r\n<table cellspacing=0 cellpadding=0>\r\n");
					pc.outputStart();
					try {
						pc.write("\r\n<a href=i.cfm?");
						pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[4]))));// <cfoutput>#url.ranurl#</cfoutput>
						pc.write("f=admin_guide&uid=0>Add New</a>");
					} finally {
						pc.outputEnd();
					}

					pc.write("<br>\r\n");
		}//end cfif;
		// The footer is written after both branches, so it runs on every request that passed the
		// two gates at the top.
		pc.write("</textarea></td></table>\r\n<br>\r\n<br><br>\r\n<br>\r\n<br>\r\n\r\n");
		pc.outputStart();
		try {
			pc.write("<br><br>\r\n<table cellspacing=0 cellpadding=0 border=0 class=table_back><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n<Tr class=table_row1 align=center><td colspan=2><font color=gray>Last updated by</font></td></tr>\r\n");
			// Reads query c, which both branches ran; because that query is limited to one row, at
			// most one updater line is printed.
			lucee.runtime.type.Query lastUpdateQuery = pc.getQuery("c");
			int lastUpdatePid = pc.getId();
			int lastUpdateCurrentRow = lastUpdateQuery.getCurrentrow(lastUpdatePid);
			if(lastUpdateQuery.getRecordcount()>0){
				int startRow=1;
				int endRow=lastUpdateQuery.getRecordcount();
				NumberIterator rows = NumberIterator.load(startRow, endRow);
				pc.us().addQuery(lastUpdateQuery);
				int i=1-1;
				try {
					while(rows.isValid(i+1)) {
						if(!lastUpdateQuery.go( rows.current(),lastUpdatePid))break;
						i=rows.current();
			pc.write("\r\n<Tr class=table_row1 align=center><td class=smallfont nowrap><font color=gray>&nbsp;");
				pc.write(Caster.toString(pc.us().get(keys[15])));
				pc.write("&nbsp;</font></td></td>\r\n<td class=smallfont nowrap><font color=gray>&nbsp;");
				// The same datetime value is written twice, once as a date and once as a 12-hour
				// time with an am/pm marker.
				pc.write(DateFormat.call(pc, pc.us().get(keys[16]),"yyyy-mm-dd"));
				pc.write(" ");
				pc.write(TimeFormat.call(pc, pc.us().get(keys[16]),"hh:mm tt"));
				pc.write("&nbsp;&nbsp;</font></td></tr>\r\n");
				        			}
					    		}
					    		finally {
					    			lastUpdateQuery.go(lastUpdateCurrentRow,lastUpdatePid);
					    			pc.us().removeQuery();
					    			NumberIterator.release(rows);
					    		}
					    	}
							pc.write("\r\n</table></td></tr></table>\r\n");
		} finally {
			pc.outputEnd();
		}

		pc.write("\r\n");
		return null;
	}
			/**
			 * No functions are declared here, because udfs is empty; these hooks therefore return
			 * null, do nothing, or pass the given default back.
			 */
			@Override
			public Object udfCall(PageContext pc,UDF udf, int functionIndex) throws Throwable {
				return null;
			}
			@Override
			public void threadCall(PageContext pc,int threadIndex) throws Throwable {
			}
			@Override
			public Object udfDefaultValue(PageContext pc,int functionIndex, int argumentIndex, Object defaultValue){
				return defaultValue;
			}

	/**
	 * Walks the string by code point and writes every code point that is not a letter or digit as
	 * a decimal character reference; for example "a b&" becomes "a&#32;b&#38;", while letters from
	 * any script pass through unchanged.
	 */
	private static String escAttr(Object value) throws PageException {
		String s = Caster.toString(value);
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); ) {
			int cp = s.codePointAt(i);
			if (Character.isLetterOrDigit(cp)) sb.appendCodePoint(cp);
			else sb.append("&#").append(cp).append(';');
			// Advances by two chars for a surrogate pair and by one otherwise, so a supplementary
			// character becomes one reference instead of two.
			i += Character.charCount(cp);
		}
		return sb.toString();
	}

	/**
	 * The position of each key must match every keys[n] use in call; inserting a key in the middle
	 * would shift all later indexes and make call read the wrong variables.
	 */
	private final void initKeys(){
	keys=new Collection.Key[]{
	KeyImpl.intern("ADMINFLAG"),//0
	KeyImpl.intern("GAME"),//1
	KeyImpl.intern("CHECKNO"),//2
	KeyImpl.intern("CHECKCHAR"),//3
	KeyImpl.intern("RANURL"),//4
	KeyImpl.intern("UID"),//5
	KeyImpl.intern("DS"),//6
	KeyImpl.intern("GUIDEFLAG"),//7
	KeyImpl.intern("USERNAME"),//8
	KeyImpl.intern("NIC"),//9
	KeyImpl.intern("DEL"),//10
	KeyImpl.intern("RC"),//11
	KeyImpl.intern("EMAILLIST"),//12
	KeyImpl.intern("EMAIL"),//13
	KeyImpl.intern("LASTACCESS"),//14
	KeyImpl.intern("ADMIN"),//15
	KeyImpl.intern("DATETIME")//16
	};
	}}
