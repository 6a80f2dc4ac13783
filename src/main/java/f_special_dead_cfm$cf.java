/*
 * Handles a request to restart a player's game after defeat, in three cases. Without url.RESTART
 * it shows a prompt whose button reloads the page with restart=1. With it, but with a positive
 * session COLONYCOUNT, it shows only a message and a link. Otherwise, inside a cftransaction, it
 * trims session resources R_1 to R_5 down to RESLEVEL and saves them, then includes the
 * delete-user and new-empire pages, shows a logout link and aborts. State is shared through the
 * variables scope (us()) and the session scope, and displayed text is read from application
 * variables whose names end in the XW value.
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
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.JSStringFormat;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Mid;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.Transaction;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection.Key;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;

/**
 * Page class run by a Lucee page context; only call() has behavior, and the other overrides return
 * constants or pass values through.
 */
public final class f_special_dead_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	private Key[] keys;
	private CIPage[] subs;
	
	/**
	 * Keys are interned first, then the page is marked as having no imports and no functions
	 * before it is bound to its source.
	 */
	public f_special_dead_cfm$cf(PageSource source) {
		initKeys();
		
		
		this.imports=new ImportDefintion[0];this.udfs=new UDFProperties[0];
		setPageSource(source);

	}
	@Override
	public long getVersion() {
		return -3667992527742311643L;
	}

	@Override
	public ImportDefintion[] getImportDefintions() {
		// Hands back a fresh empty array rather than the imports field; both are empty.
		return new ImportDefintion[0];
	}

	@Override
	public long getSourceLastModified() {
		return 1586847964883L;
	}

	@Override
	public long getSourceLength() {
		return 2843;
	}

	@Override
	public long getCompileTime() {
		return 1586847966678L;
	}

	@Override
	public int getHash() {
		return -1420208357;
	}

	@Override
	public Object call(PageContext pageContext) throws Throwable {
		pageContext.write("\r\n\r\n\r\n");
		// The restart work runs only when the restart parameter is present; a plain visit falls to
		// the else branch and just offers the restart button.
		if(ParameterExists.call(pageContext, "url.RESTART")) {
			pageContext.write("\r\n\t");
			// A session colony count above zero blocks the restart, so the transaction, the
			// includes and the abort below are all skipped.
			if(Operator.compare(pageContext.sessionScope().get(KeyImpl.init("COLONYCOUNT")),0.0)>0) {
				pageContext.write("\r\n\t\t");
				pageContext.outputStart();
				try{
					pageContext.write("<br><br><br>\r\n");
					// The text is fetched by evaluating a built variable name, so XW selects which
					// application variable is shown.
					pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"application.langd884_"+Caster.toString(pageContext.us().get(KeyImpl.init("XW")))})));
					pageContext.write("<br>\r\n<a href=\"");
					pageContext.write(Caster.toString(pageContext.us().get(KeyImpl.init("FRF"))));
					pageContext.write("?");
					pageContext.write(HTMLEditFormat.call(pageContext,Caster.toString(pageContext.urlScope().get(KeyImpl.init("RANURL")))));
					pageContext.write("f=option_race\">");
					pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"application.langd885_"+Caster.toString(pageContext.us().get(KeyImpl.init("XW")))})));
					pageContext.write("</a>\r\n\t\t");
				}
				finally {
					pageContext.outputEnd();
				}
				pageContext.write("\r\n\t");
			}
			else {
				pageContext.write("\r\n\t");
				// tag status codes: 0 skip body, 1 body not buffered, 2 repeat body, 5 stop page
				Transaction transaction;
				// use() borrows a tag instance from the page context, and the finally block below
				// hands it back with reuse() whatever happens.
				transaction=(Transaction) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Transaction","cftransaction",0,"/var/www/html/ucc/f_special_dead.cfm:11");
				try {
					int transactionStatus=transaction.doStartTag();
					// The body runs only if doStartTag allows it, and the do-while repeats it for
					// as long as doAfterBody asks for another pass.
					if(transactionStatus!=Tag.SKIP_BODY) { 
						pageContext.initBody(transaction,transactionStatus);
						try {
							do{
							pageContext.write("\r\n\r\n\t\t\r\n\t\t");
							// TOTALRES is the sum of the five session resource values, added
							// pairwise through plusRef.
							pageContext.us().set(KeyImpl.init("TOTALRES"),
							Operator.plusRef(Operator.plusRef(Operator.plusRef(Operator.plusRef(pageContext.sessionScope().get(KeyImpl.init("R_1")),pageContext.sessionScope().get(KeyImpl.init("R_2"))),pageContext.sessionScope().get(KeyImpl.init("R_3"))),pageContext.sessionScope().get(KeyImpl.init("R_4"))),pageContext.sessionScope().get(KeyImpl.init("R_5"))));
							pageContext.write("\r\n\t\t");
							// Trimming happens only when the total is strictly above RESLEVEL;
							// otherwise the restart steps run with the resources untouched.
							if(Operator.compare(pageContext.us().get(KeyImpl.init("TOTALRES")),pageContext.sessionScope().get(KeyImpl.init("RESLEVEL")))>0) {
								pageContext.write("\r\n\t\t\t");
								// TOTALMINUS is the excess to remove, for example R_1 to R_5 of
								// 10, 20, 30, 40, 50 against a RESLEVEL of 100 gives 150 and an
								// excess of 50.
								pageContext.us().set(KeyImpl.init("TOTALMINUS"),
								Operator.minusRef(pageContext.us().get(KeyImpl.init("TOTALRES")),pageContext.sessionScope().get(KeyImpl.init("RESLEVEL"))));
								pageContext.write("\r\n\t\t\t");
								// DOQUERY collects ",r_N=value" pairs and starts empty, so an
								// empty string after the loop means nothing changed.
								pageContext.us().set(KeyImpl.init("DOQUERY"),"");
								pageContext.write("\r\n\t\t\t");
								{Array arrayObject;
								// The list runs from 5 down to 1, so the highest-numbered resource
								// is drained first.
								arrayObject=ListUtil.listToArrayRemoveEmpty("5,4,3,2,1",',');
								int arrayObjectLen=arrayObject.size();VariableReference variable;
								variable=VariableInterpreter.getVariableReference(pageContext,"i");
								// getE is 1-based here, so the index runs from 1 through the list
								// size.
								for(int i=1;i<=arrayObjectLen;i++) { 
									variable.set(pageContext,arrayObject.getE(i));pageContext.write("\r\n\t\t\t\t");
									// A resource is touched only if it is still positive and
									// excess remains.
									if(Operator.compare(Evaluate.call(pageContext,new Object[] {"session.r_"+Caster.toString(pageContext.us().get(KeyConstants._I))}),0.0)>0 && Operator.compare(pageContext.us().get(KeyImpl.init("TOTALMINUS")),0.0)>0) {
										pageContext.write("\r\n\t\t\t\t\t");
										// When the excess is larger than the resource, the
										// resource is emptied and the excess shrinks; an exact tie
										// falls to the else branch, which zeroes both.
										if(Operator.compare(pageContext.us().get(KeyImpl.init("TOTALMINUS")),Evaluate.call(pageContext,new Object[] {"session.r_"+Caster.toString(pageContext.us().get(KeyConstants._I))}))>0) {
											pageContext.write("\r\n\t\t\t\t\t\t");
											pageContext.us().set(KeyImpl.init("TOTALMINUS"),
											Operator.minusRef(pageContext.us().get(KeyImpl.init("TOTALMINUS")),Evaluate.call(pageContext,new Object[] {"session.r_"+Caster.toString(pageContext.us().get(KeyConstants._I))})));pageContext.write("\r\n\t\t\t\t\t\t");
											pageContext.setVariable("session.r_"+Caster.toString(pageContext.us().get(KeyConstants._I)),ConstantsDouble._0);pageContext.write("\r\n\t\t\t\t\t");
										}
										else {
											pageContext.write("\r\n\t\t\t\t\t\t");
											// Otherwise only part of the resource is taken; with
											// an excess of 20 and r_4 of 40, r_4 becomes 20 and
											// the excess becomes 0.
											pageContext.setVariable("session.r_"+Caster.toString(pageContext.us().get(KeyConstants._I)),
											Operator.minusRef(Evaluate.call(pageContext,new Object[] {"session.r_"+Caster.toString(pageContext.us().get(KeyConstants._I))}),pageContext.us().get(KeyImpl.init("TOTALMINUS"))));pageContext.write("\r\n\t\t\t\t\t\t");
											pageContext.us().set(KeyImpl.init("TOTALMINUS"),ConstantsDouble._0);pageContext.write("\r\n\t\t\t\t\t");
										}
										pageContext.write("\r\n\t\t\t\t\t");
										// The pair reads the session value after the change, so
										// the saved number matches the new value; an excess of 70
										// on the example yields ",r_5=0,r_4=20".
										pageContext.us().set(KeyImpl.init("DOQUERY"),
										Caster.toString(pageContext.us().get(KeyImpl.init("DOQUERY")))+",r_"+Caster.toString(pageContext.us().get(KeyConstants._I))+"="+Caster.toString(Evaluate.call(pageContext,new Object[] {"session.r_"+Caster.toString(pageContext.us().get(KeyConstants._I))})));pageContext.write("\r\n\t\t\t\t\t");
										// Stopping as soon as the excess is used up keeps
										// lower-numbered resources out of DOQUERY.
										if(Operator.compare(pageContext.us().get(KeyImpl.init("TOTALMINUS")),0.0)==0) {
											pageContext.write("\r\n\t\t\t\t\t\t");
											break;
										}pageContext.write("\r\n\t\t\t\t");
									}pageContext.write("\r\n\t\t\t");
								}
								}
								pageContext.write("\r\n\t\t\t");
								// The database update is issued only if at least one resource was
								// changed.
								if(Operator.compare(Len.call(pageContext,pageContext.us().get(KeyImpl.init("DOQUERY"))),0.0)>0) {
									pageContext.write("\r\n\t\t\t\t");
									pageContext.outputStart();
									try{
										Query query;
										query=(Query) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_special_dead.cfm:34");
										try {
											query.hasBody(true);
											// The datasource name comes from the DS variable in
											// the variables scope.
											query.setDatasource(pageContext.us().get(KeyImpl.init("DS")));
											int queryStatus=query.doStartTag();
											if(queryStatus!=Tag.SKIP_BODY) { 
												pageContext.initBody(query,queryStatus);
												try {
													do{
													pageContext.write("update `user` set ");
													// Mid from position 2 drops the leading comma that
													// every appended pair starts with, turning
													// ",r_5=0,r_4=20" into "r_5=0,r_4=20".
													pageContext.writePSQ(Mid.call(pageContext,Caster.toString(pageContext.us().get(KeyImpl.init("DOQUERY"))),2.0,9999.0));
													pageContext.write(" where id=");
													// The query body holds two statements separated by
													// semicolons, both keyed on the session USERID, the
													// second stamping the current time.
													pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(KeyImpl.init("USERID"))));
													pageContext.write("; update user_serverspeed set datetime=");
													pageContext.writePSQ(Caster.toString(Now.call(pageContext)));
													pageContext.write(" where id=");
													pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(KeyImpl.init("USERID"))));
													pageContext.write(";");
													}while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
												}
												catch(Throwable t) {query.doCatch(t);}
												finally {
													// popBody pairs with initBody and is needed only
													// when the body output was buffered, that is when
													// the start status was not EVAL_BODY_INCLUDE.
													if(queryStatus!=Tag.EVAL_BODY_INCLUDE)pageContext.popBody();
													query.doFinally();
												}
											}
											// An end status of SKIP_PAGE is turned into an Abort
											// that ends the page.
											if(query.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
										}
										finally {
											((PageContextImpl)pageContext).reuse(query);
										}
									}
									finally {
										pageContext.outputEnd();
									}
									pageContext.write("\r\n\t\t\t");
								}
								pageContext.write("\r\n\t\t");
							}
							pageContext.write("\r\n\t\t\r\n\r\n\t\t");
							// These values sit in the variables scope, which the include shares
							// with this page, so they are set before s_cal_deluser.cfm runs.
							pageContext.us().set(KeyImpl.init("RESTARTFLAG"),ConstantsDouble._1);pageContext.write("\r\n\t\t");
							pageContext.us().set(KeyImpl.init("DELETE_ID"),pageContext.sessionScope().get(KeyImpl.init("USERID")));
							pageContext.doInclude("s_cal_deluser.cfm",false);pageContext.write("\r\n\t\t");
							// Race, user id and server are copied out of the session before
							// s_cal_newempire.cfm runs, to be passed to it through the shared
							// variables scope.
							pageContext.us().set(KeyImpl.init("TEMP_RACE"),pageContext.sessionScope().get(KeyImpl.init("RACE")));
							pageContext.us().set(KeyImpl.init("TEMP_USERID"),pageContext.sessionScope().get(KeyImpl.init("USERID")));
							pageContext.us().set(KeyImpl.init("TEMP_SERVER"),pageContext.sessionScope().get(KeyImpl.init("SERVER")));
							pageContext.doInclude("s_cal_newempire.cfm",false);pageContext.write("\r\n\t\t");
							// PLANETLOST is reset to 0 in the session after the new empire is set
							// up.
							pageContext.sessionScope().set(KeyImpl.init("PLANETLOST"),ConstantsDouble._0);pageContext.write("\r\n\t"); 
							}while(transaction.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
						}
						catch(Throwable t) {transaction.doCatch(t);}
						finally {
							if(transactionStatus!=Tag.EVAL_BODY_INCLUDE)pageContext.popBody();
							transaction.doFinally();
						}
					}
					if(transaction.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
				}
				finally {
					((PageContextImpl)pageContext).reuse(transaction);
				}
				pageContext.write("\r\n\t");
				pageContext.outputStart();
				try{
					pageContext.write("<br><br><br>\r\n<b><div align=center><font color=red>");
					// After the transaction the player sees a message and a logout link built from
					// FRF.
					pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"application.langd886_"+Caster.toString(pageContext.us().get(KeyImpl.init("XW")))})));
					pageContext.write("</font></b></div>\r\n<br>&nbsp;<br>\r\n<table cellpadding=10 class=tranbox align=center><Tr class=tranbox2><Td>\r\n<a href=");
					pageContext.write(Caster.toString(pageContext.us().get(KeyImpl.init("FRF"))));
					pageContext.write("?p=logout>");
					pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"application.langd887_"+Caster.toString(pageContext.us().get(KeyImpl.init("XW")))})));
					pageContext.write("\r\n</td></tr></table></td></tr></table></td></tr></table></td></tr></table></td></tr></table>\r\n<br>&nbsp;<br>\r\n\t");
				}
				finally {
					pageContext.outputEnd();
				}
				pageContext.write("\r\n\t");
				// cfabort ends the page here, so none of the output after this branch is sent on
				// this path.
				lucee.runtime.tag.Abort abort;
				abort=(lucee.runtime.tag.Abort) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/f_special_dead.cfm:53");
				try {
					abort.doStartTag();
					if(abort.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
				}
				finally {
					((PageContextImpl)pageContext).reuse(abort);
				}
				pageContext.write("\r\n\t");
			}
			pageContext.write("\r\n");
		}
		else {
			pageContext.write("\r\n\t");
			pageContext.outputStart();
			try{
				pageContext.write("\r\n<br><bR>\r\n<table width=70% cellpadding=10 class=tranbox><tr class=tranbox2><td class=titlefont align=center>\r\n<br>");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"application.langd888_"+Caster.toString(pageContext.us().get(KeyImpl.init("XW")))})));
				pageContext.write("\r\n<br>\r\n<input type=button value=\" ");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[] {"application.langc1862_"+Caster.toString(pageContext.us().get(KeyImpl.init("XW")))})));
				pageContext.write("\t\"  onclick=\"document.location='");
				pageContext.write(Caster.toString(pageContext.us().get(KeyImpl.init("FRF"))));
				pageContext.write("?");
				// RANURL and F are escaped for JavaScript first and then for HTML, because they
				// land in a JavaScript string inside an HTML attribute.
				pageContext.write(HTMLEditFormat.call(pageContext,JSStringFormat.call(pageContext,Caster.toString(pageContext.urlScope().get(KeyImpl.init("RANURL"))))));
				pageContext.write("f=");
				pageContext.write(HTMLEditFormat.call(pageContext,JSStringFormat.call(pageContext,Caster.toString(pageContext.urlScope().get(KeyConstants._F)))));
				// The button reloads the page with restart=1 appended, which is what sends the
				// next request into the restart branch.
				pageContext.write("&restart=1';\" class=titlefont>\r\n<br>\r\n</td></tr></table>\r\n\t");
			}
			finally {
				pageContext.outputEnd();
			}
			pageContext.write("\r\n");
		}
		pageContext.write("\r\n");
		return null;
	}
	
	/**
	 * The page declares no functions or threads, so udfCall returns null and udfDefaultValue
	 * passes the given default back unchanged.
	 */
	@Override
	public Object udfCall(PageContext pageContext,UDF udf,int index) throws Throwable {
		return null;
	}
	@Override
	public void threadCall(PageContext pageContext,int index) throws Throwable {
		
	}

	@Override
	public Object udfDefaultValue(PageContext pageContext,int udfIndex, int paramIndex, Object defaultValue) {
		return defaultValue;
	}
	
	/**
	 * Interns keys for the scope variable names the page uses, except those taken from
	 * KeyConstants, in the order they first appear in call().
	 */
	private final void initKeys() {
		this.keys=new Key[] {KeyImpl.intern("COLONYCOUNT"),KeyImpl.intern("XW"),KeyImpl.intern("FRF"),
				KeyImpl.intern("RANURL"),KeyImpl.intern("TOTALRES"),KeyImpl.intern("R_1"),KeyImpl.intern("R_2"),
				KeyImpl.intern("R_3"),KeyImpl.intern("R_4"),KeyImpl.intern("R_5"),KeyImpl.intern("RESLEVEL"),
				KeyImpl.intern("TOTALMINUS"),KeyImpl.intern("DOQUERY"),KeyImpl.intern("DS"),KeyImpl.intern("USERID"),
				KeyImpl.intern("RESTARTFLAG"),KeyImpl.intern("DELETE_ID"),KeyImpl.intern("TEMP_RACE"),
				KeyImpl.intern("RACE"),KeyImpl.intern("TEMP_USERID"),KeyImpl.intern("TEMP_SERVER"),
				KeyImpl.intern("SERVER"),KeyImpl.intern("PLANETLOST")};
		
	}
}
