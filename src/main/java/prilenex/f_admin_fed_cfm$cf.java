/*
 * Renders a federation admin page in Lucee. call() first turns away requests that lack IHASRUNFLAG
 * or whose session.adminflag is below 3. It then either shows the one federation chosen by url.fi,
 * or shows a search form that lists federations. For a chosen federation it loads the fed row into
 * query f and applies at most one posted change: name and faction, a notice reset, or a new
 * leader. Each change is an update plus a fed_adminlog insert, and the page then renders edit
 * forms, members, diplomacy and the change log. The SQL is written as text into the bodies of
 * pooled cfquery tags, and scope reads index the keys array that the constructor fills, so that
 * array must exist before call runs.
 */
package prilenex;

import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Page class run by the Lucee runtime. It has no user-defined functions and no thread bodies, so
 * all of its work happens in call().
 */
public final class f_admin_fed_cfm$cf extends lucee.runtime.PageImpl {
	
  /**
   * Left as an empty array by the constructor. getImportDefintions does not return this field; it
   * builds its own empty array.
   */
  private final ImportDefintion[] imports;
  private CIPage[] subs;
  /**
   * Interned scope and column keys shared by every lookup in call(). Each index is fixed by
   * initKeys, so a reordering there silently changes which variable each keys[n] read returns.
   */
  private lucee.runtime.type.Collection.Key[] keys;

	
  /**
   * Fills keys first, because every later scope access reads from that array. It then sets empty
   * import and UDF tables and binds the page to its PageSource.
   */
  public f_admin_fed_cfm$cf(PageSource ps) {
	  initKeys();
	  imports = new ImportDefintion[0];
  
  udfs=new UDFProperties[0];
	  setPageSource(ps);
  }

	
  /**
   * Returns a fixed constant that the runtime reads. Do not edit it on its own, apart from the
   * matching metadata getters below.
   */
  public final long getVersion() {
    return -3667992527742311643L;
  }

	/**
	 * Returns a newly made empty array on each call, so callers never share or modify the imports
	 * field.
	 */
	public final ImportDefintion[] getImportDefintions() {
		ImportDefintion[] _imports = new ImportDefintion[0];
		return _imports;
	}
	
  /**
   * This getter and the three that follow return fixed metadata constants about the source
   * template. Nothing in call() reads them.
   */
  public final long getSourceLastModified(){
    return 1584228719698L; 
	}
	
	public final long getSourceLength(){
	    return 10711L; 
	}

  public final long getCompileTime(){
    return 1587613062962L; 
	}
	
  public final int getHash(){
    return -350083503; 
	}
  
  /**
   * The udfs table is empty, so no argument ever needs a computed default; the supplied
   * defaultValue is passed straight back.
   */
  public final Object udfDefaultValue(PageContext pc, int functionIndex,int argumentIndex, Object defaultValue) {return defaultValue;}

  
  /**
   * Always returns null, since the constructor registers no UDFProperties that could route a call
   * here.
   */
  public final Object udfCall(PageContext pageContext, UDF udf, int functionIndex) throws Throwable{
     return null;
  }

  /**
   * Has an empty body because call() starts no cfthread blocks.
   */
  public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable{
    
  }

