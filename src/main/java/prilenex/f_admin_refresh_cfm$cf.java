/*
 * Renders an admin page that edits a yellow announcement for two servers, gc and uc, and switches
 * a live-person flag on or off. The request stops early in two cases: when the IHASRUNFLAG check
 * compares equal to "NO", and when the session ADMINFLAG is below 4. The gc/uc loops read the
 * cluster_cache row with id 6 from the datasource named by ds_gc or ds_uc. On a post, the save
 * loop rewrites that row and adds a log_admin entry. Every loop shares the variables i and RC, and
 * RC names the result sets c1/c2 and l1/l2, so each later step depends on gc being handled before
 * uc. encodeAttribute escapes the RANURL and f URL values before they go into link attributes.
 */
package prilenex;

import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.string.UCase;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;

/**
 * Holds a single request handler, call, and a table of lookup keys built once per instance. The
 * page declares no functions and starts no threads, so its function and thread hooks return null
 * or do nothing.
 */
public final class f_admin_refresh_cfm$cf extends PageImpl {
	/**
	 * Set to an empty array in the constructor, but getImportDefintions returns its own new empty
	 * array and never reads this field.
	 */
	private final ImportDefintion[] imports;
	
	
	/**
	 * Interned scope keys filled by initKeys. call reads them by position, so reordering initKeys
	 * silently changes which variable each lookup reads.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;
	/**
	* Constructor of the page
	* @param pageSource
	*/
	public f_admin_refresh_cfm$cf(PageSource pageSource) {
		// Runs first so that keys is filled before call indexes into it.
		this.initKeys();
		this.imports=new ImportDefintion[0];
		
		// Empty because the page declares no user-defined functions, so udfCall and
		// udfDefaultValue have nothing to dispatch.
		this.udfs=new UDFProperties[]{
		};
		setPageSource(pageSource);
	}
	/**
	* return version of current compiled page
	* @return version
	*/
	public final long getVersion(){
	 	return -3667992527742311643L;
	}
	/**
	* return import definition of the page
	* @return imports
	*/
	public final ImportDefintion[] getImportDefintions(){
		return new ImportDefintion[0];
	}
	/**
	* return source modification time (in milli seconds)
	* @return source modification time
	*/
  	public final long getSourceLastModified(){
		return 1584228680101L;
 	}
	/**
	* return source code length of the page
	* @return source length
	*/
  	public final long getSourceLength(){
		return 25094L;
 	}
	/**
	* return compile time of the page (in ms)
	*/
  	public final long getCompileTime(){
		return 1588087410156L;
 	}
	/**
	* return hash code of the page class
	*/
  	public final int getHash(){
		return -563295826;
 	}
	/**
	 * call method of the CFML Page
	 * @param pageContext
	 * @throws Throwable
	 */
	public final Object call(PageContext pageContext) throws Throwable {
		// ParameterExists yields a boolean, and CFML treats the string "NO" as false, so a false
		// result compares equal to it. In that case the message is written and the page aborts.
		// outputStart and outputEnd are paired in a finally so the output state is restored even
		// if the write throws.
		if(Operator.compare(ParameterExists.call(pageContext, "IHASRUNFLAG"),"NO")==0){
		pageContext.outputStart();
		try{
		pageContext.write("Direct access violation");
		}
		finally{
		pageContext.outputEnd();
		}
		Abort tagAbort=null;
		// The Abort tag is borrowed from the context's tag pool with use and always handed back
		// with reuse in the finally. A SKIP_PAGE end result is turned into a page-scope Abort
		// exception, which ends the request.
		tagAbort=(Abort)((PageContextImpl)pageContext).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/prilenex/f_admin_refresh.cfm:1");
		try{
		tagAbort.doStartTag();
		if(tagAbort.doEndTag()==Tag.SKIP_PAGE)
		throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
		}
		finally{
		((PageContextImpl)pageContext).reuse(tagAbort);
		} 
		}
		// A session ADMINFLAG below 4 aborts the request without writing any message; a value of 4
		// or more continues.
		if(Operator.compare(pageContext.sessionScope().get(keys[0]),4D)<0){
		Abort tagAbort=null;
		tagAbort=(Abort)((PageContextImpl)pageContext).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/prilenex/f_admin_refresh.cfm:1");
		try{
		tagAbort.doStartTag();
		if(tagAbort.doEndTag()==Tag.SKIP_PAGE)
		throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
		}
		finally{
		((PageContextImpl)pageContext).reuse(tagAbort);
		} 
		}
		pageContext.write("\r\n\r\n");


			// CHECKNO and CHECKCHAR are stored in the variables scope just before s_check.cfm is
			// included. No later step of this page reads them, and the include shares this page's
			// scopes and output.
			pageContext.us().set(keys[1], "form.req,form.planet,url.dmc,url.cid,url.at");
			pageContext.write("\r\n");

			pageContext.us().set(keys[2], "form.anngc,form.annuc,form.annma,form.annea,form.expgc,form.expuc,form.expma,form.expea,form.DmStart,form.DMEnd,form.DmMsg,form.DmNext,form.DmTurnMin,Form.DmTurnMax,FOrm.DmDP,url.ty");
			pageContext.write("\r\n");
			pageContext.doInclude("s_check.cfm",false);
			pageContext.write("\r\n\r\n\r\n");
			pageContext.outputStart();
			try{
			pageContext.write("<b>SERVER MANAGEMENT</b> - <a href=i.cfm?");

				// The URL value RANURL is placed in front of every link's query string.
				// encodeAttribute turns every character except ASCII letters, digits and -_.~/?:%
				// into a numeric character reference.
				pageContext.write(encodeAttribute(Caster.toString(pageContext.urlScope().get(keys[3]))));
				pageContext.write("f=admin_refresh>Refresh</a> | <a href=?");

				pageContext.write(encodeAttribute(Caster.toString(pageContext.urlScope().get(keys[3]))));
				pageContext.write("f=admin_server_effect>Effect</a><br><br><br><br>");
			}
			finally{
			pageContext.outputEnd();
			}
			pageContext.write("\r\n\r\n\r\n\r\n\r\n");
			// Repeats the level check. Lower levels were already aborted above, so this branch
			// runs on every request that gets this far, unless the include changed ADMINFLAG.
			if(Operator.compare(pageContext.sessionScope().get(keys[0]),4D)>=0){
			pageContext.write("\r\n\r\n");


			// RC restarts at 0 and is incremented before each query, so gc's result set is named
			// c1 and uc's is named c2.
			pageContext.us().set(keys[4], 0D);
			pageContext.write("\r\n");
			// Splits "gc,uc" with empty items dropped and sets i to each name in turn. For
			// example, on the second pass i is uc, so the datasource comes from evaluating the
			// variable ds_uc.
			Array annServers=ListUtil.listToArrayRemoveEmpty("gc,uc",',');
			int annServerCount=annServers.size();
			VariableReference annServerVar=VariableInterpreter.getVariableReference(pageContext,"i");
			for(int index=1;index<=annServerCount;index++){
				annServerVar.set(pageContext,annServers.getE(index));

			// get ann
			pageContext.us().set(keys[4], Operator.plusRef(pageContext.us().get(keys[4]),1D));
				pageContext.write("\r\n\t");
				pageContext.outputStart();
				try{
				Query tagQuery=null;
				tagQuery=(Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/f_admin_refresh.cfm:17");
				try{
				tagQuery.hasBody(true);
				tagQuery.setDatasource(Evaluate.call(pageContext, new Object[]{"ds_"+Caster.toString(pageContext.us().get(KeyConstants._I))}));

					tagQuery.setName("c"+Caster.toString(pageContext.us().get(keys[4])));
					int startTagResult=tagQuery.doStartTag();
					if(startTagResult!=Tag.SKIP_BODY){
					pageContext.initBody(tagQuery,startTagResult);
					try{
					// The body writes the SQL text into a pushed body buffer, which the Query tag
					// collects; doAfterBody decides whether to repeat. Any throwable is passed to
					// doCatch. popBody runs only when a body was actually pushed, that is, when
					// the start result was not EVAL_BODY_INCLUDE.
					do {

								pageContext.write("select datetime,list1 from cluster_cache where id=6");
					} while(tagQuery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
					}
					catch(Throwable _t){
					tagQuery.doCatch(_t);
					}
					finally{
					if(startTagResult!=Tag.EVAL_BODY_INCLUDE)pageContext.popBody();
					tagQuery.doFinally();
					}
					}
					if(tagQuery.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
				finally{
					((PageContextImpl)pageContext).reuse(tagQuery);
				}
				}
				finally{
				pageContext.outputEnd();
				}
				pageContext.write("\r\n");

			}


			pageContext.write("\r\n\r\n");
			// The presence of form.ANNGC marks a posted edit form. Only then are both servers'
			// submissions checked and possibly saved.
			if(ParameterExists.call(pageContext, "form.ANNGC")){
			pageContext.write("\r\n\t");


			// RC is reset so that this loop lines up with the c1 and c2 result sets read above.
			pageContext.us().set(keys[4], 0D);
			pageContext.write("\r\n\t");
			Array saveServers=ListUtil.listToArrayRemoveEmpty("gc,uc",',');
			int saveServerCount=saveServers.size();
			VariableReference saveServerVar=VariableInterpreter.getVariableReference(pageContext,"i");
			for(int index=1;index<=saveServerCount;index++){
				saveServerVar.set(pageContext,saveServers.getE(index));

			// save changed announcements
			pageContext.us().set(keys[4], Operator.plusRef(pageContext.us().get(keys[4]),1D));
				pageContext.write("\r\n\t\t");

			// FORMX takes the submitted text for the current server, for example form.anngc on the
			// first pass and form.annuc on the second.
			pageContext.us().set(keys[5], Evaluate.call(pageContext, new Object[]{"form.ann"+Caster.toString(pageContext.us().get(KeyConstants._I))}));
				pageContext.write("\r\n\t\t");

			// Trims surrounding whitespace before the comparison below, so "Hi " and "Hi" count as
			// the same text.
			pageContext.us().set(keys[5], Trim.call(pageContext, Caster.toString(pageContext.us().get(keys[5]))));
				pageContext.write("\r\n\t\t");
			if(Operator.ct(pageContext.us().get(keys[5]),"'")){
			// Every apostrophe becomes a backtick, so "it's" is saved and compared as "it`s".
			pageContext.us().set(keys[5], Replace.call(pageContext, Caster.toString(pageContext.us().get(keys[5])), "'", "`", "ALL"));
			}
				pageContext.write("\r\n\t\t");

			// Saving goes ahead only when the text lacks "<script" and the matching form.exp value
			// has no apostrophe. Otherwise this server is skipped without any message.
			if((Operator.nct(pageContext.us().get(keys[5]),"<script"))&&(Operator.nct(Evaluate.call(pageContext, new Object[]{"form.exp"+Caster.toString(pageContext.us().get(KeyConstants._I))}),"'"))){
				pageContext.write("\r\n\t\t\t");


				// TDATE1 holds the stored expiry and TDATE2 the submitted one, each as an ODBC
				// datetime or an empty string. When no stored text exists, both are blanked, so
				// only the text decides. Otherwise each side is blank whenever its own source is
				// empty.
				if((IsDefined.call(pageContext,"c"+Caster.toString(pageContext.us().get(keys[4]))+".list1")==false)||(Operator.compare(Len.call(pageContext, Evaluate.call(pageContext, new Object[]{"c"+Caster.toString(pageContext.us().get(keys[4]))+".list1"})),0)==0)){
				pageContext.write("\r\n\t\t\t\t");

			pageContext.us().set(keys[6], "");
				pageContext.write("\r\n\t\t\t\t");

			pageContext.us().set(keys[7], "");
				pageContext.write("\r\n\t\t\t");

			}
			else{
				pageContext.write("\r\n\t\t\t\t");
				if(Operator.compare(Len.call(pageContext, Evaluate.call(pageContext, new Object[]{"c"+Caster.toString(pageContext.us().get(keys[4]))+".datetime"})),0)>0){
				pageContext.write("\r\n\t\t\t\t\t");

			// The stored value and the submitted value both pass through Caster.toDate with the
			// context time zone and then CreateODBCDateTime, so the two compare in the same form.
			pageContext.us().set(keys[6], CreateODBCDateTime.call(pageContext, Caster.toDate(Evaluate.call(pageContext, new Object[]{"c"+Caster.toString(pageContext.us().get(keys[4]))+".datetime"}),pageContext.getTimeZone())));
				pageContext.write("\r\n\t\t\t\t");

			}
			else{
				pageContext.write("\r\n\t\t\t\t\t");

			pageContext.us().set(keys[6], "");
				pageContext.write("\r\n\t\t\t\t");

			}
				pageContext.write("\r\n\t\t\t\t");
				if(Operator.compare(Len.call(pageContext, Evaluate.call(pageContext, new Object[]{"form.exp"+Caster.toString(pageContext.us().get(KeyConstants._I))})),0)>0){
				pageContext.write("\r\n\t\t\t\t\t");

			pageContext.us().set(keys[7], CreateODBCDateTime.call(pageContext, Caster.toDate(Evaluate.call(pageContext, new Object[]{"form.exp"+Caster.toString(pageContext.us().get(KeyConstants._I))}),pageContext.getTimeZone())));
				pageContext.write("\r\n\t\t\t\t");

			}
			else{
				pageContext.write("\r\n\t\t\t\t\t");

			pageContext.us().set(keys[7], "");
				pageContext.write("\r\n\t\t\t\t");

			}
				pageContext.write("\r\n\t\t\t");

			}
				pageContext.write("\r\n\t\t\t");
			// only write when text or expiry differs from the stored announcement
			if(IsDefined.call(pageContext,"c"+Caster.toString(pageContext.us().get(keys[4]))+".list1")&&!((Operator.compare(Evaluate.call(pageContext, new Object[]{"c"+Caster.toString(pageContext.us().get(keys[4]))+".list1"}),pageContext.us().get(keys[5]))==0)&&(Operator.compare(pageContext.us().get(keys[6]),pageContext.us().get(keys[7]))==0))){
				pageContext.write("\r\n\t\t\t\t");
				// For example, stored text "Down at noon" with a stored expiry equal to the
				// submitted one, plus submitted text "Down at noon", matches on both counts and
				// writes nothing. Changing either the text or the expiry runs both the update and
				// the log insert. If c1.list1 is undefined, nothing is written at all.
				pageContext.outputStart();
				try{
				Query tagQuery=null;
				tagQuery=(Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/f_admin_refresh.cfm:43");
				try{
				tagQuery.hasBody(true);
				tagQuery.setDatasource(Evaluate.call(pageContext, new Object[]{"ds_"+Caster.toString(pageContext.us().get(KeyConstants._I))}));
					int startTagResult=tagQuery.doStartTag();
					if(startTagResult!=Tag.SKIP_BODY){
					pageContext.initBody(tagQuery,startTagResult);
					try{
					do {

							pageContext.write("update cluster_cache set datetime=");
									// The expiry column gets the submitted expiry as an ODBC
									// datetime when it is non-empty, otherwise SQL null. An empty
									// expiry field therefore stores no expiry.
									if(Operator.compare(Len.call(pageContext, Evaluate.call(pageContext, new Object[]{"form.exp"+Caster.toString(pageContext.us().get(KeyConstants._I))})),0)>0){
										pageContext.writePSQ(Caster.toString(CreateODBCDateTime.call(pageContext, Caster.toDate(Evaluate.call(pageContext, new Object[]{"form.exp"+Caster.toString(pageContext.us().get(KeyConstants._I))}),pageContext.getTimeZone()))));
									}
									else{
										pageContext.write("null");
									}
									pageContext.write(", list1='");
									// Writes the cleaned FORMX text, with apostrophes already
									// turned into backticks, as the new list1 value.
									pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[5])));
									pageContext.write("' where id=6");
					} while(tagQuery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
					}
					catch(Throwable _t){
					tagQuery.doCatch(_t);
					}
					finally{
					if(startTagResult!=Tag.EVAL_BODY_INCLUDE)pageContext.popBody();
					tagQuery.doFinally();
					}
					}
					if(tagQuery.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
				finally{
					((PageContextImpl)pageContext).reuse(tagQuery);
				}
				}
				finally{
				pageContext.outputEnd();
				}
				pageContext.write("\r\n\t\t\t\t");
				pageContext.outputStart();
				try{
				Query tagQuery=null;
				tagQuery=(Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/f_admin_refresh.cfm:44");
				try{
				tagQuery.hasBody(true);
				tagQuery.setDatasource(Evaluate.call(pageContext, new Object[]{"ds_"+Caster.toString(pageContext.us().get(KeyConstants._I))}));
					int startTagResult=tagQuery.doStartTag();
					if(startTagResult!=Tag.SKIP_BODY){
					pageContext.initBody(tagQuery,startTagResult);
					try{
					do {

							// Each saved change adds one log_admin row of type 4, holding the
							// current time and the session USERNAME. The view loop below reads the
							// newest such row back from each server.
							pageContext.write("insert into log_admin(type,datetime,admin) values (4,");
									pageContext.writePSQ(Caster.toString(Now.call(pageContext)));
									pageContext.write(",'");
									pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[8])));
									pageContext.write("')");
					} while(tagQuery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
					}
					catch(Throwable _t){
					tagQuery.doCatch(_t);
					}
					finally{
					if(startTagResult!=Tag.EVAL_BODY_INCLUDE)pageContext.popBody();
					tagQuery.doFinally();
					}
					}
					if(tagQuery.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
				finally{
					((PageContextImpl)pageContext).reuse(tagQuery);
				}
				}
				finally{
				pageContext.outputEnd();
				}
				pageContext.write("\r\n\t\t\t");

			}
				pageContext.write("\r\n\t\t");

			}
				pageContext.write("\r\n\t");

			}
				pageContext.write("\r\n");

			}
				pageContext.write("\r\n\r\n");
				pageContext.outputStart();
				try{
				pageContext.write("\r\n<font class=titlefont>Yellow Announcement</font>\r\n");
				pageContext.write("<table width=430 class=bodybox><tr><td align=center><br>\r\n");
				}
				finally{
				pageContext.outputEnd();
				}
				pageContext.write("\r\n\r\n");


			// The third pass re-reads c1 and c2 after any save, so the form shows what is now
			// stored. It then derives the ann and exp variables that the form fills in.
			pageContext.us().set(keys[4], 0D);
			pageContext.write("\r\n");
			Array viewServers=ListUtil.listToArrayRemoveEmpty("gc,uc",',');
			int viewServerCount=viewServers.size();
			VariableReference viewServerVar=VariableInterpreter.getVariableReference(pageContext,"i");
			for(int index=1;index<=viewServerCount;index++){
				viewServerVar.set(pageContext,viewServers.getE(index));

			// get current ann
			pageContext.us().set(keys[4], Operator.plusRef(pageContext.us().get(keys[4]),1D));
				pageContext.write("\r\n\t");
				pageContext.outputStart();
				try{
				Query tagQuery=null;
				tagQuery=(Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/f_admin_refresh.cfm:57");
				try{
				tagQuery.hasBody(true);
				tagQuery.setDatasource(Evaluate.call(pageContext, new Object[]{"ds_"+Caster.toString(pageContext.us().get(KeyConstants._I))}));

					tagQuery.setName("c"+Caster.toString(pageContext.us().get(keys[4])));
					int startTagResult=tagQuery.doStartTag();
					if(startTagResult!=Tag.SKIP_BODY){
					pageContext.initBody(tagQuery,startTagResult);
					try{
					do {

								pageContext.write("select datetime,list1 from cluster_cache where id=6");
					} while(tagQuery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
					}
					catch(Throwable _t){
					tagQuery.doCatch(_t);
					}
					finally{
					if(startTagResult!=Tag.EVAL_BODY_INCLUDE)pageContext.popBody();
					tagQuery.doFinally();
					}
					}
					if(tagQuery.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
				finally{
					((PageContextImpl)pageContext).reuse(tagQuery);
				}
				}
				finally{
				pageContext.outputEnd();
				}
				pageContext.write("\r\n\t");

			// get last edit info
				pageContext.outputStart();
				try{
				Query tagQuery=null;
				tagQuery=(Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/f_admin_refresh.cfm:58");
				try{
				tagQuery.hasBody(true);
				tagQuery.setDatasource(Evaluate.call(pageContext, new Object[]{"ds_"+Caster.toString(pageContext.us().get(KeyConstants._I))}));

					// l1 and l2 hold the newest type-4 log row from each server's database.
					// Sorting by datetime descending with limit 0,1 keeps one row.
					tagQuery.setName("l"+Caster.toString(pageContext.us().get(keys[4])));
					int startTagResult=tagQuery.doStartTag();
					if(startTagResult!=Tag.SKIP_BODY){
					pageContext.initBody(tagQuery,startTagResult);
					try{
					do {

								pageContext.write("select datetime,admin from log_admin where type=4 order by datetime desc limit 0,1");
					} while(tagQuery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
					}
					catch(Throwable _t){
					tagQuery.doCatch(_t);
					}
					finally{
					if(startTagResult!=Tag.EVAL_BODY_INCLUDE)pageContext.popBody();
					tagQuery.doFinally();
					}
					}
					if(tagQuery.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
				finally{
					((PageContextImpl)pageContext).reuse(tagQuery);
				}
				}
				finally{
				pageContext.outputEnd();
				}
				pageContext.write("\r\n\t");

			// When the stored expiry or the stored text is empty, exp defaults to six hours from
			// now. For example, a request at 14:30 shows 08:30 PM. The date and the time parts
			// each call Now separately.
			if((Operator.compare(Len.call(pageContext, Evaluate.call(pageContext, new Object[]{"c"+Caster.toString(pageContext.us().get(keys[4]))+".datetime"})),0)==0)||(Operator.compare(Len.call(pageContext, Evaluate.call(pageContext, new Object[]{"c"+Caster.toString(pageContext.us().get(keys[4]))+".list1"})),0)==0)){
				pageContext.write("\r\n\t\t");
	pageContext.setVariable("exp"+Caster.toString(pageContext.us().get(KeyConstants._I))	 , DateFormat.call(pageContext, DateAdd.call(pageContext, "h",6D,Now.call(pageContext)),"yyyy-mm-dd")+" "+TimeFormat.call(pageContext, DateAdd.call(pageContext, "h",6D,Now.call(pageContext)),"hh:mm tt"));
				pageContext.write("\r\n\t");

			}
			else{
				pageContext.write("\r\n\t\t");
	// Otherwise exp shows the stored expiry in the same "yyyy-mm-dd hh:mm tt" layout that the save
	// branch parses back with Caster.toDate.
	pageContext.setVariable("exp"+Caster.toString(pageContext.us().get(KeyConstants._I))	 , DateFormat.call(pageContext, Evaluate.call(pageContext, new Object[]{"c"+Caster.toString(pageContext.us().get(keys[4]))+".datetime"}),"yyyy-mm-dd")+" "+TimeFormat.call(pageContext, Evaluate.call(pageContext, new Object[]{"c"+Caster.toString(pageContext.us().get(keys[4]))+".datetime"}),"hh:mm tt"));
				pageContext.write("\r\n\t");

			}
				pageContext.write("\r\n\t");
					if((Operator.compare(Len.call(pageContext, Evaluate.call(pageContext, new Object[]{"c"+Caster.toString(pageContext.us().get(keys[4]))+".list1"})),0)==0)){
				pageContext.write("\r\n\t\t");
	pageContext.setVariable("ann"+Caster.toString(pageContext.us().get(KeyConstants._I))	 , "");
				pageContext.write("\r\n\t");

			}
			else{
				pageContext.write("\r\n\t\t");
	pageContext.setVariable("ann"+Caster.toString(pageContext.us().get(KeyConstants._I))	 , Evaluate.call(pageContext, new Object[]{"c"+Caster.toString(pageContext.us().get(keys[4]))+".list1"}));
				pageContext.write("\r\n\t");

			}
				pageContext.write("\r\n\t");
			// The preview writes ann as it came from c.list1, before the escaping further down
			// replaces it. The escaped copy is used only in the textarea.
			if((Operator.compare(Len.call(pageContext, Evaluate.call(pageContext, new Object[]{"ann"+Caster.toString(pageContext.us().get(KeyConstants._I))})),0)>0)){
				pageContext.write("\r\n\t\t");
				pageContext.outputStart();
				try{
					// Shows the upper-cased server name, for example "GC Announcement (Preview)".
					pageContext.write(UCase.call(pageContext, Caster.toString(pageContext.us().get(KeyConstants._I))));
					pageContext.write(" Announcement (Preview)\r\n<table cellspacing=0 cellpadding=2 style=\"border : solid 1px yellow;\" bgcolor=#383838><tr><td align=center> &nbsp; ");
					pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"ann"+Caster.toString(pageContext.us().get(KeyConstants._I))})));
					pageContext.write(" &nbsp; </td></tr></table>\r\n<br>");
				}
				finally{
				pageContext.outputEnd();
				}
				pageContext.write("\r\n\t");

			}
				pageContext.write("\r\n\t");
	// Rebuilds ann for the textarea. Empty text stays empty. Otherwise <, > and " become entities
	// and ' becomes a backtick; for example, <b>"Hi"</b> becomes
	// &lt;b&gt;&quot;Hi&quot;&lt;/b&gt;.
	if((Operator.compare(Evaluate.call(pageContext, new Object[]{"c"+Caster.toString(pageContext.us().get(keys[4]))+".list1"}),"")==0)){
				pageContext.write("\r\n\t\t");
	pageContext.setVariable("ann"+Caster.toString(pageContext.us().get(KeyConstants._I))	 , "");
				pageContext.write("\r\n\t");

			}
			else{
				pageContext.write("\r\n\t\t");

			pageContext.us().set(keys[9], Evaluate.call(pageContext, new Object[]{"c"+Caster.toString(pageContext.us().get(keys[4]))+".list1"}));

				pageContext.write("\r\n\t\t");
			if(Operator.ct(pageContext.us().get(keys[9]),"<")){
			pageContext.us().set(keys[9], Replace.call(pageContext, Caster.toString(pageContext.us().get(keys[9])), "<", "&lt;", "ALL"));
			}
				pageContext.write("\r\n\t\t");
			if(Operator.ct(pageContext.us().get(keys[9]),">")){
			pageContext.us().set(keys[9], Replace.call(pageContext, Caster.toString(pageContext.us().get(keys[9])), ">", "&gt;", "ALL"));
			}
				pageContext.write("\r\n\t\t");
			if(Operator.ct(pageContext.us().get(keys[9]),"\"")){
			pageContext.us().set(keys[9], Replace.call(pageContext, Caster.toString(pageContext.us().get(keys[9])), "\"", "&quot;", "ALL"));
			}
				pageContext.write("\r\n\t\t");
			if(Operator.ct(pageContext.us().get(keys[9]),"'")){
			pageContext.us().set(keys[9], Replace.call(pageContext, Caster.toString(pageContext.us().get(keys[9])), "'", "`", "ALL"));
			}
				pageContext.write("\r\n\t\t");
	pageContext.setVariable("ann"+Caster.toString(pageContext.us().get(KeyConstants._I))	 , pageContext.us().get(keys[9]));
				pageContext.write("\r\n\t");

			}

				pageContext.write("\r\n");

			}
				pageContext.write("\r\n\r\n\r\n\r\n");
				pageContext.outputStart();
				try{

				pageContext.write("\r\n");


			// RC is reset here, but nothing later in this page reads it.
			pageContext.us().set(keys[4], 0D);
			pageContext.write("\r\n<br><br>\r\n<table cellspacing=0 cellpadding=0 border=0 class=table_back><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%><form action=i.cfm?");

				pageContext.write(encodeAttribute(Caster.toString(pageContext.urlScope().get(keys[3]))));
				pageContext.write("f=admin_refresh method=post>\r\n<Tr class=table_row1 align=center><td>&nbsp;GC&nbsp;</td><Td>&nbsp;UC&nbsp;</td></tr>\r\n<Tr class=table_row1 align=center>\r\n");
				Array formServers=ListUtil.listToArrayRemoveEmpty("gc,uc",',');
				int formServerCount=formServers.size();
				VariableReference formServerVar=VariableInterpreter.getVariableReference(pageContext,"i");
				// Form fields are named ann or exp plus i, for example anngc and expgc. These are
				// exactly the names the save branch evaluates on the next post.
				for(int index=1;index<=formServerCount;index++){
					formServerVar.set(pageContext,formServers.getE(index));

				// new ann
					pageContext.write("\r\n<td><textarea name=ann");
				

					pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._I)));
					pageContext.write(" cols=30 rows=8 class=pic>");

					pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"ann"+Caster.toString(pageContext.us().get(KeyConstants._I))})));
					pageContext.write("</textarea><br>Expires: <input type=text name=exp");

					pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._I)));
					pageContext.write(" size=20 class=pic value=\"");

					pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"exp"+Caster.toString(pageContext.us().get(KeyConstants._I))})));
					pageContext.write("\"></td>\r\n");

				}
					pageContext.write("\r\n</tr>\r\n</table></td></tr></table>\r\n");
					// Shows the server's current date and time in the same formats the exp fields
					// use.
					pageContext.write("<img src=i/w/sp_.gif height=5><br><input type=submit value=\"  Confirm Post  \"><br><font class=smallfont color=gray><br>Leave empty to remove announcement<br>Server Date & Time : ");

					pageContext.write(DateFormat.call(pageContext, Now.call(pageContext),"yyyy-mm-dd"));
					pageContext.write(" ");

					pageContext.write(TimeFormat.call(pageContext, Now.call(pageContext),"hh:mm tt"));
					pageContext.write("</font></form></td></tr></table><br><br>\r\n");
				}
				finally{
				pageContext.outputEnd();
				}
				pageContext.write("\r\n");

			}
				pageContext.write("\r\n\r\n");
				pageContext.outputStart();
				try{
				pageContext.write("\r\n<table cellspacing=0 cellpadding=0 border=0 class=table_back><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n<Tr class=table_row1 align=center><td colspan=2><font color=gray>GC Last updated by</font></td><td colspan=2><font color=gray> UC Last updated by</font></td></tr><tr class=table_row1 align=center>\r\n");
				// This numeric loop sets i to 1 and then 2, overwriting the server name. Because
				// l1 and l2 were named through RC in the order gc, uc, the first column pair shows
				// GC and the second shows UC.
				double loopFrom=1;
				double loopTo=2;
				double loopStep=1;
				boolean ascending=loopStep>0D;
				if(loopStep!=0D){
				VariableReference loopIndexVar=VariableInterpreter.getVariableReference(pageContext,"i");
				loopIndexVar.set(loopFrom);
				double current=loopFrom;
				while(ascending ? !(current>loopTo) : current>=loopTo){


					pageContext.write("\r\n<td class=smallfont nowrap><font color=gray>&nbsp;");

						pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{"l"+Caster.toString(pageContext.us().get(KeyConstants._I))+".admin"})));
						pageContext.write("&nbsp;</font></td></td>\r\n<td class=smallfont nowrap><font color=gray>&nbsp;");

						pageContext.write(DateFormat.call(pageContext, Evaluate.call(pageContext, new Object[]{"l"+Caster.toString(pageContext.us().get(KeyConstants._I))+".datetime"}),"yyyy-mm-dd"));
						pageContext.write(" ");

						pageContext.write(TimeFormat.call(pageContext, Evaluate.call(pageContext, new Object[]{"l"+Caster.toString(pageContext.us().get(KeyConstants._I))+".datetime"}),"hh:mm tt"));
						pageContext.write("&nbsp;&nbsp;</font></td>\r\n");

					// Each pass stores the incremented value back into i. The loop stops once
					// current passes loopTo, which happens after two passes.
					loopIndexVar.set(current+=loopStep);
				}
				}
					pageContext.write("\r\n</tr></table>\r\n</td></tr>\r\n</table><br>\r\n");
				}
				finally{
				pageContext.outputEnd();
				}
				pageContext.write("\r\n<br>\r\n<br>\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n");
			// Level 1 or above. Every session that passed the level-4 checks also meets this,
			// unless the include changed ADMINFLAG.
			if(Operator.compare(pageContext.sessionScope().get(keys[0]),1D)>=0){
				pageContext.write("\r\n\t");
			// url.LIVEPERSON switches the id 31 row: a value of 1 stamps the current time, and any
			// other value clears it to null. This query uses the datasource named by the variable
			// DS, not the per-server ones.
			if( ParameterExists.call(pageContext, "url.LIVEPERSON")){
				pageContext.write("\r\n\t\t");
				pageContext.outputStart();
				try{

				Query tagQuery=null;
				tagQuery=(Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/f_admin_refresh.cfm:126");
				try{
				tagQuery.hasBody(true);
				tagQuery.setDatasource(pageContext.us().get(keys[10]));

					int startTagResult=tagQuery.doStartTag();
					if(startTagResult!=Tag.SKIP_BODY){
					pageContext.initBody(tagQuery,startTagResult);
					try{
					do {

								pageContext.write("update cluster_cache set ");
										if( Operator.compare(pageContext.urlScope().get(keys[11]),1D)==0){
											pageContext.write("datetime=");
											pageContext.writePSQ(Caster.toString(Now.call(pageContext)));
										}
										else{
											pageContext.write("datetime=null");
										}
										pageContext.write(" where id=31");
					} while(tagQuery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
					}
					catch(Throwable _t){
					tagQuery.doCatch(_t);
					}
					finally{
					if(startTagResult!=Tag.EVAL_BODY_INCLUDE)pageContext.popBody();
					tagQuery.doFinally();
					}
					}
					if(tagQuery.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
				finally{
					((PageContextImpl)pageContext).reuse(tagQuery);
				}
				}
				finally{
				pageContext.outputEnd();
				}
				pageContext.write("\r\n\t");

			}
				pageContext.write("\r\n\t");
				pageContext.outputStart();
				try{
				Query tagQuery=null;
				tagQuery=(Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/f_admin_refresh.cfm:128");
				try{
				tagQuery.hasBody(true);
				tagQuery.setDatasource(pageContext.us().get(keys[10]));
					// Result set s is read through the variables scope below to decide between
					// showing On and Off.
					tagQuery.setName("s");
					int startTagResult=tagQuery.doStartTag();
					if(startTagResult!=Tag.SKIP_BODY){
					pageContext.initBody(tagQuery,startTagResult);
					try{
					do {

								pageContext.write("select datetime from cluster_cache where id=31");
					} while(tagQuery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
					}
					catch(Throwable _t){
					tagQuery.doCatch(_t);
					}
					finally{
					if(startTagResult!=Tag.EVAL_BODY_INCLUDE)pageContext.popBody();
					tagQuery.doFinally();
					}
					}
					if(tagQuery.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
				finally{
					((PageContextImpl)pageContext).reuse(tagQuery);
				}
				}
				finally{
				pageContext.outputEnd();
				}
				pageContext.write("\r\n\t");
				pageContext.outputStart();
				try{

				pageContext.write("<font class=titlefont>Live Person Management</font><table width=430 class=bodybox><tr><td align=center><br>\r\n\t\tLive Person is Currently : ");
			// Reads datetime from s. A non-zero length means a time was stamped, so the page shows
			// On; an empty value shows Off.
			if((Operator.compare(Len.call(pageContext, pageContext.get(pageContext.us().getCollection(KeyConstants._S),keys[12])),0)>0)){

			 pageContext.write("On");

			 }
			else
			 {

			 pageContext.write("Off");

			 } 
			// The links keep the current f value and add liveperson=1 or liveperson=0, which the
			// branch above handles on the next request.
			pageContext.write("<br><br>\r\n\t\tTurn : <a href=i.cfm?");

				pageContext.write(encodeAttribute(Caster.toString(pageContext.urlScope().get(keys[3]))));
				pageContext.write("f=");

				pageContext.write(encodeAttribute(Caster.toString(pageContext.urlScope().get(KeyConstants._F))));
				pageContext.write("&liveperson=1>On</a> | <a href=i.cfm?");

				pageContext.write(encodeAttribute(Caster.toString(pageContext.urlScope().get(keys[3]))));
				pageContext.write("f=");

				pageContext.write(encodeAttribute(Caster.toString(pageContext.urlScope().get(KeyConstants._F))));
				pageContext.write("&liveperson=0>Off</a><br>&nbsp;\r\n\t");
				}
				finally{
				pageContext.outputEnd();
				}
				pageContext.write("\r\n\r\n\r\n\t");
				pageContext.outputStart();
				try{
				pageContext.write("</td></tr></table><br>");
				}
				finally{
				pageContext.outputEnd();
				}
				pageContext.write("\r\n");

			}
				pageContext.write("\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n");

		return null;
	} 
	/**
	 * No functions are declared, so any dispatch returns null.
	 */
	public final Object udfCall(PageContext pageContext,UDF udf, int functionIndex) throws Throwable { 
		return null;
	}
	 
	/**
	 * The page starts no threads, so there is nothing to run.
	 */
	public final void threadCall(PageContext pageContext,int threadIndex) throws Throwable { 
		
	}
	/**
	 * With no function arguments to supply defaults for, the given default is returned unchanged.
	 */
	public final Object udfDefaultValue(PageContext pageContext,int functionIndex,int argumentIndex,Object defaultValue){
		return defaultValue;
	}
	
	/**
	 * Keeps ASCII letters, digits and -_.~/?:% as they are and replaces every other code point
	 * with a decimal reference. For example, "a=b&c" becomes "a&#61;b&#38;c" and a space becomes
	 * "&#32;". Because it works on code points, a character outside the Basic Multilingual Plane
	 * becomes one reference, not two.
	 */
	private static String encodeAttribute(String value){
		StringBuilder sb=new StringBuilder(value.length());
		value.codePoints().forEach(c -> {
			if((c<128&&Character.isLetterOrDigit(c))||"-_.~/?:%".indexOf(c)>=0) sb.appendCodePoint(c);
			else sb.append("&#").append(c).append(';');
		});
		return sb.toString();
	}
	
	/**
	 * Builds the 13 keys used by call. The index order must match the keys[n] uses there; for
	 * example, keys[4] is RC, keys[10] is DS and keys[12] is DATETIME.
	 */
	private void initKeys(){
		Collection.Key[] keys=new Collection.Key[13];
		keys[0]=KeyImpl.intern("ADMINFLAG");
		keys[1]=KeyImpl.intern("CHECKNO");
		keys[2]=KeyImpl.intern("CHECKCHAR");
		keys[3]=KeyImpl.intern("RANURL");
		keys[4]=KeyImpl.intern("RC");
		keys[5]=KeyImpl.intern("FORMX");
		keys[6]=KeyImpl.intern("TDATE1");
		keys[7]=KeyImpl.intern("TDATE2");
		keys[8]=KeyImpl.intern("USERNAME");
		keys[9]=KeyImpl.intern("CHECKTEXT");
		keys[10]=KeyImpl.intern("DS");
		keys[11]=KeyImpl.intern("LIVEPERSON");
		keys[12]=KeyImpl.intern("DATETIME");
		this.keys=keys;
	}
}
