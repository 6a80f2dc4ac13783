/*
 * Renders a project upgrade page: a heading, an optional purchase that spends the session's ore to
 * raise the project's var1, a message box, a cached top-five list and a panel of purchase links.
 * The variables scope holds the working values under the names in keys; the session scope holds
 * ORE, USERID and SERVER; url parameters choose the project, the purchase step and the list
 * display. The steps must run in order: ore is loaded before the costs are derived, the costs are
 * derived before a purchase is checked, and after a purchase they are derived again so the final
 * panel prices the next step. Only call does work; the other overrides return constants or
 * defaults.
 */
package text.p;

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
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;

/**
 * Page class of text/p/19.cfm
 */
public final class _19_cfm$cf extends PageImpl {
	
	/**
	 * Set to an empty array in the constructor; getImportDefintions builds its own empty array and
	 * does not return this field.
	 */
	private final ImportDefintion[] imports;
	/**
	 * Filled by initKeys; call reads it only by position, so each index must keep the name it was
	 * built with.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	* constructor of the page 
	* @param ps
	*/
	public _19_cfm$cf(PageSource ps) {
		// Runs first so keys is filled before anything can run call.
		initKeys() ;
		imports=new ImportDefintion[0];
		// No user-defined functions are declared, which is why udfCall and udfDefaultValue have
		// nothing to dispatch.
		udfs=new UDFProperties[]{
		};
		setPageSource(ps);
	
	}
	
	/**
	 * Returns a fixed constant; this and the metadata getters below do no work, and call reads
	 * none of them.
	 */
	@Override
	
	 public final long getVersion(){
		return -3667992527742311643l;
	}