  /**
   * Walks the whole page in order. The access gate comes first, then the shared check include,
   * then one cfoutput block holding either the detail view or the search view. Output written
   * between outputStart and outputEnd goes to the response buffer. The method always returns null;
   * its result is the written output and the database changes.
   */
  public final Object call(PageContext pc ) throws Throwable {
    
		// <cfif (ParameterExists(IHASRUNFLAG) is "NO") OR (session.adminflag LT 3)>
		if((
				(Operator.compare(lucee.runtime.functions.other.ParameterExists.call(pc, "IHASRUNFLAG"),"NO") == 0)
					||
				(Operator.compare(pc.sessionScope().get(keys[0]),3D) < 0)
			)){
			
			// <cfoutput>Direct access violation</cfoutput> 
			pc.outputStart();
			// The try/finally keeps outputStart and outputEnd balanced even if the write fails, so
			// later output is not left inside this block.
			try {
			
				pc.write("Direct access violation");
			}
			finally {
				pc.outputEnd();
			}
			// <cfabort>
			Abort _tag0 = (Abort) ((PageContextImpl) pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_fed.cfm:1");
			// The Abort tag was taken from the context's tag pool, and the finally block below
			// hands it back through reuse().
			try {
				_tag0.doStartTag();
				// When doEndTag asks to skip the page, a page-scope Abort exception stops the rest
				// of call(). No query or form code runs for a rejected request, for example one
				// with adminflag 2.
				if(_tag0.doEndTag()==Tag.SKIP_PAGE)
				throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}
			finally {
				((PageContextImpl) pc).reuse(_tag0);
			}
		}
		pc.write("\r\n");
		pc.write("\r\n");
		// <cfset checkno="url.fi,form.id,form.faction">
	    pc.us().set(keys[1], "url.fi,form.id,form.faction");
		pc.write("\r\n");
		// <cfset checkchar="form.name,form.leader">
	    pc.us().set(keys[2], "form.name,form.leader");
		// checkno and checkchar hold comma-separated field names, and are set in the variables
		// scope before s_check.cfm is included. Both values must be in place before that include
		// runs, so the included template sees them.
		pc.write("\r\n");
		// <cfinclude template="s_check.cfm"> 
		pc.doInclude("s_check.cfm", false);
		pc.write("\r\n");
		pc.write("\r\n");
		// <cfoutput> around the rest of the page
		pc.outputStart();
		try {
		
			// The List link HTML-escapes url.ranurl here, while the other links on the page pass
			// it through f_admin_restree_cfm$cf.urlPart.
			pc.write("<b>FEDERATION MANAGEMENT</b> - <a href=\"i.cfm?");
			pc.write(lucee.runtime.functions.displayFormatting.HTMLEditFormat.call(pc, Caster.toString(pc.urlScope().get(keys[3]))));
			pc.write("f=admin_fed&game=");
			pc.write(Caster.toString(pc.sessionScope().get(keys[4])));
			pc.write("\">List</a> ");
			// The Refresh link is only built when url.FI exists. It copies the current f parameter
			// and fi, so the same federation reloads.
			if (lucee.runtime.functions.other.ParameterExists.call(pc, "url.FI")){
				pc.write("| <a href=i.cfm?");
				pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[3]))));
				pc.write("f=");
				pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(KeyConstants._F))));
				pc.write("&fi=");
				pc.write(Caster.toString(pc.urlScope().get(keys[5])));
				pc.write(">Refresh</a>");
			}
			// rc is reset to 0 just below. Each highlighted table row increments it and uses it in
			// its id, "n_20" followed by rc. For example, the leader name row gets n_201 and the
			// email row n_202, and member and log rows continue the count, so ids stay unique
			// across the page.
			pc.write("<Br>&nbsp;<br>\r\n");
			// <cfset rc=0> 
		    pc.us().set(keys[6],ConstantsDouble._0 );
			pc.write("\r\n");
			// <cfif ParameterExists(url.fi)>
			if (lucee.runtime.functions.other.ParameterExists.call(pc, "url.FI")){
				// url.fi is written unquoted into every query below
				if(Operator.compare(IsNumeric.call(pc, pc.urlScope().get(keys[5])),"NO")==0 || Operator.ct(pc.urlScope().get(keys[5])," ")){
					// A non-numeric or spaced url.fi becomes 0, and 0 is used in every later query
					// and link. For example, fi="abc" and fi="12 3" both end up as 0.
					pc.urlScope().set(keys[5],ConstantsDouble._0);
				}
				pc.write("\r\n");
				// <cfquery datasource="#ds#" name="f">
				pc.outputStart();
				try {
					// Every cfquery on this page follows the same pattern. use() takes a pooled
					// Query tag, the datasource comes from variable ds, and the body writes below
					// build the SQL text. reuse() in the outer finally returns the tag to the
					// pool, even on error.
					Query _tag1 = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_fed.cfm:10");
					try {
						// Declaring a body makes doStartTag allow the body, so the SQL writes in
						// the loop reach the tag.
						_tag1.hasBody(true);
						_tag1.setDatasource(pc.us().get(keys[7]));
						_tag1.setName("f");
						// _eval decides whether a body buffer is pushed. It also decides whether
						// popBody must run afterwards.
						int _eval = _tag1.doStartTag();
						if(_eval!=Tag.SKIP_BODY){
							// initBody sends the following writes into the tag's body buffer
							// instead of the page, so the text becomes the statement.
							pc.initBody(_tag1,_eval);
							try {
								do {
									// select id,name,leader,faction,server,war,ally,(select count(id) from `user` where fedid=#url.fi#) as members from fed where id=#url.fi#
									pc.write("select id,name,leader,faction,server,war,ally,(select count(id) from `user` where fedid=");
									// The fed id is written twice, once to count members in user
									// and once to pick the fed row. Both places must use the same
									// sanitised url.fi.
									pc.writePSQ(lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[5])));
									pc.write(") as members from fed where id=");
									pc.writePSQ(lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[5])));
								} while(_tag1.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
							}
							catch(Throwable t){
								// Any throwable raised while building the body goes to the tag's
								// doCatch, rather than out of call() directly.
								_tag1.doCatch(t);
							}
							finally {
								// The buffer pushed by initBody is popped only when one was
								// pushed, meaning the body was not included directly. doFinally
								// always runs.
								if(_eval!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
								_tag1.doFinally();
							}
						}
						// doEndTag ends the cfquery. If it returns SKIP_PAGE, the page stops
						// through a page-scope Abort, as at the access gate.
						if(_tag1.doEndTag()==Tag.SKIP_PAGE)
						throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					}
					finally {
						((PageContextImpl) pc).reuse(_tag1);
					}
				}
				finally {
					pc.outputEnd();
				}
				pc.write("\r\n");
				// <cfif len(f.war) GT 0>
				if(Operator.compare(lucee.runtime.functions.string.Len.call(pc, pc.get(pc.us().getCollection(KeyConstants._F), keys[8])),0D)>0){
					pc.write("\r\n\t");
					// <cfquery datasource="#ds#" name="war">
					pc.outputStart();
					try {
						Query _tag2 = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_fed.cfm:12");
						try {
							_tag2.hasBody(true);
							_tag2.setDatasource(pc.us().get(keys[7]));
							_tag2.setName("war");
							int _eval = _tag2.doStartTag();
							if(_eval!=Tag.SKIP_BODY){
								pc.initBody(_tag2,_eval);
								try {
									do {
										// select name from fed where id in (#f.war#)
										pc.write("select name from fed where id in (");
										// f.war is placed inside IN (...), so it is read as a list
										// of fed ids. For example, "4,9" selects the names of feds
										// 4 and 9.
										pc.writePSQ(lucee.runtime.op.Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[8])));
										pc.write(")");
									} while(_tag2.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
								}
								catch(Throwable t){
									_tag2.doCatch(t);
								}
								finally {
									if(_eval!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
									_tag2.doFinally();
								}
							}
							if(_tag2.doEndTag()==Tag.SKIP_PAGE)
							throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
						finally {
							((PageContextImpl) pc).reuse(_tag2);
						}
					}
					finally {
						pc.outputEnd();
					}
					pc.write("\r\n");
				}
				pc.write("\r\n");
				// <cfquery datasource="#ds#" name="fl">
				pc.outputStart();
				try {
					Query _tag3 = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_fed.cfm:14");
					try {
						_tag3.hasBody(true);
						_tag3.setDatasource(pc.us().get(keys[7]));
						_tag3.setName("fl");
						int _eval = _tag3.doStartTag();
						if(_eval!=Tag.SKIP_BODY){
							pc.initBody(_tag3,_eval);
							try {
								do {
									// select id,nic,email from `user` where id=#f.leader#
									pc.write("select id,nic,email from `user` where id=");
									// fl holds the current leader's nick and email for the Leader
									// table. It is read before any posted change and reloaded only
									// in the leader branch.
									pc.writePSQ(lucee.runtime.op.Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[9])));
								} while(_tag3.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
							}
							catch(Throwable t){
								_tag3.doCatch(t);
							}
							finally {
								if(_eval!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
								_tag3.doFinally();
							}
						}
						if(_tag3.doEndTag()==Tag.SKIP_PAGE)
						throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					}
					finally {
						((PageContextImpl) pc).reuse(_tag3);
					}
				}
				finally {
					pc.outputEnd();
				}
				pc.write("\r\n\t");
				// <cfif ParameterExists(form.NAME)>
				if (lucee.runtime.functions.other.ParameterExists.call(pc, "form.NAME")){
					pc.write("\r\n\t\t");
					// <cfset TEMPLOG="">
				    pc.us().set(keys[10], "");
					pc.write("\r\n\t\t");
					// <cfset form.name=trim(form.name)>
				    pc.formScope().set(KeyConstants._NAME, lucee.runtime.functions.string.Trim.call(pc, lucee.runtime.op.Caster.toString(pc.formScope().get(KeyConstants._NAME))));
					pc.write("\r\n\t\t");
					// <cfif form.name NE trim(f.name)>
					if(Operator.compare(pc.formScope().get(KeyConstants._NAME),lucee.runtime.functions.string.Trim.call(pc, lucee.runtime.op.Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), KeyConstants._NAME)))) != 0){
						// The trimmed posted name differs from the trimmed stored name, so a log
						// line is added.
						pc.write("\r\n\t\t\t");
						// <cfset TEMPLOG=TEMPLOG & "<br>had changed name from <u>#HTMLEditFormat(f.name)#</u> to <u>#HTMLEditFormat(form.name)#</u>">
					    pc.us().set(keys[10], lucee.runtime.op.Caster.toString(pc.us().get(keys[10]))
					    		.concat("<br>had changed name from <u>"
					    		.concat(lucee.runtime.functions.displayFormatting.HTMLEditFormat.call(pc, lucee.runtime.op.Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), KeyConstants._NAME))))
					    		.concat("</u> to <u>".concat(lucee.runtime.functions.displayFormatting.HTMLEditFormat.call(pc, lucee.runtime.op.Caster.toString(pc.formScope().get(KeyConstants._NAME)))
					    		.concat("</u>")))));
						// Both names were HTML-escaped when the log line was built, because the
						// change log later prints notes without escaping. That lets the <u> and
						// <br> markup render while user text stays inert.
						pc.write("\r\n\t\t");
					}
					pc.write("\r\n\t\t");
					// form.faction goes into evaluate() and, unquoted, into the update query
					if(Operator.compare(pc.formScope().get(keys[11]),"")!=0 && !IsNumeric.call(pc, pc.formScope().get(keys[11]))){
						// A non-empty, non-numeric faction is cleared to "". The cleared value
						// then compares like an empty choice and is later written as SQL null.
						pc.formScope().set(keys[11],"");
					}
					// <cfif form.faction neq f.faction>
					if(Operator.compare(pc.formScope().get(keys[11]),pc.get(pc.us().getCollection(KeyConstants._F), keys[11])) != 0){
						// Each faction number is turned into its display label by evaluating
						// application.s_getvalue_race_<n>_name. For example, faction 3 reads
						// application.s_getvalue_race_3_name.
						pc.write("\r\n\t\t\t");
						// <cfset TEMPLOG=TEMPLOG & "<br>had changed faction from <u>#evaluate('application.s_getvalue_race_' & f.faction & '_name')#</u> to <u>#evaluate('application.s_getvalue_race_' & form.faction & '_name')#</u>">
					    pc.us().set(keys[10], lucee.runtime.op.Caster.toString(pc.us().get(keys[10]))
					    		.concat("<br>had changed faction from <u>"
					    		.concat(lucee.runtime.op.Caster.toString(Evaluate.call(pc,new Object[]{
					    		("application.s_getvalue_race_".concat(lucee.runtime.op.Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[11])))
					    		.concat("_name"))})))
					    		.concat("</u> to <u>".concat(lucee.runtime.op.Caster.toString(Evaluate.call(pc,new Object[]{
					    		("application.s_getvalue_race_".concat(lucee.runtime.op.Caster.toString(pc.formScope().get(keys[11])))
					    		.concat("_name"))})))
					    		.concat("</u>"))));
						// TEMPLOG now holds one "<br>..." segment for each detected change: name,
						// faction, or both.
						pc.write("\r\n\t\t");
					}
					pc.write("\r\n\t\t");
					// <cfif TEMPLOG is not "">
					if(Operator.compare(pc.us().get(keys[10]),"")!=0){
						// An empty TEMPLOG means neither the name nor the faction changed, and the
						// else branch reports that nothing is saved.
						pc.write("\r\n\t\t\t");
						// <cfset TEMPLOG = Mid(TEMPLOG,5,9999)>
					    pc.us().set(keys[10], lucee.runtime.functions.string.Mid.call(pc, lucee.runtime.op.Caster.toString(pc.us().get(keys[10])),5D,9999D));
						// Mid starts at character 5 and so drops the leading four-character
						// "<br>". For example, "<br>had changed name from…" becomes "had changed
						// name from…", keeping at most 9999 characters.
						pc.write("\r\n\t\t\t");
						// <cfquery datasource="#ds#">
						pc.outputStart();
						try {
							// This statement has no name, so no result query is kept. Its body
							// carries both the update and the log insert.
							Query _tag4 = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_fed.cfm:26");
							try {
								_tag4.hasBody(true);
								_tag4.setDatasource(pc.us().get(keys[7]));
								int _eval = _tag4.doStartTag();
								if(_eval!=Tag.SKIP_BODY){
									pc.initBody(_tag4,_eval);
									try {
										do {
											// url.fi is checked again inside the query body with
											// the same rule as before, just before it is written
											// into the update.
											pc.write("\r\n\t\t\t");
											// <cfif (IsNumeric(url.fi) is 'NO') OR (url.fi contains " ")>
											if((
													(Operator.compare(lucee.runtime.functions.decision.IsNumeric.call(pc, pc.urlScope().get(keys[5])),"NO")==0)
														||
													(Operator.ct(pc.urlScope().get(keys[5])," "))
												)){
												
												// <cfset url.fi=0>
												pc.urlScope().set(keys[5],ConstantsDouble._0);
											}
											// Only name and faction change here. The name is
											// quoted in the SQL, while the faction is written bare
											// as a number or as null.
											pc.write("\r\n\t\t\t\tupdate fed set name='");
											pc.writePSQ(lucee.runtime.op.Caster.toString(pc.formScope().get(KeyConstants._NAME)));
											pc.write("', faction=");
											// <cfif form.faction is "">null<cfelse>#form.faction#</cfif> 
											if(Operator.compare(pc.formScope().get(keys[11]),"")==0){
												// An empty faction, whether posted empty or cleared
												// above, stores SQL null instead of an empty number.
												pc.write("null");
											}
											else {
												pc.writePSQ(Caster.toString(pc.formScope().get(keys[11])));
											}
											pc.write(" where id=");
											pc.writePSQ(lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[5])));
											// The log row is tied to the federation through
											// belongto. The fa query at the bottom reads rows back
											// by this value.
											pc.write("; insert into fed_adminlog (belongto, datetime, admin, notes) values (");
											pc.writePSQ(lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[5])));
											pc.write(",");
											// Now() supplies the log time, which the change log
											// shows as date and time.
											pc.writePSQ(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dateTime.Now.call(pc)));
											pc.write(",'");
											// The admin name in the log is session.username cut to
											// its first 20 characters by Left.
											pc.writePSQ(lucee.runtime.functions.string.Left.call(pc, lucee.runtime.op.Caster.toString(pc.sessionScope().get(keys[12])),20D));
											pc.write("','");
											pc.writePSQ(lucee.runtime.op.Caster.toString(pc.us().get(keys[10])));
											pc.write("')");
										} while(_tag4.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
									}
									catch(Throwable t){
										_tag4.doCatch(t);
									}
									finally {
										if(_eval!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
										_tag4.doFinally();
									}
								}
								if(_tag4.doEndTag()==Tag.SKIP_PAGE)
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
							finally {
								((PageContextImpl) pc).reuse(_tag4);
							}
						}
						finally {
							pc.outputEnd();
						}
						// f is fetched again after the update so the form below shows the saved
						// name and faction. fl is not reloaded because the leader is unchanged.
						pc.write("\r\n\t\t\t<b>Update!</b><br><br>\r\n\t\t\t");
						// <cfquery datasource="#ds#" name="f">
						pc.outputStart();
						try {
							// Same statement as the first f query. It replaces query f in place so
							// every later read sees the new row.
							Query _tag5 = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_fed.cfm:30");
							try {
								_tag5.hasBody(true);
								_tag5.setDatasource(pc.us().get(keys[7]));
								_tag5.setName("f");
								int _eval = _tag5.doStartTag();
								if(_eval!=Tag.SKIP_BODY){
									pc.initBody(_tag5,_eval);
									try {
										do {
											// select id,name,leader,faction,server,war,ally,(select count(id) from `user` where fedid=#url.fi#) as members from fed where id=#url.fi#
											pc.write("select id,name,leader,faction,server,war,ally,(select count(id) from `user` where fedid=");
											pc.writePSQ(lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[5])));
											pc.write(") as members from fed where id=");
											pc.writePSQ(lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[5])));
										} while(_tag5.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
									}
									catch(Throwable t){
										_tag5.doCatch(t);
									}
									finally {
										if(_eval!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
										_tag5.doFinally();
									}
								}
								if(_tag5.doEndTag()==Tag.SKIP_PAGE)
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
							finally {
								((PageContextImpl) pc).reuse(_tag5);
							}
						}
						finally {
							pc.outputEnd();
						}
						pc.write("\r\n\t\t");
					}
					// <cfelse>
					else {
						
						// Reached when TEMPLOG stayed empty, so neither an update nor a log row is
						// written.
						pc.write("\r\n\t\t\t<b>No changes ... cant save !</b><br><br>\r\n\t\t");
					}
					pc.write("\r\n\t\t");
				}
				// <cfelseif ParameterExists(url.reset)>
				else if (lucee.runtime.functions.other.ParameterExists.call(pc, "url.RESET")){
					// The reset link adds reset=1 without posting form fields, so it only reaches
					// this branch when form.NAME is absent.
					pc.write("\r\n\t\t      ");
					// <cfquery datasource="#ds#">
					pc.outputStart();
					try {
						// Unnamed statement: it blanks the notice fields and logs the action in
						// one body.
						Query _tag6 = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_fed.cfm:35");
						try {
							_tag6.hasBody(true);
							_tag6.setDatasource(pc.us().get(keys[7]));
							int _eval = _tag6.doStartTag();
							if(_eval!=Tag.SKIP_BODY){
								pc.initBody(_tag6,_eval);
								try {
									do {
										pc.write("\r\n\t\t\t");
										// <cfif (IsNumeric(url.fi) is 'NO') OR (url.fi contains " ")>
										if((
												(Operator.compare(lucee.runtime.functions.decision.IsNumeric.call(pc, pc.urlScope().get(keys[5])),"NO")==0)
													||
												(Operator.ct(pc.urlScope().get(keys[5])," "))
											)){
											
											// <cfset url.fi=0>
											pc.urlScope().set(keys[5],ConstantsDouble._0);
										}
										// Blanks five text columns. None of them is in query f,
										// which is why f is not reloaded afterwards.
										pc.write("\r\n\t\t\t\tupdate fed set shortdetail='',detail='', detail2='', webpage='', fedtag='' where id=");
										pc.writePSQ(lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[5])));
										pc.write("; insert into fed_adminlog (belongto, datetime, admin, notes) values (");
										pc.writePSQ(lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[5])));
										pc.write(",");
										pc.writePSQ(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dateTime.Now.call(pc)));
										pc.write(",'");
										pc.writePSQ(lucee.runtime.functions.string.Left.call(pc, lucee.runtime.op.Caster.toString(pc.sessionScope().get(keys[12])),20D));
										// The log note is a fixed text, so no escaping is needed
										// here.
										pc.write("','Fed notice reset')");
									} while(_tag6.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
								}
								catch(Throwable t){
									_tag6.doCatch(t);
								}
								finally {
									if(_eval!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
									_tag6.doFinally();
								}
							}
							if(_tag6.doEndTag()==Tag.SKIP_PAGE)
							throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
						finally {
							((PageContextImpl) pc).reuse(_tag6);
						}
					}
					finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t\t");
				}
				// <cfelseif ParameterExists(form.LEADER)>
				else if (lucee.runtime.functions.other.ParameterExists.call(pc, "form.LEADER")){
					// The posted leader is trimmed first, so an input such as " 42 " is treated as
					// the numeric id 42.
					pc.write("\r\n\t\t\t");
					// <cfset form.leader=trim(form.leader)>
				    pc.formScope().set(keys[9], lucee.runtime.functions.string.Trim.call(pc, lucee.runtime.op.Caster.toString(pc.formScope().get(keys[9]))));
					pc.write("\r\n\t\t\t  ");
					// <cfif IsNumeric(form.leader)>
					if(lucee.runtime.functions.decision.IsNumeric.call(pc, pc.formScope().get(keys[9]))){
						pc.write("\r\n\t\t\t     ");
						// <cfquery datasource="#ds#" name="l">
						pc.outputStart();
						try {
							Query _tag7 = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_fed.cfm:41");
							try {
								_tag7.hasBody(true);
								_tag7.setDatasource(pc.us().get(keys[7]));
								_tag7.setName("l");
								int _eval = _tag7.doStartTag();
								if(_eval!=Tag.SKIP_BODY){
									pc.initBody(_tag7,_eval);
									try {
										do {
											// select id,nic,fedid from `user` where id=#form.leader# and server=#f.server#
											pc.write("select id,nic,fedid from `user` where id=");
											// Numeric path: the trimmed form.leader is placed bare
											// after id=.
											pc.writePSQ(lucee.runtime.op.Caster.toString(pc.formScope().get(keys[9])));
											pc.write(" and server=");
											pc.writePSQ(lucee.runtime.op.Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[13])));
										} while(_tag7.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
									}
									catch(Throwable t){
										_tag7.doCatch(t);
									}
									finally {
										if(_eval!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
										_tag7.doFinally();
									}
								}
								if(_tag7.doEndTag()==Tag.SKIP_PAGE)
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
							finally {
								((PageContextImpl) pc).reuse(_tag7);
							}
						}
						finally {
							pc.outputEnd();
						}
						pc.write("\r\n\t\t\t");
					}
					// <cfelse>
					else {
						
						pc.write("\r\n\t\t\t\t");
						// <cfquery datasource="#ds#" name="l">
						pc.outputStart();
						try {
							Query _tag8 = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_fed.cfm:43");
							try {
								_tag8.hasBody(true);
								_tag8.setDatasource(pc.us().get(keys[7]));
								_tag8.setName("l");
								int _eval = _tag8.doStartTag();
								if(_eval!=Tag.SKIP_BODY){
									pc.initBody(_tag8,_eval);
									try {
										do {
											// select id,nic,fedid from `user` where nic='#form.leader#' and server=#f.server#
											pc.write("select id,nic,fedid from `user` where nic='");
											// Nick path: the trimmed form.leader is placed inside
											// quotes after nic=.
											pc.writePSQ(lucee.runtime.op.Caster.toString(pc.formScope().get(keys[9])));
											pc.write("' and server=");
											pc.writePSQ(lucee.runtime.op.Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[13])));
										} while(_tag8.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
									}
									catch(Throwable t){
										_tag8.doCatch(t);
									}
									finally {
										if(_eval!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
										_tag8.doFinally();
									}
								}
								if(_tag8.doEndTag()==Tag.SKIP_PAGE)
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
							finally {
								((PageContextImpl) pc).reuse(_tag8);
							}
						}
						finally {
							pc.outputEnd();
						}
						pc.write("\r\n\t\t\t");
					}
					pc.write("\r\n\t\t\t");
					// <cfif l.recordcount is 0>
					if(Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(KeyConstants._L)),0D)==0){
						pc.write("\r\n\t\t\t\t<b>Empire not found !</b><br><br>\r\n\t\t\t");
					}
					// <cfelseif l.fedid is not url.fi>
					else if(Operator.compare(pc.get(pc.us().getCollection(KeyConstants._L), keys[14]),pc.urlScope().get(keys[5])) != 0){
						// The user exists but l.fedid differs from url.fi. A leader must already
						// be a member of this federation, so nothing is written.
						pc.write("\r\n\t\t\t\t<b>This person isnt in the federation !<br>You need to be in the federation to be the leader</b><br><br>\r\n\t\t\t");
					}
					// <cfelse>
					else {
						
						pc.write("\r\n\t\t\t\t");
						// <cfquery datasource="#ds#" name="l2">
						pc.outputStart();
						try {
							// l2 reads the outgoing leader from f.leader. This has to happen
							// before the update below, because f still holds the old leader only
							// until it is re-queried.
							Query _tag9 = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_fed.cfm:50");
							try {
								_tag9.hasBody(true);
								_tag9.setDatasource(pc.us().get(keys[7]));
								_tag9.setName("l2");
								int _eval = _tag9.doStartTag();
								if(_eval!=Tag.SKIP_BODY){
									pc.initBody(_tag9,_eval);
									try {
										do {
											// select id,nic from `user` where id=#f.leader#
											pc.write("select id,nic from `user` where id=");
											pc.writePSQ(lucee.runtime.op.Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[9])));
										} while(_tag9.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
									}
									catch(Throwable t){
										_tag9.doCatch(t);
									}
									finally {
										if(_eval!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
										_tag9.doFinally();
									}
								}
								if(_tag9.doEndTag()==Tag.SKIP_PAGE)
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
							finally {
								((PageContextImpl) pc).reuse(_tag9);
							}
						}
						finally {
							pc.outputEnd();
						}
						pc.write("\r\n\t\t\t\t");
						// <cfquery datasource="#ds#">
						pc.outputStart();
						try {
							// One unnamed statement sets the new leader and appends the log row.
							Query _tag10 = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_fed.cfm:51");
							try {
								_tag10.hasBody(true);
								_tag10.setDatasource(pc.us().get(keys[7]));
								int _eval = _tag10.doStartTag();
								if(_eval!=Tag.SKIP_BODY){
									pc.initBody(_tag10,_eval);
									try {
										do {
											pc.write("\r\n\t\t\t    ");
											// <cfif (IsNumeric(url.fi) is 'NO') OR (url.fi contains " ")>
											if((
													(Operator.compare(lucee.runtime.functions.decision.IsNumeric.call(pc, pc.urlScope().get(keys[5])),"NO")==0)
														||
													(Operator.ct(pc.urlScope().get(keys[5])," "))
												)){
												
												// <cfset url.fi=0>
												pc.urlScope().set(keys[5],ConstantsDouble._0);
											}
											// The new leader id is taken from l.id, the row just
											// validated, not from the raw form value.
											pc.write("\r\n\t\t\t\tupdate fed set leader=");
											pc.writePSQ(lucee.runtime.op.Caster.toString(pc.get(pc.us().getCollection(KeyConstants._L), KeyConstants._ID)));
											pc.write(" where id=");
											pc.writePSQ(lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[5])));
											// The log insert uses the same sanitised url.fi as the
											// update, so the entry belongs to the edited fed.
											pc.write(";\r\n\t\t\t  insert into fed_adminlog (belongto, datetime, admin, notes)\r\n\t\t\t\t\tvalues (");
											pc.writePSQ(lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[5])));
											pc.write(",");
											pc.writePSQ(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dateTime.Now.call(pc)));
											pc.write(",'");
											pc.writePSQ(lucee.runtime.functions.string.Left.call(pc, lucee.runtime.op.Caster.toString(pc.sessionScope().get(keys[12])),20D));
											pc.write("','Leader change from <u>");
											// Both nicks are HTML-escaped because the change log
											// prints notes raw. The result reads like "Leader
											// change from <u>Old (#7)</u> to <u>New (#12)</u>".
											pc.writePSQ(lucee.runtime.functions.displayFormatting.HTMLEditFormat.call(pc, lucee.runtime.op.Caster.toString(pc.get(pc.us().getCollection(keys[15]), keys[16]))));
											pc.write(" (#");
											pc.writePSQ(lucee.runtime.op.Caster.toString(pc.get(pc.us().getCollection(keys[15]), KeyConstants._ID)));
											pc.write(")</u> to <u>");
											pc.writePSQ(lucee.runtime.functions.displayFormatting.HTMLEditFormat.call(pc, lucee.runtime.op.Caster.toString(pc.get(pc.us().getCollection(KeyConstants._L), keys[16]))));
											pc.write(" (#");
											pc.writePSQ(lucee.runtime.op.Caster.toString(pc.get(pc.us().getCollection(KeyConstants._L), KeyConstants._ID)));
											pc.write(")</u>')\r\n\t\t\t\t\t");
										} while(_tag10.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
									}
									catch(Throwable t){
										_tag10.doCatch(t);
									}
									finally {
										if(_eval!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
										_tag10.doFinally();
									}
								}
								if(_tag10.doEndTag()==Tag.SKIP_PAGE)
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
							finally {
								((PageContextImpl) pc).reuse(_tag10);
							}
						}
						finally {
							pc.outputEnd();
						}
						// <cfquery datasource="#ds#" name="f">
						pc.outputStart();
						try {
							// f is reloaded after the leader update so f.leader, the member
							// highlight and the Leader table show the new leader.
							Query _tag15 = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_fed.cfm:51");
							try {
								_tag15.hasBody(true);
								_tag15.setDatasource(pc.us().get(keys[7]));
								_tag15.setName("f");
								int _eval = _tag15.doStartTag();
								if(_eval!=Tag.SKIP_BODY){
									pc.initBody(_tag15,_eval);
									try {
										do {
											pc.write("select id,name,leader,faction,server,war,ally,(select count(id) from `user` where fedid=");
											pc.writePSQ(lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[5])));
											pc.write(") as members from fed where id=");
											pc.writePSQ(lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[5])));
										} while(_tag15.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
									}
									catch(Throwable t){
										_tag15.doCatch(t);
									}
									finally {
										if(_eval!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
										_tag15.doFinally();
									}
								}
								if(_tag15.doEndTag()==Tag.SKIP_PAGE)
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
							finally {
								((PageContextImpl) pc).reuse(_tag15);
							}
						}
						finally {
							pc.outputEnd();
						}
						// <cfquery datasource="#ds#" name="fl">
						pc.outputStart();
						try {
							// fl is reloaded from the new f.leader, so the Leader name and email
							// rows match the change just made.
							Query _tag16 = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_fed.cfm:51");
							try {
								_tag16.hasBody(true);
								_tag16.setDatasource(pc.us().get(keys[7]));
								_tag16.setName("fl");
								int _eval = _tag16.doStartTag();
								if(_eval!=Tag.SKIP_BODY){
									pc.initBody(_tag16,_eval);
									try {
										do {
											pc.write("select id,nic,email from `user` where id=");
											pc.writePSQ(lucee.runtime.op.Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[9])));
										} while(_tag16.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
									}
									catch(Throwable t){
										_tag16.doCatch(t);
									}
									finally {
										if(_eval!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
										_tag16.doFinally();
									}
								}
								if(_tag16.doEndTag()==Tag.SKIP_PAGE)
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}
							finally {
								((PageContextImpl) pc).reuse(_tag16);
							}
						}
						finally {
							pc.outputEnd();
						}
						pc.write("\r\n\t\t\t");
					}
					pc.write("\r\n\t\t");
				}
				pc.write("\r\n\r\n\t");
				// <cfquery datasource="#ds#" name="m">
				pc.outputStart();
				try {
					// m lists the ids of all users in this fed. It drives the fm details query and
					// the Fed Members input near the end.
					Query _tag11 = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_fed.cfm:60");
					try {
						_tag11.hasBody(true);
						_tag11.setDatasource(pc.us().get(keys[7]));
						_tag11.setName("m");
						int _eval = _tag11.doStartTag();
						if(_eval!=Tag.SKIP_BODY){
							pc.initBody(_tag11,_eval);
							try {
								do {
									// select id from `user` where fedid=#url.fi#
									pc.write("select id from `user` where fedid=");
									pc.writePSQ(lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[5])));
								} while(_tag11.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
							}
							catch(Throwable t){
								_tag11.doCatch(t);
							}
							finally {
								if(_eval!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
								_tag11.doFinally();
							}
						}
						if(_tag11.doEndTag()==Tag.SKIP_PAGE)
						throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					}
					finally {
						((PageContextImpl) pc).reuse(_tag11);
					}
				}
				finally {
					pc.outputEnd();
				}
				pc.write("\r\n<b>Federation</b>\r\n");
				pc.write("<table cellspacing=0 cellpadding=0 border=0 class=table_back><tr><td>");
				pc.write("<table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n");
				// The Update form posts back to this page with the same fi. The name and faction
				// fields it carries select the form.NAME branch on submit.
				pc.write("<form action=i.cfm?");
				pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[3]))));
				pc.write("f=admin_fed&game=");
				pc.write(Caster.toString(pc.sessionScope().get(keys[4])));
				pc.write("&fi=");
				pc.write(Caster.toString(pc.urlScope().get(keys[5])));
				pc.write(" method=post>\r\n");
				pc.write("<tr class=table_row1><td align=right>&nbsp;ID&nbsp;</td><td>&nbsp;");
				// The ID cell shows the sanitised url.fi, which may be 0 if the original value was
				// rejected.
				pc.write(Caster.toString(pc.urlScope().get(keys[5])));
				pc.write(" &nbsp; <font class=smallfont color=gray>( ");
				pc.write(lucee.runtime.functions.string.UCase.call(pc, lucee.runtime.op.Caster.toString(pc.sessionScope().get(keys[4]))));
				pc.write("-");
				// The server label is read by evaluating application.<game>_server_<f.server>,
				// with the game taken from session.game.
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{
						("application.".concat(lucee.runtime.op.Caster.toString(pc.sessionScope().get(keys[4])))
						.concat("_server_")
						.concat(lucee.runtime.op.Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[13]))))
						})));
				pc.write(" )</font>&nbsp;</td></tr>\r\n");
				pc.write("<tr class=table_row1><td align=right>&nbsp;Name&nbsp;</td><td><input type=text value=\"");
				pc.write(lucee.runtime.functions.displayFormatting.HTMLEditFormat.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), KeyConstants._NAME))));
				pc.write("\" size=20 class=pic name=name></td></tr>\r\n");
				pc.write("<tr class=table_row1><td align=right>&nbsp;Faction&nbsp;</td><td>\r\n\r\n");
				pc.write("<select name=faction class=pic>\r\n");
				// The empty option lets the admin clear the faction, which the save path stores as
				// null.
				pc.write("<option value=\"\"></option>\r\n");
				// <cfloop index="i" from="1" to="10">
				double from=1D,to=10D,step=1D;
				// from=1, to=10 and step=1 are fixed, so the loop is ascending and the step check
				// below always passes.
				final boolean ascending=step>0;
				if(step!=0){
				// The loop index lives in variable i through a reference, so the body reads it as
				// an ordinary unscoped name.
				VariableReference indexRef=VariableInterpreter.getVariableReference(pc, "i");
				indexRef.set(from);
				double index=from;
				// With an ascending step, the loop runs while index ≤ 10, giving options 1 through
				// 10. After the last pass i is left at 11.
				while(ascending?!(index>to):index>=to){
					pc.write("\r\n");
					// <option value="#i#" <cfif i is f.faction>selected</cfif>>#evaluate('application.s_getvalue_race_' & i & '_name')#</option>
					pc.write("<option value=\"");
					pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
					pc.write("\" ");
					// The option whose number equals f.faction is marked selected. A null faction
					// matches none, so the empty option stays shown.
					if(Operator.compare(pc.us().get(KeyConstants._I),pc.get(pc.us().getCollection(KeyConstants._F), keys[11]))==0){
						
						pc.write("selected");
					}
					pc.write(">");
					// The option label uses the same application.s_getvalue_race_<i>_name lookup
					// as the faction log text.
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{
							("application.s_getvalue_race_".concat(lucee.runtime.op.Caster.toString(pc.us().get(KeyConstants._I)))
							.concat("_name"))
							})));
					pc.write("</option>\r\n");
					// The index is advanced and copied into i in one step, so the body and the
					// loop test stay in step.
					indexRef.set(index+=step);
				}
				}
				pc.write("\r\n</select>\r\n");
				pc.write("\r\n\r\n");
				pc.write("</td></tr>\r\n");
				pc.write("<tr class=table_row1><td align=right>&nbsp;Member(s)&nbsp;</td><td>&nbsp;");
				// members comes from the count subquery in f, so after a reload it reflects the
				// current membership.
				pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[17])));
				pc.write("&nbsp;</td></tr>\r\n");
				pc.write("</table></td></tr></table>\r\n");
				pc.write("<br>\r\n");
				// The button navigates with reset=1 instead of posting. That is how the url.RESET
				// branch is reached.
				pc.write("<input type=button value=\" Reset All Fed Notices \" onclick=document.location='i.cfm?");
				pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[3]))));
				pc.write("f=");
				pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(KeyConstants._F))));
				pc.write("&fi=");
				pc.write(Caster.toString(pc.urlScope().get(keys[5])));
				pc.write("&reset=1");
				pc.write("'; class=pic> &nbsp; &nbsp; <input type=submit value=\" Update ! \">");
				pc.write("</form>\r\n");
				pc.write("<br><br>\r\n");
				pc.write("<b>Leader</b>\r\n");
				// <cfset rc=rc+1> 
			    pc.us().set(keys[6],Operator.plusRef(pc.us().get(keys[6]),ConstantsDouble._1) );
				// Each table row below first raises rc by one and then uses it three times. The id
				// and the NLcso and NLcso2 handler arguments must all name the same row.
				pc.write("\r\n");
				pc.write("<table cellspacing=0 cellpadding=0 border=0 class=table_back><tr><td>");
				pc.write("<table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n");
				pc.write("<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(keys[6])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[6])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[6])));
				pc.write("');\"><td align=right>&nbsp;Name&nbsp;</td><td>&nbsp;<a href=i.cfm?");
				// #url.RANURL#&f=admin_user2&game=#session.game#&uid=#f.leader#>#HTMLEditFormat(fl.nic)#</a>&nbsp;</td></tr>
				pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[3]))));
				pc.write("&f=admin_user2&game=");
				pc.write(Caster.toString(pc.sessionScope().get(keys[4])));
				pc.write("&uid=");
				// The profile link uses f.leader, which after a leader change comes from the
				// reloaded f.
				pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[9])));
				pc.write(">");
				// The leader's nick comes from fl and is HTML-escaped; the email row below prints
				// fl.email as-is.
				pc.write(lucee.runtime.functions.displayFormatting.HTMLEditFormat.call(pc, Caster.toString(pc.get(pc.us().getCollection(keys[18]), keys[16]))));
				pc.write("</a>&nbsp;</td></tr>");
				pc.write("\r\n");
				// <cfset rc=rc+1> 
			    pc.us().set(keys[6],Operator.plusRef(pc.us().get(keys[6]),ConstantsDouble._1) );
				pc.write("\r\n");
				pc.write("<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(keys[6])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[6])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[6])));
				pc.write("');\"><td align=right>&nbsp;Email&nbsp;</td><td>&nbsp;");
				// #fl.email#
				pc.write(Caster.toString(pc.get(pc.us().getCollection(keys[18]), keys[19])));
				pc.write("&nbsp;</td></tr>\r\n");
				pc.write("</table>");
				// This form wraps the leader text field only. Its post has no name field, so it
				// falls through to the form.LEADER branch.
				pc.write("<form action=i.cfm?");
				pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[3]))));
				pc.write("f=admin_fed&fi=");
				pc.write(Caster.toString(pc.urlScope().get(keys[5])));
				pc.write(" method=post>");
				pc.write("</td></tr></table>\r\n");
				pc.write("<img src=i/w/sp_.gif height=3>");
				pc.write("<br>");
				// The leader may be typed as a numeric user id or as a nick, matching the two
				// lookup paths above.
				pc.write("<input type=text name=leader size=10 class=pic> <input type=submit value=\" Change Leader \">");
				pc.write("<br>\r\n");
				pc.write("<br>\r\n");
				pc.write("<b>Members</b>\r\n");
				pc.write("<table cellspacing=0 cellpadding=0 border=0 class=table_back><tr><td>");
				pc.write("<table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n");
				pc.write("<tr class=table_row0 align=center><td>&nbsp;Empire Name&nbsp;</td><td>&nbsp;Planets&nbsp;</td><td>&nbsp;Pr&nbsp;</td></tr>\r\n");
				// <cfif (m.recordcount GT 0)>
				if((Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(KeyConstants._M)),0D) >0)){
					// fm is queried only when the fed has members, since an empty id list would
					// leave IN () with nothing in it.
					pc.write("\r\n");
					// <cfquery datasource="#ds#" name="fm">
					pc.outputStart();
					try {
						Query _tag12 = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_fed.cfm:95");
						try {
							_tag12.hasBody(true);
							_tag12.setDatasource(pc.us().get(keys[7]));
							_tag12.setName("fm");
							int _eval = _tag12.doStartTag();
							if(_eval!=Tag.SKIP_BODY){
								pc.initBody(_tag12,_eval);
								try {
									do {
										// select id,nic,planetcount,power from `user` where id in (#valueList(m.id)#) order by planetcount desc
										pc.write("select id,nic,planetcount,power from `user` where id in (");
										// The member ids from m are joined into the IN list. Rows
										// come back sorted by planetcount, highest first.
										pc.write(lucee.runtime.functions.query.ValueList.call(pc, lucee.runtime.op.Caster.toQueryColumn(pc.getCollection(pc.us().getCollection(KeyConstants._M), KeyConstants._ID),pc), " ,"));
										pc.write(") order by planetcount desc");
									} while(_tag12.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
								}
								catch(Throwable t){
									_tag12.doCatch(t);
								}
								finally {
									if(_eval!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
									_tag12.doFinally();
								}
							}
							if(_tag12.doEndTag()==Tag.SKIP_PAGE)
							throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
						finally {
							((PageContextImpl) pc).reuse(_tag12);
						}
					}
					finally {
						pc.outputEnd();
					}
					pc.write("\r\n");
					// <cfloop query="fm"> 
					lucee.runtime.type.Query fmQuery=pc.getQuery("fm");
					// The context id keys this request's row cursor on the shared query object, so
					// go() moves only this request's position.
					int fmPid=pc.getId();
					// The current row is saved so the finally block can put the cursor back after
					// the loop.
					int fmCurrentRow=fmQuery.getCurrentrow(fmPid);
					// An empty fm skips the loop entirely, so nothing is pushed into unscoped
					// lookup.
					if(fmQuery.getRecordcount()>0){
						NumberIterator fmRows=NumberIterator.load(0+1, fmQuery.getRecordcount());
						// Adding fm to unscoped lookup lets the body read ID, NIC, PLANETCOUNT and
						// POWER from the current row without the fm. prefix.
						pc.us().addQuery(fmQuery);
						int fmRow=0;
						// The iterator covers rows 1 to the record count. The loop ends when the
						// next row is no longer valid or go() cannot move there.
						try{while(fmRows.isValid(fmRow+1) && fmQuery.go(fmRows.current(),fmPid)){
							fmRow=fmRows.current();
							pc.write("\r\n");
							// <cfset rc=rc+1> 
						    pc.us().set(keys[6],Operator.plusRef(pc.us().get(keys[6]),ConstantsDouble._1) );
							pc.write("\r\n");
							pc.write("<tr class=table_row1 id=\"n_20");
							pc.write(Caster.toString(pc.us().get(keys[6])));
							pc.write("\" onmouseover=\"NLcso('n_20");
							pc.write(Caster.toString(pc.us().get(keys[6])));
							pc.write("');\" onmouseout=\"NLcso2('n_20");
							pc.write(Caster.toString(pc.us().get(keys[6])));
							pc.write("');\" align=right>");
							pc.write("<td align=left>&nbsp;<a href=i.cfm?");
							pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[3]))));
							pc.write("f=admin_user2&game=");
							pc.write(Caster.toString(pc.sessionScope().get(keys[4])));
							pc.write("&uid=");
							pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
							pc.write(" target=_blank>");
							// <cfif fm.id is f.leader><font color=orange></cfif>#HTMLEditFormat(fm.nic)#</font>
							if(Operator.compare(pc.us().get(KeyConstants._ID),pc.get(pc.us().getCollection(KeyConstants._F), keys[9]))==0){
								
								// The leader's row is coloured orange. The closing </font> is
								// written for every row either way.
								pc.write("<font color=orange>");
							}
							// The member nick is HTML-escaped; the unscoped NIC resolves to fm's
							// current row while the query is pushed.
							pc.write(lucee.runtime.functions.displayFormatting.HTMLEditFormat.call(pc, Caster.toString(pc.us().get(keys[16]))));
							pc.write("</font></a>&nbsp;</td><td>&nbsp;");
							// #trim(NumberFormat(fm.planetcount,"_,_,_,_,_,_,_,_"))#
							pc.write(lucee.runtime.functions.string.Trim.call(pc, lucee.runtime.functions.displayFormatting.NumberFormat.call(pc, pc.us().get(keys[20]),"_,_,_,_,_,_,_,_")));
							pc.write("&nbsp;</td><td>&nbsp;");
							// #trim(NumberFormat(fm.power,"_,_,_,_,_,_,_,_"))#
							pc.write(lucee.runtime.functions.string.Trim.call(pc, lucee.runtime.functions.displayFormatting.NumberFormat.call(pc, pc.us().get(keys[21]),"_,_,_,_,_,_,_,_")));
							pc.write("&nbsp;</td></tr>\r\n");
						}
						} finally {fmQuery.go(fmCurrentRow,fmPid);
						// The finally block restores the saved row, removes fm from unscoped
						// lookup and frees the iterator. This makes later unscoped names such as
						// ID resolve outside fm again, even if a row throws.
						pc.us().removeQuery();
						NumberIterator.release(fmRows);
						}
					}
					pc.write("\r\n");
				}
				pc.write("\r\n</table></td></tr></table>\r\n");
				pc.write("<br>\r\n");
				pc.write("<b>Diplomacy</b>\r\n");
				pc.write("<table cellspacing=0 cellpadding=0 border=0 class=table_back><tr><td>");
				// The Diplomacy rows continue the same rc numbering as the member rows.
				pc.write("<table cellspacing=1 cellpadding=1 border=0 width=100%></form>\r\n");
				// <cfset rc=rc+1> 
			    pc.us().set(keys[6],Operator.plusRef(pc.us().get(keys[6]),ConstantsDouble._1) );
				pc.write("\r\n");
				pc.write("<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(keys[6])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[6])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[6])));
				pc.write("');\"><td align=right>&nbsp;War&nbsp;</td><td>&nbsp;");
				// <cfif ParameterExists(war.name)>#replace(HTMLEditFormat(valueList(war.name,chr(10))),chr(10),"&nbsp;<br>&nbsp;","ALL")#</cfif>
				if (lucee.runtime.functions.other.ParameterExists.call(pc, "WAR.NAME")){
					// War names are joined with newlines, HTML-escaped, and only then have each
					// newline replaced with "&nbsp;<br>&nbsp;". Escaping first keeps the inserted
					// <br> intact. For example, names A and B give "A&nbsp;<br>&nbsp;B".
					pc.write(lucee.runtime.functions.string.Replace.call(pc, lucee.runtime.functions.displayFormatting.HTMLEditFormat.call(pc, lucee.runtime.functions.query.ValueList.call(pc, lucee.runtime.op.Caster.toQueryColumn(pc.getCollection(pc.us().getCollection(keys[8]), KeyConstants._NAME),pc), "\n")), "\n", "&nbsp;<br>&nbsp;", "ALL"));
				}
				pc.write("&nbsp;</td></tr>");
				pc.write("\r\n");
				// <cfset rc=rc+1> 
			    pc.us().set(keys[6],Operator.plusRef(pc.us().get(keys[6]),ConstantsDouble._1) );
				pc.write("\r\n");
				pc.write("<tr class=table_row1 id=\"n_20");
				pc.write(Caster.toString(pc.us().get(keys[6])));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString(pc.us().get(keys[6])));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString(pc.us().get(keys[6])));
				pc.write("');\"><td align=right>&nbsp;Ally&nbsp;</td><td>");
				// #f.ally#
				pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F), keys[22])));
				// f.ally was written just above as stored, without escaping.
				pc.write("</td></tr>\r\n");
				pc.write("</table></td></tr></table>\r\n");
				pc.write("<br>\r\n");
				pc.write("<br><br>\r\n");
				// This form posts the member id list to the admin_user page instead of back here.
				pc.write("<form action=i.cfm?");
				// action=i.cfm?#url.ranurl#f=admin_user&game=#session.game#
				pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[3]))));
				pc.write("f=admin_user&game=");
				pc.write(Caster.toString(pc.sessionScope().get(keys[4])));
				pc.write(" method=post>\r\n");
				pc.write("Fed Members ");
				// <input type=text value="#valueList(m.id)#" size=16 class=pic name=id>
				pc.write("<input type=text value=\"");
				// m's ids fill the Fed Members field with the same delimiter as the fm query. When
				// m is empty the field is blank.
				pc.write(lucee.runtime.functions.query.ValueList.call(pc, lucee.runtime.op.Caster.toQueryColumn(pc.getCollection(pc.us().getCollection(KeyConstants._M), KeyConstants._ID),pc), " ,"));
				pc.write("\" size=16 class=pic name=id> <input type=submit value =\" List All! \" class=pic>");
				// Hidden fields send empty nic, email and name plus type=1 along with the id list.
				pc.write("<input type=hidden name=nic value=\"\"><input type=hidden name=email value=\"\"><input type=hidden name=name value=\"\"><input type=hidden name=type value=\"1\">");
				pc.write("</form>\r\n");
				pc.write("\r\n");
				pc.write("\r\n");
				// <cfquery datasource="#ds#" name="fa">
				pc.outputStart();
				try {
					// fa reads this fed's admin log, newest first, by descending id.
					Query _tag13 = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_fed.cfm:116");
					try {
						_tag13.hasBody(true);
						_tag13.setDatasource(pc.us().get(keys[7]));
						_tag13.setName("fa");
						int _eval = _tag13.doStartTag();
						if(_eval!=Tag.SKIP_BODY){
							pc.initBody(_tag13,_eval);
							try {
								do {
									// select datetime, admin, notes from fed_adminlog where belongto=#url.fi# order by id desc limit 0,250
									pc.write("select datetime, admin, notes from fed_adminlog where belongto=");
									pc.writePSQ(lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[5])));
									// At most 250 entries are shown because of limit 0,250; older
									// ones are not listed.
									pc.write(" order by id desc limit 0,250");
								} while(_tag13.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
							}
							catch(Throwable t){
								_tag13.doCatch(t);
							}
							finally {
								if(_eval!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
								_tag13.doFinally();
							}
						}
						if(_tag13.doEndTag()==Tag.SKIP_PAGE)
						throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					}
					finally {
						((PageContextImpl) pc).reuse(_tag13);
					}
				}
				finally {
					pc.outputEnd();
				}
				pc.write("\r\n");
				// <cfif (fa.recordcount GT 0)>
				if((Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(keys[23])),0D) >0)){
					// The Change Log table is drawn only when fa has at least one row.
					pc.write("\r\n\r\n");
					pc.write("<br><br><b>Change Log</b>\r\n");
					pc.write("<table cellspacing=0 cellpadding=0 border=0 class=table_back><tr><td>");
					pc.write("<table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n");
					pc.write("<tr align=center class=table_row0>\r\n");
					pc.write("<td>&nbsp;Server datetime&nbsp;</td><td>&nbsp;Details&nbsp;</td></tr>\r\n");
					// <cfloop query="fa"> 
					lucee.runtime.type.Query faQuery=pc.getQuery("fa");
					// The fa loop uses the same cursor save, push, iterate and restore pattern as
					// the fm loop.
					int faPid=pc.getId();
					int faCurrentRow=faQuery.getCurrentrow(faPid);
					if(faQuery.getRecordcount()>0){
						NumberIterator faRows=NumberIterator.load(0+1, faQuery.getRecordcount());
						pc.us().addQuery(faQuery);
						int faRow=0;
						try{while(faRows.isValid(faRow+1) && faQuery.go(faRows.current(),faPid)){
							faRow=faRows.current();
							pc.write("\r\n");
							// <cfset rc=rc+1> 
						    pc.us().set(keys[6],Operator.plusRef(pc.us().get(keys[6]),ConstantsDouble._1) );
							pc.write("\r\n");
							pc.write("<tr class=table_row1 valign=top id=\"n_20");
							pc.write(Caster.toString(pc.us().get(keys[6])));
							pc.write("\" onmouseover=\"NLcso('n_20");
							pc.write(Caster.toString(pc.us().get(keys[6])));
							pc.write("');\" onmouseout=\"NLcso2('n_20");
							pc.write(Caster.toString(pc.us().get(keys[6])));
							pc.write("');\">");
							pc.write("<td class=smallfont nowrap width=99%><font color=gray>&nbsp;");
							// #dateformat(fa.datetime,'yyyy-mm-dd')#&nbsp;<br>&nbsp;#timeformat(fa.datetime,'hh:mm tt')#
							pc.write(lucee.runtime.functions.displayFormatting.DateFormat.call(pc, pc.us().get(keys[24]),"yyyy-mm-dd"));
							// The date and the 12-hour time of the entry are shown on two lines in
							// one cell.
							pc.write("&nbsp;<br>&nbsp;");
							pc.write(lucee.runtime.functions.displayFormatting.TimeFormat.call(pc, pc.us().get(keys[24]),"hh:mm tt"));
							pc.write("&nbsp;</font></td>");
							pc.write("<td class=smallfont nowrap width=99%><font color=gray>&nbsp;");
							// #fa.admin# &nbsp;#fa.notes#
							pc.write(Caster.toString(pc.us().get(keys[25])));
							pc.write(" &nbsp;");
							// Notes are written unescaped so the <u> and <br> markup stored by the
							// save branches renders. The user-entered parts were escaped when the
							// note was built.
							pc.write(Caster.toString(pc.us().get(keys[26])));
							pc.write("</font></td></tr>\r\n");
						}
						} finally {faQuery.go(faCurrentRow,faPid);
						pc.us().removeQuery();
						NumberIterator.release(faRows);
						}
					}
					pc.write("\r\n");
					pc.write("\r\n</table></td></tr></table>\r\n");
				}
				pc.write("\r\n\r\n");
			}
			// <cfelse>
			else {
				
				// Without url.fi the page becomes a search: a Find form and, after a post, a list
				// of matching federations.
				pc.write("\r\n\r\n");
				pc.write("\r\n");
				pc.write("<table cellspacing=0 cellpadding=0 border=0 class=table_back><tr><td>");
				pc.write("<table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n");
				pc.write("<form action=i.cfm?");
				// #url.ranurl#f=admin_fed&game=#session.game#
				pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[3]))));
				pc.write("f=admin_fed&game=");
				pc.write(Caster.toString(pc.sessionScope().get(keys[4])));
				pc.write(" method=post>\r\n");
				pc.write("<tr class=table_row1><td>&nbsp;ID&nbsp;</td><td><input type=text size=10 name=id class=pic></td></tr>\r\n");
				pc.write("<tr class=table_row1><td>&nbsp;Name&nbsp;</td><td><input type=text size=10 name=name class=pic></td></tr>\r\n");
				pc.write("</table></td></tr></table>\r\n");
				// Submitting posts id and name fields back to this page without fi, so the search
				// branch handles it again.
				pc.write("<img src=i/w/sp_.gif height=2><br><br><div align=center><input type=submit value=\" Find \"></div>&nbsp; &nbsp;</form>\r\n");
				pc.write("<br><br>\r\n");
				// <cfif ParameterExists(form.id)>
				if (lucee.runtime.functions.other.ParameterExists.call(pc, "form.ID")){
					// The result list appears only after a post, detected by form.ID being
					// present.
					pc.write("\r\n");
					pc.write("\t");
					// <cfset form.id=trim(form.id)>
				    pc.formScope().set(KeyConstants._ID, lucee.runtime.functions.string.Trim.call(pc, lucee.runtime.op.Caster.toString(pc.formScope().get(KeyConstants._ID))));
					pc.write("\r\n");
					pc.write("\t");
					// <cfset form.name=trim(form.name)>
				    pc.formScope().set(KeyConstants._NAME, lucee.runtime.functions.string.Trim.call(pc, lucee.runtime.op.Caster.toString(pc.formScope().get(KeyConstants._NAME))));
					pc.write("\r\n");
					pc.write("\t");
					// <cfquery datasource="#ds#" name="f">
					pc.outputStart();
					try {
						// The query is named f here too, but only in this search branch. It holds
						// many rows with playerserv and leadernic columns instead of the detail
						// columns.
						Query _tag14 = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_fed.cfm:144");
						try {
							_tag14.hasBody(true);
							_tag14.setDatasource(pc.us().get(keys[7]));
							_tag14.setName("f");
							int _eval = _tag14.doStartTag();
							if(_eval!=Tag.SKIP_BODY){
								pc.initBody(_tag14,_eval);
								try {
									do {
										pc.write("\r\n");
										// The leader's nick is fetched in the same statement
										// through a subquery on user.
										pc.write("\t\tselect id,name,leader,server as playerserv,(select nic from `user` where id=leader) as leadernic from fed ");
										// <cfif (form.id is not "") or (form.name is not "")>
										if((
												(Operator.compare(pc.formScope().get(KeyConstants._ID),"")!=0)
													||
												(Operator.compare(pc.formScope().get(KeyConstants._NAME),"")!=0)
											)){
											
											// "where id>0" always comes first, so each optional
											// filter can start with "and".
											pc.write("where id>0 ");
											// <cfif (form.id is not "")>id in (#id#)</cfif>
											if(Operator.compare(pc.formScope().get(KeyConstants._ID),"")!=0){
												pc.write("and id in (");
												// The id list is cleaned by numericIdList before it
												// goes into IN. A list with any bad entry becomes
												// the single id 0.
												pc.writePSQ(numericIdList(lucee.runtime.op.Caster.toString(pc.us().get(KeyConstants._ID))));
												pc.write(")");
											}
											// <cfif (form.name is not "")>name like '%#form.name#%'</cfif> 
											if(Operator.compare(pc.formScope().get(KeyConstants._NAME),"")!=0){
												pc.write("and name like '%");
												// A name search matches any fed whose name contains
												// the trimmed input, using the % wildcards on both
												// sides.
												pc.writePSQ(lucee.runtime.op.Caster.toString(pc.formScope().get(KeyConstants._NAME)));
												pc.write("%'");
											}
										}
										// With neither field filled, no where clause is written
										// and all feds are listed by name, up to 5000.
										pc.write(" order by name asc limit 0,5000\r\n");
										pc.write("\t");
									} while(_tag14.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
								}
								catch(Throwable t){
									_tag14.doCatch(t);
								}
								finally {
									if(_eval!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
									_tag14.doFinally();
								}
							}
							if(_tag14.doEndTag()==Tag.SKIP_PAGE)
							throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
						finally {
							((PageContextImpl) pc).reuse(_tag14);
						}
					}
					finally {
						pc.outputEnd();
					}
					pc.write("\r\n\r\n\t");
					pc.write("\r\n");
					pc.write("\r\n");
					pc.write("\r\n");
					pc.write("\t<table cellspacing=0 cellpadding=0 border=0 class=table_back><tr><td>");
					pc.write("<table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n");
					pc.write("\t<tr class=table_row0><td>&nbsp;Name&nbsp;</td><td align=center>&nbsp;Speed&nbsp;</td><td>&nbsp;Leader&nbsp;</td></td></tr>\r\n");
					pc.write("\t");
					// <cfloop query="f">
					lucee.runtime.type.Query fQuery=pc.getQuery("f");
					// Pushing f lets the loop body read ID, NAME, PLAYERSERV and LEADERNIC
					// unscoped, using the same cursor pattern as the detail view loops.
					int fPid=pc.getId();
					int fCurrentRow=fQuery.getCurrentrow(fPid);
					if(fQuery.getRecordcount()>0){
						NumberIterator fRows=NumberIterator.load(0+1, fQuery.getRecordcount());
						pc.us().addQuery(fQuery);
						int fRow=0;
						try{while(fRows.isValid(fRow+1) && fQuery.go(fRows.current(),fPid)){
							fRow=fRows.current();
							pc.write("\r\n");
							pc.write("\t");
							// <cfset rc=rc+1> 
						    pc.us().set(keys[6],Operator.plusRef(pc.us().get(keys[6]),ConstantsDouble._1) );
							pc.write("\r\n");
							pc.write("\t\t<tr class=table_row1 id=\"n_20");
							pc.write(Caster.toString(pc.us().get(keys[6])));
							pc.write("\" onmouseover=\"NLcso('n_20");
							pc.write(Caster.toString(pc.us().get(keys[6])));
							pc.write("');\" onmouseout=\"NLcso2('n_20");
							pc.write(Caster.toString(pc.us().get(keys[6])));
							pc.write("');\">");
							pc.write("<td>&nbsp;<a href=i.cfm?");
							// #url.RANURL#f=admin_fed&fi=#f.id#
							pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(keys[3]))));
							pc.write("f=admin_fed&fi=");
							// Each result links to this page with fi set to that row's id, which
							// opens the detail view.
							pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
							pc.write(">");
							// #HTMLEditFormat(f.name)#
							pc.write(lucee.runtime.functions.displayFormatting.HTMLEditFormat.call(pc, Caster.toString(pc.us().get(KeyConstants._NAME))));
							pc.write("</a>&nbsp;</td>");
							pc.write("<td align=center>&nbsp;");
							// #evaluate("application.#session.game#_server_#f.playerserv#")#
							pc.write(Caster.toString(Evaluate.call(pc,new Object[]{
									("application."
									.concat(lucee.runtime.op.Caster.toString(pc.sessionScope().get(keys[4])))
									.concat("_server_")
									.concat(lucee.runtime.op.Caster.toString(pc.us().get(keys[27]))))
									})));
							// The speed cell shows application.<game>_server_<playerserv>, the
							// same lookup the ID cell uses in the detail view.
							pc.write("&nbsp;</td>");
							pc.write("<td>&nbsp;");
							// #HTMLEditFormat(f.leadernic)#
							pc.write(lucee.runtime.functions.displayFormatting.HTMLEditFormat.call(pc, Caster.toString(pc.us().get(keys[28]))));
							// The leader's nick from the subquery was HTML-escaped just above. A
							// fed whose leader has no user row gives an empty leadernic.
							pc.write("&nbsp;</td></tr>");
							pc.write("\r\n");
							pc.write("\t");
						}
						} finally {fQuery.go(fCurrentRow,fPid);
						pc.us().removeQuery();
						NumberIterator.release(fRows);
						}
					}
					pc.write("\r\n");
					pc.write("\t</table></td></tr></table>\r\n");
				}
				pc.write("\r\n");
				pc.write("\r\n");
			}
			pc.write("\r\n");
			pc.write("\r\n");
		}
		finally {
			// Closes the outputStart opened before the two views, even when a query or an Abort
			// ends the page early.
			pc.outputEnd();
		}
		pc.write("\r\n");
	// Always returns null; the page's result is the written output.
	return null;
  }

/**
 * Turns a comma-separated id list into digits-only entries joined by commas. Any entry that is not
 * an optional minus followed by digits makes the whole result "0".
 */
private static String numericIdList(String value) {
	StringBuilder sb = new StringBuilder();
	// split drops trailing empty strings, so "3," becomes just "3". An empty middle entry, as in
	// "3,,4", stays and fails the check.
	for (String part : value.split(",")) {
		String p = part.trim();
		// One bad entry rejects the whole list instead of skipping it. For example, "3,x" returns
		// "0".
		if (!p.matches("-?\\d+")) return "0";
		// A comma is added only between kept entries, so " 3, 5 " yields "3,5".
		if (sb.length() > 0) sb.append(',');
		sb.append(p);
	}
	// If nothing was kept the result is "0" rather than an empty string. An empty input splits
	// into a single "" entry, which already fails the match and returns "0" above.
	return sb.length() > 0 ? sb.toString() : "0";
}

/**
 * Builds the keys table that call() indexes. It must run before call(), which the constructor
 * ensures.
 */
private final void initKeys() {
	// There are 29 slots, one per name below, and each index must match its uses in call(). For
	// example, keys[5] is FI and keys[6] is RC.
	keys = new Collection.Key[29];
	keys[0] = KeyImpl.intern("ADMINFLAG");
	keys[1] = KeyImpl.intern("CHECKNO");
	keys[2] = KeyImpl.intern("CHECKCHAR");
	keys[3] = KeyImpl.intern("RANURL");
	keys[4] = KeyImpl.intern("GAME");
	keys[5] = KeyImpl.intern("FI");
	keys[6] = KeyImpl.intern("RC");
	keys[7] = KeyImpl.intern("DS");
	keys[8] = KeyImpl.intern("WAR");
	keys[9] = KeyImpl.intern("LEADER");
	keys[10] = KeyImpl.intern("TEMPLOG");
	keys[11] = KeyImpl.intern("FACTION");
	keys[12] = KeyImpl.intern("USERNAME");
	keys[13] = KeyImpl.intern("SERVER");
	keys[14] = KeyImpl.intern("FEDID");
	keys[15] = KeyImpl.intern("L2");
	keys[16] = KeyImpl.intern("NIC");
	keys[17] = KeyImpl.intern("MEMBERS");
	keys[18] = KeyImpl.intern("FL");
	keys[19] = KeyImpl.intern("EMAIL");
	keys[20] = KeyImpl.intern("PLANETCOUNT");
	keys[21] = KeyImpl.intern("POWER");
	keys[22] = KeyImpl.intern("ALLY");
	keys[23] = KeyImpl.intern("FA");
	keys[24] = KeyImpl.intern("DATETIME");
	keys[25] = KeyImpl.intern("ADMIN");
	keys[26] = KeyImpl.intern("NOTES");
	keys[27] = KeyImpl.intern("PLAYERSERV");
	keys[28] = KeyImpl.intern("LEADERNIC");
}

}