	@Override
	public final ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}
	
	
	
	
	@Override
	public final long getSourceLastModified(){
		return 1584230510609l;
		
	
	}
	
	@Override
	public final long getSourceLength(){
		return 5290l;
		
	}
	@Override
	public final long getCompileTime(){
		return 1586456777398l;
		
	}
	@Override
	public final int getHash(){
		return -1214854578;
		
	}


	/**
	 * Writes the whole response in one pass, reading url, session, application and variables
	 * scopes and running up to three queries on the datasource named by variables.DS; it returns
	 * null because all output goes through pageContext.write.
	 */
	@Override
	public final Object call(PageContext pageContext) throws Throwable {
		
		
		
		// Heading text is read from the application scope under "en_project_" plus url.id, so
		// url.id 7 reads application.en_project_7; the value is written as it is, without
		// escapeAttribute.
		pageContext.outputStart();
		try {
			// Text
			pageContext.write("<div align=center><b>");
			// Variable
			pageContext.write(Caster.toString(pageContext.applicationScope().get(KeyImpl.init("en_project_".concat(Caster.toString(pageContext.urlScope().get(KeyConstants._ID)))))));
			pageContext.write("</b><br><br><br>");
		}
		finally {
			// Closing in finally keeps every outputStart paired with an outputEnd even when a
			// write or lookup throws.
			pageContext.outputEnd();
		}
		// Text
		pageContext.write("\r\n\r\n");
		// IfStatement
		if((Operator.compare(ParameterExists.call(pageContext,"session.ORE"),"NO")==0?true:false)) {
			// This block runs only while session.ORE does not exist, because ParameterExists gives
			// false and false compares equal to "NO"; it loads ore from the user row whose id is
			// session.USERID and stores it in the session, so later requests in the same session
			// skip the query.
			pageContext.outputStart();
			try {
				// Query
				Query query=(Query) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/19.cfm:3");
			// The tag instance is borrowed with use and must be handed back with reuse in the
			// finally below, whatever happens in between.
			try {
				query.hasBody(true);
				// Attribute
				query.setDatasource( // Variable
				pageContext.us().get(keys[0]));
				// Attribute
				query.setName("getore");
				// doStartTag decides whether the body runs; SKIP_BODY means no SQL text is written
				// at all.
				int startResult=query.doStartTag();
				if(startResult!=Tag.SKIP_BODY){
					// For any start result other than EVAL_BODY_INCLUDE this pushes a body buffer,
					// so the SQL written inside the loop is collected for the tag instead of being
					// sent to the response.
					pageContext.initBody(query,startResult);
					try{
						// The body is written again for as long as doAfterBody returns
						// EVAL_BODY_AGAIN.
						do {
							// Text
							pageContext.write("select ore from `user` where id=");
							// Variable
							pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[1])));
						}while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
					}
					catch(Throwable t){
						
						// Any throwable from the body goes to the tag's doCatch instead of
						// propagating straight out of call.
						query.doCatch(t);
					}
					finally {
						// Pops only when initBody pushed a buffer, mirroring the start result
						// test; popping in other cases would unbalance the output stack.
						if(startResult!=Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
						query.doFinally();
					}
				}
				// doEndTag runs the query against the buffered SQL; a SKIP_PAGE result becomes an
				// Abort that ends the page here.
				if (query.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE) ;
			}
			finally {
				((PageContextImpl)pageContext).reuse(query);
			}
			}
			finally {
				// After this block session.ORE is copied from column ORE of the getore result.
				pageContext.outputEnd();
			}
			// Set
			pageContext.sessionScope().set(keys[2], // Variable
			pageContext.get(pageContext.us().getCollection(keys[3]), keys[2]));
		}
		// Text
		pageContext.write("\r\n\r\n");
		// Derives the three step prices from p.var1: TEMPCOST1 is (P_VAR1+1)*10, TEMPCOST2 is
		// (P_VAR1+101)*1000, TEMPCOST3 is (P_VAR1+700)*10000; with P_VAR1 5 they are 60, 106000
		// and 7050000. ERRORMSG is cleared so the box below appears only if a branch sets it. When
		// url.BU exists, BU 3 picks TEMPCOST3 with step 1000, BU 2 picks TEMPCOST2 with step 100,
		// and any other value picks TEMPCOST1 with step 1. Ore below the chosen cost sets the
		// langc1005 message; P_VAR1 of 2E09 or more sets langc1006.
		if(true) {
			// Set
			pageContext.us().set(keys[4], "");
			// Set
			pageContext.us().set(keys[5], // Variable
			pageContext.get(pageContext.us().getCollection(KeyConstants._P), keys[6]));
			// Set
			pageContext.us().set(keys[7], // Operation
			Operator.multiplyRef(Operator.plusRef(pageContext.us().get(keys[5]),ConstantsDouble._1),
			ConstantsDouble._10));
			// Set
			pageContext.us().set(keys[8], // Operation
			Operator.multiplyRef(Operator.plusRef(pageContext.us().get(keys[5]),Caster.toDouble(101.0)),
			Caster.toDouble(1000.0)));
			// Set
			pageContext.us().set(keys[9], // Operation
			Operator.multiplyRef(Operator.plusRef(pageContext.us().get(keys[5]),Caster.toDouble(700.0)),
			Caster.toDouble(10000.0)));
		}
		// Text
		pageContext.write("\r\n\r\n");
		// IfStatement
		if(ParameterExists.call(pageContext,"url.BU")) {
			// Text
			pageContext.write("\r\n\t");
			// IfStatement
			if((Operator.compare(pageContext.urlScope().get(keys[10]),3d)==0?true:false)) {
				// Text
				pageContext.write("\r\n\t\t");
				// Set
				pageContext.us().set(keys[11], // Variable
				pageContext.us().get(keys[9]));
				// Text
				pageContext.write("\r\n\t\t");
				// Set
				pageContext.us().set(keys[12],Caster.toDouble(1000.0));
				// Text
				pageContext.write("\r\n\t");
			} else {
				// IfStatement
				if((Operator.compare(pageContext.urlScope().get(keys[10]),2d)==0?true:false)) {
					// Text
					pageContext.write("\r\n\t\t");
					// Set
					pageContext.us().set(keys[11], // Variable
					pageContext.us().get(keys[8]));
					// Text
					pageContext.write("\r\n\t\t");
					// Set
					pageContext.us().set(keys[12],ConstantsDouble._100);
					// Text
					pageContext.write("\r\n\t");
				} else {
					// Text
					pageContext.write("\r\n\t\t");
					// Set
					pageContext.us().set(keys[11], // Variable
					pageContext.us().get(keys[7]));
					// Text
					pageContext.write("\r\n\t\t");
					// Set
					pageContext.us().set(keys[12],ConstantsDouble._1);
					// Text
					pageContext.write("\r\n\t");
				}
			}
			// Text
			pageContext.write("\r\n\t");
			// IfStatement
			if((Operator.compare(pageContext.sessionScope().get(keys[2]),pageContext.us().get(keys[11]))>=0?false:true)) {
				// Text
				pageContext.write("\r\n\t\t");
				// Set
				pageContext.us().set(keys[4], // FunctionCall
				Evaluate.call(pageContext,new Object[]{"application.langc1005_".concat(Caster.toString(pageContext.us().get(keys[13])))}));
				// Text
				pageContext.write("\r\n\t\t\r\n\t");
			} else {
				// IfStatement
				if((Operator.compare(pageContext.us().get(keys[5]),2E09)<0?false:true)) {
					// Text
					pageContext.write("\r\n\t\t");
					// Set
					pageContext.us().set(keys[4], // FunctionCall
					Evaluate.call(pageContext,new Object[]{"application.langc1006_".concat(Caster.toString(pageContext.us().get(keys[13])))}));
					// Text
					pageContext.write("\r\n\t\t\r\n\t");
				} else {
					// Text
					pageContext.write("\r\n\t\t");
					// Runs only when url.BU exists, session ore is at least TEMPCOST and P_VAR1 is
					// below 2E09. With ore 100, BU 1 and P_VAR1 5: cost 60, ore becomes 40, P_VAR1
					// becomes 6, and ERRORMSG is set to the langc1007 text, so the box also shows
					// on success. Both values are then capped at 2E09; P_VAR1 1999999500 plus step
					// 1000 gives 2000000500, stored as 2000000000. The prices are derived again so
					// the final panel shows the next step's cost.
					if(true) {
						// Set
						pageContext.sessionScope().set(keys[2], // Operation
						Operator.minusRef(pageContext.sessionScope().get(keys[2]),pageContext.us().get(keys[11])));
						// Set
						pageContext.us().set(keys[5], // Operation
						Operator.plusRef(pageContext.us().get(keys[5]),pageContext.us().get(keys[12])));
						// Set
						pageContext.us().set(keys[4], // FunctionCall
						Evaluate.call(pageContext,new Object[]{"application.langc1007_".concat(Caster.toString(pageContext.us().get(keys[13])))}));
						// IfStatement
						if((Operator.compare(pageContext.sessionScope().get(keys[2]),2E09)<=0?false:true)) {
							// Set
							pageContext.sessionScope().set(keys[2],Caster.toDouble(2E09));
						}
						// IfStatement
						if((Operator.compare(pageContext.us().get(keys[5]),2E09)<=0?false:true)) {
							// Set
							pageContext.us().set(keys[5],Caster.toDouble(2E09));
						}
						// Set
						pageContext.us().set(keys[7], // Operation
						Operator.multiplyRef(Operator.plusRef(pageContext.us().get(keys[5]),ConstantsDouble._1),
						ConstantsDouble._10));
						// Set
						pageContext.us().set(keys[8], // Operation
						Operator.multiplyRef(Operator.plusRef(pageContext.us().get(keys[5]),Caster.toDouble(101.0)),
						Caster.toDouble(1000.0)));
						// Set
						pageContext.us().set(keys[9], // Operation
						Operator.multiplyRef(Operator.plusRef(pageContext.us().get(keys[5]),Caster.toDouble(700.0)),
						Caster.toDouble(10000.0)));
					}
					// Text
					pageContext.write("\r\n\t\t");
					// Two statements in one body, separated by a semicolon: the user row for
					// session.USERID gets the capped ore, and the project_user row with id p.ID
					// gets the new P_VAR1. Both values are read after capping, so the stored
					// values never exceed 2E09.
					pageContext.outputStart();
					try {
						// Query
						Query query=(Query) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/19.cfm:44");
					try {
						query.hasBody(true);
						// Attribute
						query.setDatasource( // Variable
						pageContext.us().get(keys[0]));
						// No name is set on this query, so its result is not stored under a
						// variable the page reads.
						int startResult=query.doStartTag();
						if(startResult!=Tag.SKIP_BODY){
							pageContext.initBody(query,startResult);
							try{
								do {
									// Text
									pageContext.write("\r\n\t\tupdate `user`\r\n\t\tset ore=");
									// Variable
									pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[2])));
									// Text
									pageContext.write("\r\n\t\twhere id=");
									// Variable
									pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[1])));
									// Text
									pageContext.write(";\r\n\t\tupdate project_user set var1=");
									// Variable
									pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[5])));
									// Text
									pageContext.write(" where id=");
									// Variable
									pageContext.writePSQ(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._P), KeyConstants._ID)));
									// Text
									pageContext.write("\r\n\t\t");
								}while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
							}
							catch(Throwable t){
								
								query.doCatch(t);
							}
							finally {
								if(startResult!=Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
								query.doFinally();
							}
						}
						// Same end handling as the first query: SKIP_PAGE ends the page.
						if (query.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE) ;
					}
					finally {
						((PageContextImpl)pageContext).reuse(query);
					}
					}
					finally {
						pageContext.outputEnd();
					}
					// Text
					pageContext.write("\r\n\r\n\t");
				}
			}
			// Text
			pageContext.write("\r\n");
		}
		// Text
		pageContext.write("\r\n\r\n");
		// IfStatement
		if((Operator.compare(Len.call(pageContext,pageContext.us().get(keys[4])),0d)<=0?false:true)) {
			// The message box appears when ERRORMSG has length above zero, which after the
			// clearing above happens only when a url.BU branch set it; the text is written as it
			// is.
			pageContext.outputStart();
			try {
				// Text
				pageContext.write("<table width=60% style=\"border : solid 1px #fff86f;\" bgcolor=#710000><tr><td align=center><table border=0><tr><td align=center><font class=cw>");
				// Variable
				pageContext.write(Caster.toString(pageContext.us().get(keys[4])));
				// Text
				pageContext.write("</td></tr></table></td></tr></table><br><br>");
			}
			finally {
				pageContext.outputEnd();
			}
		}
		// Text
		pageContext.write("\r\n\r\n");
		// CallTag
		{
			// Runs the nicecache custom tag with time attribute 3600 and a var built from
			// "i_f_project", url.id, session.SERVER, "_" and the value of XW; url.id 7, SERVER 2
			// and XW value x give "i_f_project72_x", so each project, server and XW value has its
			// own entry.
			CFTag _cf_tag=(CFTag) ((PageContextImpl)pageContext).use("lucee.runtime.tag.CFTag","cf_",1,"/var/www/html/ucc/text/p/19.cfm:56");
		try {
			_cf_tag.setAppendix("nicecache");
			_cf_tag.hasBody(true);
			_cf_tag.setDynamicAttribute(null,KeyConstants._time,"3600");
			_cf_tag.setDynamicAttribute(null,KeyConstants._var,"i_f_project".concat(Caster.toString(pageContext.urlScope().get(KeyConstants._ID))).concat(Caster.toString(pageContext.sessionScope().get(keys[14]))).concat("_").concat(Caster.toString(pageContext.us().get(keys[13]))));
			int customTagStart=_cf_tag.doStartTag();
			if(customTagStart!=Tag.SKIP_BODY){
				pageContext.initBody(_cf_tag,customTagStart);
				try{
					// The body writes anything only when url.NICECACHE_DISPLAY equals 1; nothing
					// in this page sets that value.
					do {
						// IfStatement
						if((Operator.compare(pageContext.urlScope().get(keys[15]),1d)==0?true:false)) {
							// Text
							pageContext.write("\r\n");
							pageContext.outputStart();
							try {
								// Query
								Query query=(Query) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/19.cfm:57");
							try {
								query.hasBody(true);
								// Attribute
								query.setDatasource( // Variable
								pageContext.us().get(keys[0]));
								// Attribute
								query.setName("t");
								// Query t lists var1 and the owner's nic for the five highest var1
								// rows of project url.id whose users are on session.SERVER; url.id
								// is cast to a long first, so a non-numeric id throws instead of
								// reaching the SQL.
								int queryStart=query.doStartTag();
								if(queryStart!=Tag.SKIP_BODY){
									pageContext.initBody(query,queryStart);
									try{
										do {
											// Text
											pageContext.write("\r\nselect var1,(select nic from `user` where id=userid) as nic from project_user where project=");
											// Variable
											pageContext.writePSQ(Caster.toString(Caster.toLongValue(pageContext.urlScope().get(KeyConstants._ID))));
											// Text
											pageContext.write(" and userid in (select id from `user` where server=");
											// Variable
											pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[14])));
											// Text
											pageContext.write(") order by var1 desc LIMIT 5");
										}while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
									}
									catch(Throwable t){
										
										query.doCatch(t);
									}
									finally {
										if(queryStart!=Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
										query.doFinally();
									}
								}
								// A SKIP_PAGE from this nested query aborts the page from inside
								// the custom tag's body.
								if (query.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE) ;
							}
							finally {
								((PageContextImpl)pageContext).reuse(query);
							}
							}
							finally {
								pageContext.outputEnd();
							}
							// Text
							pageContext.write("\r\n");
							pageContext.outputStart();
							try {
							// Text
							pageContext.write("\r\n<table width=60%><tr><td>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>");
							// FunctionCall
							pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1008_".concat(Caster.toString(pageContext.us().get(keys[13])))})));
							// Text
							pageContext.write("</b> &nbsp; </td></tr></table></td></tr></table><img src=i/w/sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n");
							// RowLoop
							lucee.runtime.type.Query tQuery=pageContext.getQuery("t");
							// The query's current row is per page context, so the row is saved
							// here and restored after the loop.
							int pcId=pageContext.getId();
							int tSavedRow=tQuery.getCurrentrow(pcId);
							
							// An empty result skips the loop, leaving only the table frame and the
							// footer.
							if((tQuery.getRecordcount()<=0?false:true)) {
								NumberIterator tRows = NumberIterator.load(1, tQuery.getRecordcount());
								// Adding the query lets the plain lookups of NIC and VAR1 in the
								// loop resolve to the current row's columns; removeQuery in the
								// finally undoes it.
								pageContext.us().addQuery(tQuery);
								int i = 0;
								try {
									// Stops when the iterator has no next row or go cannot move to
									// it; i records the row just shown so isValid checks the
									// following one.
									while (tRows.isValid(i + 1) && tQuery.go(tRows.current(),pcId)){
										i = tRows.current();
										// Text
										pageContext.write("\r\n<tr class=tb1><td class=fs>&nbsp;");
										// Variable
										pageContext.write(escapeAttribute(pageContext.us().get(keys[16])));
										// Text
										pageContext.write("&nbsp;</td><td class=fs align=right>&nbsp;");
										// FunctionCall
										pageContext.write(NumberFormat.call(pageContext,pageContext.us().get(keys[6]),"_,_,_,_,_,_,_,_"));
										// Text
										pageContext.write("<font class=cg> ");
										// FunctionCall
										pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1010_".concat(Caster.toString(pageContext.us().get(keys[13])))})));
										// Text
										pageContext.write("&nbsp;</td></tr>\r\n");
									}
								}
								finally {
									// Restore, removal and release all run even if a row write
									// throws, so the query and the variables scope are left as
									// they were found.
									tQuery.go(tSavedRow,pcId);
									pageContext.us().removeQuery();
									NumberIterator.release(tRows);
								}
							}
							// Text
							pageContext.write("\r\n</table></td></tr></table>\r\n<div align=center><font class=fsg>*");
							// FunctionCall
							pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1009_".concat(Caster.toString(pageContext.us().get(keys[13])))})));
							// Text
							pageContext.write(" ");
							// FunctionCall
							pageContext.write(TimeFormat.call(pageContext,Now.call(pageContext),"hh:mm tt"));
							// Text
							pageContext.write(" ");
							// FunctionCall
							pageContext.write(DateFormat.call(pageContext,Now.call(pageContext),"dd/mm/yy"));
							// Text
							pageContext.write("</font></div>\r\n");
							}
							finally {
								// The footer after the rows shows the current time and date next
								// to the langc1009 text.
								pageContext.outputEnd();
							}
							// Text
							pageContext.write("\r\n");
						}
					}while(_cf_tag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
				}
				catch(Throwable t){
					
					// Throwables from the custom tag body, nested query aborts included, are
					// passed to the tag's doCatch.
					_cf_tag.doCatch(t);
				}
				finally {
					// Pops only when initBody pushed a buffer for this tag, matching the start
					// result test.
					if(customTagStart!=Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
					_cf_tag.doFinally();
				}
			}
			// SKIP_PAGE from the custom tag ends the rest of the page, including the panel below.
			if (_cf_tag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE) ;
		}
		finally {
			((PageContextImpl)pageContext).reuse(_cf_tag);
		}
		}
		// Text
		pageContext.write("\r\n\r\n");
		// Final panel: current P_VAR1, current session ore, then three rows whose links carry
		// bu=1, bu=2 and bu=3 and show TEMPCOST1, TEMPCOST2 and TEMPCOST3. Each href is FRF, "?",
		// url.RANURL and then "f=", so any separator before "f=" has to be inside url.RANURL.
		// Every value placed in an href goes through escapeAttribute.
		pageContext.outputStart();
		try {
		// Text
		pageContext.write("\r\n<br><br>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>");
		// FunctionCall
		pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1011_".concat(Caster.toString(pageContext.us().get(keys[13])))})));
		// Text
		pageContext.write("</b> &nbsp; </td></tr></table></td></tr></table><img src=i/w/sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb1><td class=fs>&nbsp;");
		// FunctionCall
		pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1012_".concat(Caster.toString(pageContext.us().get(keys[13])))})));
		// Text
		pageContext.write("&nbsp;</td><td class=fs align=right>&nbsp;");
		// FunctionCall
		pageContext.write(NumberFormat.call(pageContext,pageContext.us().get(keys[5]),"_,_,_,_,_,_,_,_"));
		// Text
		pageContext.write("<font class=cg> ");
		// FunctionCall
		pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1010_".concat(Caster.toString(pageContext.us().get(keys[13])))})));
		// Text
		pageContext.write("&nbsp;</td></tr>\r\n<tr class=tb1><td class=fs>&nbsp;");
		// FunctionCall
		pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1013_".concat(Caster.toString(pageContext.us().get(keys[13])))})));
		// Text
		pageContext.write("&nbsp;</td><td class=fs align=right>&nbsp;");
		// FunctionCall
		pageContext.write(NumberFormat.call(pageContext,pageContext.sessionScope().get(keys[2]),"_,_,_,_,_,_,_,_"));
		// Text
		pageContext.write("&nbsp;</td></tr>\r\n<tr class=tb1><td colspan=2><img src=i/w/sp_.gif height=5></td></tr>\r\n<tr class=tb1><td class=fs>&nbsp;<a href=");
		// Variable
		pageContext.write(escapeAttribute(pageContext.us().get(keys[17])));
		// Text
		pageContext.write("?");
		// Variable
		pageContext.write(escapeAttribute(pageContext.urlScope().get(keys[18])));
		// Text
		pageContext.write("f=");
		// Variable
		pageContext.write(escapeAttribute(pageContext.urlScope().get(KeyConstants._F)));
		// Text
		pageContext.write("&id=");
		// Variable
		pageContext.write(escapeAttribute(pageContext.urlScope().get(KeyConstants._ID)));
		// Text
		pageContext.write("&bu=1>");
		// FunctionCall
		pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1014_".concat(Caster.toString(pageContext.us().get(keys[13])))})));
		// Text
		pageContext.write("</a>&nbsp;</td><td class=fs align=right>&nbsp;<a href=");
		// Variable
		pageContext.write(escapeAttribute(pageContext.us().get(keys[17])));
		// Text
		pageContext.write("?");
		// Variable
		pageContext.write(escapeAttribute(pageContext.urlScope().get(keys[18])));
		// Text
		pageContext.write("f=");
		// Variable
		pageContext.write(escapeAttribute(pageContext.urlScope().get(KeyConstants._F)));
		// Text
		pageContext.write("&id=");
		// Variable
		pageContext.write(escapeAttribute(pageContext.urlScope().get(KeyConstants._ID)));
		// Text
		pageContext.write("&bu=1>");
		// FunctionCall
		pageContext.write(NumberFormat.call(pageContext,pageContext.us().get(keys[7]),"_,_,_,_,_,_,_,_"));
		// Text
		pageContext.write("<font class=cg> ");
		// FunctionCall
		pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1017_".concat(Caster.toString(pageContext.us().get(keys[13])))})));
		// Text
		pageContext.write("&nbsp;</td></tr>\r\n<tr class=tb1><td class=fs>&nbsp;<a href=");
		// Variable
		pageContext.write(escapeAttribute(pageContext.us().get(keys[17])));
		// Text
		pageContext.write("?");
		// Variable
		pageContext.write(escapeAttribute(pageContext.urlScope().get(keys[18])));
		// Text
		pageContext.write("f=");
		// Variable
		pageContext.write(escapeAttribute(pageContext.urlScope().get(KeyConstants._F)));
		// Text
		pageContext.write("&id=");
		// Variable
		pageContext.write(escapeAttribute(pageContext.urlScope().get(KeyConstants._ID)));
		// Text
		pageContext.write("&bu=2>");
		// FunctionCall
		pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1015_".concat(Caster.toString(pageContext.us().get(keys[13])))})));
		// Text
		pageContext.write("</a>&nbsp;</td><td class=fs align=right>&nbsp;<a href=");
		// Variable
		pageContext.write(escapeAttribute(pageContext.us().get(keys[17])));
		// Text
		pageContext.write("?");
		// Variable
		pageContext.write(escapeAttribute(pageContext.urlScope().get(keys[18])));
		// Text
		pageContext.write("f=");
		// Variable
		pageContext.write(escapeAttribute(pageContext.urlScope().get(KeyConstants._F)));
		// Text
		pageContext.write("&id=");
		// Variable
		pageContext.write(escapeAttribute(pageContext.urlScope().get(KeyConstants._ID)));
		// Text
		pageContext.write("&bu=2>");
		// FunctionCall
		pageContext.write(NumberFormat.call(pageContext,pageContext.us().get(keys[8]),"_,_,_,_,_,_,_,_"));
		// Text
		pageContext.write("<font class=cg> ");
		// FunctionCall
		pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1017_".concat(Caster.toString(pageContext.us().get(keys[13])))})));
		// Text
		pageContext.write("&nbsp;</td></tr>\r\n<tr class=tb1><td class=fs>&nbsp;<a href=");
		// Variable
		pageContext.write(escapeAttribute(pageContext.us().get(keys[17])));
		// Text
		pageContext.write("?");
		// Variable
		pageContext.write(escapeAttribute(pageContext.urlScope().get(keys[18])));
		// Text
		pageContext.write("f=");
		// Variable
		pageContext.write(escapeAttribute(pageContext.urlScope().get(KeyConstants._F)));
		// Text
		pageContext.write("&id=");
		// Variable
		pageContext.write(escapeAttribute(pageContext.urlScope().get(KeyConstants._ID)));
		// Text
		pageContext.write("&bu=3>");
		// FunctionCall
		pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1016_".concat(Caster.toString(pageContext.us().get(keys[13])))})));
		// Text
		pageContext.write("</a>&nbsp;</td><td class=fs align=right>&nbsp;<a href=");
		// Variable
		pageContext.write(escapeAttribute(pageContext.us().get(keys[17])));
		// Text
		pageContext.write("?");
		// Variable
		pageContext.write(escapeAttribute(pageContext.urlScope().get(keys[18])));
		// Text
		pageContext.write("f=");
		// Variable
		pageContext.write(escapeAttribute(pageContext.urlScope().get(KeyConstants._F)));
		// Text
		pageContext.write("&id=");
		// Variable
		pageContext.write(escapeAttribute(pageContext.urlScope().get(KeyConstants._ID)));
		// Text
		pageContext.write("&bu=3>");
		// FunctionCall
		pageContext.write(NumberFormat.call(pageContext,pageContext.us().get(keys[9]),"_,_,_,_,_,_,_,_"));
		// Text
		pageContext.write("<font class=cg> ");
		// FunctionCall
		pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1017_".concat(Caster.toString(pageContext.us().get(keys[13])))})));
		// Text
		pageContext.write("&nbsp;</td></tr>\r\n\r\n</table></td></tr></table>\r\n&nbsp;\r\n</td></tr></table>\r\n");
		}
		finally {
			// Closes the panel's output block even if a lookup or format call throws.
			pageContext.outputEnd();
		}
		// Text
		pageContext.write("\r\n");
		// The page returns no value; callers get only what was written.
		return null;
	} 

	/**
	 * Returns null for every index, since the udfs array set in the constructor is empty.
	 */
	@Override
	public final Object udfCall(PageContext pageContext, UDF udf, int udfIndex)
			throws Throwable {
		return null;
	}

	/**
	 * Empty because the page declares no threads.
	 */
	@Override
	public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable {
	}

	/**
	 * Hands back the given default unchanged, since there are no functions with their own
	 * defaults.
	 */
	@Override
	public final Object udfDefaultValue(PageContext pageContext, int functionIndex,
			int argumentIndex, Object defaultValue) {
		return defaultValue;
	}

	/**
	 * Turns a value into text that can sit in an unquoted href: letters, digits and the listed
	 * punctuation are kept, and every other character becomes a decimal character reference, so "a
	 * b&c" becomes "a&#32;b&#38;c".
	 */
	private static String escapeAttribute(Object value) throws PageException {
		String s = Caster.toString(value);
		// Sized to the input length; the builder grows when references make the result longer.
		StringBuilder sb = new StringBuilder(s.length());
		for (int n = 0; n < s.length(); n++) {
			char c = s.charAt(n);
			// The kept set includes '%', '?', '/' and ':', so percent-encoded sequences and URL
			// separators pass through unchanged, while '&', '=', quotes, '<', '>' and spaces are
			// all replaced.
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "-_.~/:?,;%+!*()@$".indexOf(c) >= 0) {
				sb.append(c);
			} else {
				// The char is a UTF-16 unit, so a character outside the basic plane is written as
				// two references, one for each surrogate.
				sb.append("&#").append((int) c).append(';');
			}
		}
		return sb.toString();
	}

	/**
	 * Positions here are the indexes call uses, such as keys[2] for ORE in the session, keys[5]
	 * for P_VAR1 and keys[13] for XW, the suffix of every application language name; inserting or
	 * reordering entries shifts every later lookup.
	 */
	private final void initKeys() {
		keys = new Collection.Key[] {
				KeyImpl.intern("DS"),
				KeyImpl.intern("USERID"),
				KeyImpl.intern("ORE"),
				KeyImpl.intern("GETORE"),
				KeyImpl.intern("ERRORMSG"),
				KeyImpl.intern("P_VAR1"),
				KeyImpl.intern("VAR1"),
				KeyImpl.intern("TEMPCOST1"),
				KeyImpl.intern("TEMPCOST2"),
				KeyImpl.intern("TEMPCOST3"),
				KeyImpl.intern("BU"),
				KeyImpl.intern("TEMPCOST"),
				KeyImpl.intern("TEMPLEVEL"),
				KeyImpl.intern("XW"),
				KeyImpl.intern("SERVER"),
				KeyImpl.intern("NICECACHE_DISPLAY"),
				KeyImpl.intern("NIC"),
				KeyImpl.intern("FRF"),
				KeyImpl.intern("RANURL"),
				};
	}



}
