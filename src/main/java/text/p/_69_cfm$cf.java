/*
 * Renders a timewarp action page and, when a co URL parameter is present, applies one of three
 * actions: use a charge (co=1), store a charge (co=2) or spend stored charges (co=3). The call
 * method reads the stored count from P.VAR1, caps it at MAXCHARGE, works out how many turns to
 * grant and which project_user update to run, then moves the user's tick back by turns times
 * seconds-per-turn and saves it through cfquery tags on datasource DS. State passes only through
 * the us() scope and the session and application scopes. DOQUERY holds the pending SQL and is
 * cleared whenever a check fails, and ERRORMSG decides whether a message box or the action menu is
 * rendered. initKeys must run before call, because every variable lookup indexes into keys.
 */
package text.p;

import javax.servlet.jsp.tagext.BodyTag;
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
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.Len;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

/**
 * The page declares no functions or threads (udfs is set to an empty array), so udfCall,
 * threadCall and udfDefaultValue do nothing beyond returning null or the given default.
 */
public final class _69_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	/**
	 * Interned variable names indexed by position; each index used in call matches its place in
	 * initKeys, so reordering that list changes what every lookup reads.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * initKeys runs first so that keys is filled before any request reaches call.
	 */
	public _69_cfm$cf(PageSource source) {
		initKeys();
		imports=new ImportDefintion[0];
		this.udfs=new UDFProperties[0];
		setPageSource(source);
	}

	/**
	 * Fixed metadata constants handed to the runtime; they are the same for every request.
	 */
	public final long getVersion(){
		return -3667992527742311643l;
	}
	
	/**
	 * Returns a new empty array rather than the imports field; both are empty, so callers see the
	 * same content.
	 */
	public final ImportDefintion[] getImportDefintions(){
		return new ImportDefintion[0];
	}

	public final long getSourceLastModified(){
		return 1587123837610l;
	}

	public final long getSourceLength(){
		return 4383l;
	}

	public final long getCompileTime(){
		return 1587126351887l;
	}

	public final int getHash(){
		return 994188197;
	}
	
	/**
	 * Runs the whole page per request: the header, the optional action, any SQL, then either the
	 * message or the menu; it always returns null.
	 */
	public final Object call(PageContext pc) throws Throwable {
		// The outputStart/outputEnd pair brackets this output block, and the finally ends it even
		// if the scope lookup throws.
		pc.outputStart();try {
		pc.write("\r\n<b>");
		// the project name is read straight from the application scope, the id is never evaluated
		pc.write(Caster.toString(pc.applicationScope().get(KeyImpl.init("en_project_"+(Caster.toString(pc.urlScope().get(KeyConstants._ID)))))));
		pc.write("</b><br><br>Timewarp will give you +200 turns for each usage charge with a cooldown of 10 hours. You can store up to 6 charges (kinda acts like a bank). You can use the stored charge at any time (unless in cooldown from previous use or store).<br><br>\r\n");
		}finally {pc.outputEnd();}
		pc.write("\r\n");

		// P_VAR1 is the working copy of the stored charge count; later steps read and cap this
		// copy, not P.VAR1.
		pc.us().set(keys[0],pc.get(pc.us().getCollection(KeyConstants._P),keys[1]));
		pc.write("\r\n");

		// TEMPTURN 0 means no turns are granted unless an action sets it; MAXCHARGE 6 is the
		// storage cap, GIVETURN 200 is turns per charge and GIVEAMOUNT 1 is charges added per
		// store.
		pc.us().set(keys[2],ConstantsDouble._0);
		pc.write("\r\n");

		pc.us().set(keys[3],ConstantsDouble._6);
		pc.write("\r\n");

		pc.us().set(keys[4],Caster.toDouble(200D));
		pc.write("\r\n");

		pc.us().set(keys[5],ConstantsDouble._1);
		pc.write("\r\n");

		pc.us().set(keys[6],ConstantsDouble._0);
		pc.write("\r\n");

		pc.us().set(keys[7],"");
		pc.write("\r\n\r\n");
		
		// Caps the displayed count, e.g. a stored 9 becomes 6; the cap is written back only by the
		// store action.
		if(!(Operator.compare(pc.us().get(keys[0]),pc.us().get(keys[3]))<=0)){
			pc.write("\r\n\t");
			pc.us().set(keys[0],pc.us().get(keys[3]));
			pc.write("\r\n");
		}
		pc.write("\r\n\r\n");
		
		// Everything up to the output section runs only when the request carries co, as the menu
		// links do.
		if(ParameterExists.call(pc,"url.CO")){
			pc.write("\r\n\t");

			// Empty DOQUERY means no SQL runs at the end, and empty TEMPUSEMSG means no message
			// overrides ERRORMSG.
			pc.us().set(keys[8],"");
			pc.us().set(keys[9],"");
			pc.write("\r\n\t");
			
			// ListFind returns the 1-based position or 0, e.g. "12,70" gives 2, so any list that
			// contains "70" sets the flag.
			if(!(Operator.compare(ListFind.call(pc,Caster.toString(pc.sessionScope().get(keys[10])),"70"),0D)<=0)){
				pc.write("\r\n\t\t");
				pc.us().set(keys[6],ConstantsDouble._1);
				pc.write("\r\n\t");
			}
			pc.write("\r\n\t");
			
			// With the flag set, activation is 20 hours ahead and GIVEAMOUNT becomes 2; otherwise
			// activation is 10 hours ahead.
			if(!(Operator.compare(pc.us().get(keys[6]),1D)!=0)){
				pc.write("\r\n\t\t");
				pc.us().set(keys[11],DateAdd.call(pc,"h",20D,Now.call(pc)));
				pc.write("\r\n\t\t");
				pc.us().set(keys[5],Operator.plusRef(pc.us().get(keys[5]),ConstantsDouble._1));
				pc.write("\r\n\t");
			} else{
				pc.write("\r\n\t\t");
				pc.us().set(keys[11],DateAdd.call(pc,"h",10D,Now.call(pc)));
				pc.write("\r\n\t");
			}
			pc.write("\r\n\r\n\t");
			
			// co is compared as a number; a value other than 1, 2 or 3 leaves TEMPTURN 0 and
			// DOQUERY empty, so nothing runs and the menu is shown.
			if(!(Operator.compare(pc.urlScope().get(keys[12]),1D)!=0)){
				pc.write("\r\n\t\t");
				// Using a charge grants GIVETURN (200) turns at once and records the new
				// activation time.
				pc.us().set(keys[2],pc.us().get(keys[4]));
				pc.write("\r\n\t\t");
				pc.us().set(keys[8],"update project_user set activate="+(Caster.toString(pc.us().get(keys[11])))+",finishflag=0 where id="+
						Caster.toString(pc.get(pc.us().getCollection(KeyConstants._P),KeyConstants._ID)));
				pc.write("\r\n\t");
			} else if(!(Operator.compare(pc.urlScope().get(keys[12]),2D)!=0)){
				pc.write("\r\n\t\t");
				// Storing adds GIVEAMOUNT and caps the result, e.g. 5 + 2 = 7, which is stored as
				// 6.
				pc.us().set(keys[0],Operator.plusRef(pc.us().get(keys[0]),pc.us().get(keys[5])));
				pc.write("\r\n\t\t");
				
				if(!(Operator.compare(pc.us().get(keys[0]),pc.us().get(keys[3]))<=0)){
					pc.write("\r\n\t\t\t");
					pc.us().set(keys[0],pc.us().get(keys[3]));
					pc.write("\r\n\t\t");
				}
				pc.write("\r\n\t\t");
				pc.us().set(keys[8],"update project_user set var1="+(Caster.toString(pc.us().get(keys[0])))+", activate="+(Caster.toString(pc.us().get(keys[11])))+",finishflag=0 where id="+
						Caster.toString(pc.get(pc.us().getCollection(KeyConstants._P),KeyConstants._ID)));
				pc.write("\r\n\t\t");
				// Written straight to ERRORMSG; TEMPTURN stays 0 here, so storing never moves the
				// tick.
				pc.us().set(keys[7],"You have stored timewarp ("+(Caster.toString(pc.us().get(keys[0])))+" stored)");
				pc.write("\r\n\t");
			} else if(!(Operator.compare(pc.urlScope().get(keys[12]),3D)!=0)){
				pc.write("\r\n\t\t");
				
				// At or above the cap the grant is 200 × 6 = 1200; otherwise it is 200 × count,
				// e.g. 3 gives 600 and 0 gives 0. With 0 the tick block is skipped, but var1=0
				// still runs.
				if(!(Operator.compare(pc.us().get(keys[0]),pc.us().get(keys[3]))<0)){
					pc.write("\r\n\t\t\t");
					pc.us().set(keys[2],Operator.multiplyRef(pc.us().get(keys[4]),pc.us().get(keys[3])));
					pc.write("\r\n\t\t");
				} else{
					pc.write("\r\n\t\t\t");
					pc.us().set(keys[2],Operator.multiplyRef(pc.us().get(keys[4]),pc.us().get(keys[0])));
					pc.write("\r\n\t\t");
				}
				pc.write("\r\n\t\t");
				pc.us().set(keys[8],"update project_user set var1=0 where id="+
						Caster.toString(pc.get(pc.us().getCollection(KeyConstants._P),KeyConstants._ID)));
				pc.write("\r\n\t");
			}
			pc.write("\r\n\r\n\t");
			
			// Only a positive grant moves the user's tick; TEMPNIC is the subject word of the
			// final message.
			if(!(Operator.compare(pc.us().get(keys[2]),0D)<=0)){
				pc.write("\r\n\t\t");
				pc.us().set(keys[13],"You");
				pc.write("\r\n\t\t");
				pc.us().set(keys[14],pc.sessionScope().get(keys[15]));
				pc.write("\r\n\t\t");
				pc.us().set(keys[16],pc.sessionScope().get(keys[17]));
				pc.write("\r\n\r\n\t\t");
				
				// An empty session tick cancels the pending update silently, so ERRORMSG keeps
				// whatever value it had.
				if(!(Operator.compare(Len.call(pc,pc.us().get(keys[14])),0D)!=0)){
					pc.us().set(keys[8],"");
					pc.write("\r\n\t\t");
				} else if(!(Operator.compare(pc.us().get(keys[14]),(Object)DateAdd.call(pc,"h",30D,Now.call(pc)))<=0)){
					pc.write("\r\n\t\t\t\t");
					pc.us().set(keys[9],Evaluate.call(pc,new Object[]{"application.langd838_"+(Caster.toString(pc.us().get(keys[18])))}));
					pc.us().set(keys[8],"");
					pc.write("\r\n\r\n\t\t");
				} else{
					pc.write("\r\n\t\t\t");
					// Seconds to move back = GETTURNMIN × turns, e.g. 60 × 200 = 12000; the
					// negative DateAdd then sets TEMPTICK 12000 seconds (3h20m) before S_TICK.
					pc.us().set(keys[19],Operator.multiplyRef(pc.sessionScope().get(keys[20]),pc.us().get(keys[2])));
					pc.write("\r\n\t\t\t");
					pc.us().set(keys[19],DateAdd.call(pc,"s",-Caster.toDoubleValue(pc.us().get(keys[19])),Caster.toDate(pc.us().get(keys[14]),pc.getTimeZone())));
					pc.write("\r\n\r\n\t\t\t");
					
					// TEMPID was just copied from session USERID, so while they match, the
					// session-based value is saved; otherwise the tick is recomputed from the
					// server speed.
					if(!(Operator.compare(pc.us().get(keys[16]),pc.sessionScope().get(keys[17]))!=0)){
						pc.write("\r\n\t\t\t\t");
						pc.outputStart();try {
							// use() hands out a Query tag handler, and the finally below returns
							// it with reuse() even when the tag throws.
							Query taghandler=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/69.cfm:61");
							try{
								// set attributes
								taghandler.hasBody(true);
								taghandler.setDatasource(pc.us().get(keys[21]));

								int taghandler_doStartTag = taghandler.doStartTag();
								// Between initBody and popBody, written text becomes the SQL;
								// values written with writePSQ are passed as query parameters
								// rather than as literal text.
								if(taghandler_doStartTag!=BodyTag.SKIP_BODY) {
									pc.initBody(taghandler,taghandler_doStartTag);
									try {
										do{
											pc.write("update `user` set \t\ttick=");
											pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Caster.toDate(pc.us().get(keys[19]),pc.getTimeZone()))));
											pc.write(" where id=");
											pc.writePSQ(Caster.toString(pc.us().get(keys[16])));
										}while(taghandler.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
									} catch(Throwable t){
										taghandler.doCatch(t);
									} finally {
										// A body is popped only when doStartTag asked for a
										// buffered body, which matches the push made by initBody.
										if(taghandler_doStartTag!=BodyTag.EVAL_BODY_INCLUDE) pc.popBody();
										taghandler.doFinally();
									}
								}

								// SKIP_PAGE from the tag ends the page through an Abort, which the
								// calling runtime handles.
								if(taghandler.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
							} finally {
								((PageContextImpl)pc).reuse(taghandler);
							}
						}finally {pc.outputEnd();}
						pc.write("\r\n\t\t\t\t");

						// The session tick is updated only after the update query returns, which
						// keeps it in step with the user row.
						pc.sessionScope().set(keys[15],pc.us().get(keys[19]));
						pc.write("\r\n\t\t\t");
					} else{
						pc.write("\r\n\t\t\t\t");
						pc.outputStart();try {
							Query taghandler=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/69.cfm:64");
							try{
								// set attributes
								taghandler.hasBody(true);
								taghandler.setDatasource(pc.us().get(keys[21]));
								// Naming the result t lets the next step read t.SERVERSPEED.
								taghandler.setName("t");

								int taghandler_doStartTag = taghandler.doStartTag();
								if(taghandler_doStartTag!=BodyTag.SKIP_BODY) {
									pc.initBody(taghandler,taghandler_doStartTag);
									try {
										do{
											pc.write("select serverspeed from `user` where id=");
											pc.writePSQ(Caster.toString(pc.us().get(keys[16])));
										}while(taghandler.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
									} catch(Throwable t){
										taghandler.doCatch(t);
									} finally {
										if(taghandler_doStartTag!=BodyTag.EVAL_BODY_INCLUDE) pc.popBody();
										taghandler.doFinally();
									}
								}

								if(taghandler.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
							} finally {
								((PageContextImpl)pc).reuse(taghandler);
							}
						}finally {pc.outputEnd();}
						pc.write("\r\n\t\t\t\t");

						// Reads the application variable named "server" + session SERVER +
						// t.SERVERSPEED + "_turnmin" and multiplies it by the granted turns.
						pc.us().set(keys[19],Operator.multiplyRef(Evaluate.call(pc,new Object[]{"application.server"+
								Caster.toString(pc.sessionScope().get(keys[22]))+Caster.toString(pc.get(pc.us().getCollection(KeyConstants._T),keys[23]))+"_turnmin"
								}),pc.us().get(keys[2])));
						pc.write("\r\n\t\t\t\t");
						pc.us().set(keys[19],DateAdd.call(pc,"s",-Caster.toDoubleValue(pc.us().get(keys[19])),Caster.toDate(pc.us().get(keys[14]),pc.getTimeZone())));
						pc.write("\r\n\t\t\t\t");

						// a database error only sets the message, any other error is rethrown
						PageException oldCatch=pc.getCatch();
						try{
							pc.write("\r\n\t\t\t\t");
							pc.outputStart();try {
								Query taghandler=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/69.cfm:68");
								try{
									// set attributes
									taghandler.hasBody(true);
									taghandler.setDatasource(pc.us().get(keys[21]));

									int taghandler_doStartTag = taghandler.doStartTag();
									if(taghandler_doStartTag!=BodyTag.SKIP_BODY) {
										pc.initBody(taghandler,taghandler_doStartTag);
										try {
											do{
												// One body sends two statements split by ";": it
												// appends TEMPTASKID to the user's tasklog and sets
												// the new tick.
												pc.write("update user_online set tasklog=CONCAT(tasklog,',");
												pc.writePSQ(Caster.toString(pc.us().get(keys[24])));
												pc.write("') where id=");
												pc.writePSQ(Caster.toString(pc.us().get(keys[16])));
												pc.write("; update `user` set tick=");
												pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Caster.toDate(pc.us().get(keys[19]),pc.getTimeZone()))));
												pc.write(" where id=");
												pc.writePSQ(Caster.toString(pc.us().get(keys[16])));
											}while(taghandler.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
										} catch(Throwable t){
											taghandler.doCatch(t);
										} finally {
											if(taghandler_doStartTag!=BodyTag.EVAL_BODY_INCLUDE) pc.popBody();
											taghandler.doFinally();
										}
									}

									if(taghandler.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
								} finally {
									((PageContextImpl)pc).reuse(taghandler);
								}
							}finally {pc.outputEnd();}
							pc.write("\r\n\t\t\t\t\r\n\t\t\t\t");
						} catch(Throwable t){
							// Aborts pass through unchanged so that page termination still works.
							if(Abort.isAbort(t)) throw t;
							PageException pe=Caster.toPageException(t);
							if(!pe.typeEqual("Database")){
								pc.setCatch(pe,false,true);
								throw pe;
							}
							// A database error is marked as handled, gets the langd837 text and
							// clears DOQUERY, so the project_user update is skipped.
							pc.setCatch(pe,true,true);
							pc.us().set(keys[9],Evaluate.call(pc,new Object[]{"application.langd837_"+(Caster.toString(pc.us().get(keys[18])))}));
							pc.us().set(keys[8],"");
						} finally {
							pc.setCatch(oldCatch);
						}
						pc.write("\r\n\t\t\t");
					}

					pc.write("\r\n\r\n\t\t\t");
					
					// A negative grant would be negated and worded with langc656; a positive one
					// uses langc654, e.g. "You <text> 200 <text> !".
					if(!(Operator.compare(pc.us().get(keys[2]),0D)>=0)){
						pc.us().set(keys[2],Operator.multiplyRef(pc.us().get(keys[2]),ConstantsDouble.__1));
						pc.write("\r\n\t\t\t\t");
						pc.us().set(keys[9],Caster.toString(pc.us().get(keys[13]))+" "+(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc656_"+(Caster.toString(pc.us().get(keys[18])))
								}))+" "+(Caster.toString(pc.us().get(keys[2]))))+" "+(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc655_"+(Caster.toString(pc.us().get(keys[18])))
								}))+" !"));
						pc.write("\r\n\t\t\t\t\r\n\t\t\t");
					}
					else{
						pc.write("\r\n\t\t\t\t");
						pc.us().set(keys[9],Caster.toString(pc.us().get(keys[13]))+" "+(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc654_"+(Caster.toString(pc.us().get(keys[18])))
								}))+" "+(Caster.toString(pc.us().get(keys[2]))))+" "+(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc655_"+(Caster.toString(pc.us().get(keys[18])))
								}))+" !"));
						pc.write("\r\n\t\t\t\t\r\n\t\t\t");
					}
					pc.write("\r\n\t\t");
				}
				pc.write("\r\n\t");
			}
			pc.write("\r\n\t");
			
			// A non-empty TEMPUSEMSG replaces ERRORMSG, including the store message.
			if(!(Operator.compare(Len.call(pc,pc.us().get(keys[9])),0D)<=0)){
				pc.write("\r\n\t\t");
				pc.us().set(keys[7],pc.us().get(keys[9]));
				pc.write("\r\n\t");
			}
			pc.write("\r\n\t");
			
			// Runs the statement built earlier; the whole DOQUERY text is the body, so its values
			// are already part of the SQL string.
			if(!(Operator.compare(Len.call(pc,pc.us().get(keys[8])),0D)<=0)){
				pc.write("\r\n\t\t");
				pc.outputStart();try {
					Query taghandler=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/69.cfm:86");
					try{
						// set attributes
						taghandler.hasBody(true);
						taghandler.setDatasource(pc.us().get(keys[21]));

						int taghandler_doStartTag = taghandler.doStartTag();
						if(taghandler_doStartTag!=BodyTag.SKIP_BODY) {
							pc.initBody(taghandler,taghandler_doStartTag);
							try {
								do{
									pc.write(Caster.toString(pc.us().get(keys[8])));
								}while(taghandler.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
							} catch(Throwable t){
								taghandler.doCatch(t);
							} finally {
								if(taghandler_doStartTag!=BodyTag.EVAL_BODY_INCLUDE) pc.popBody();
								taghandler.doFinally();
							}
						}

						if(taghandler.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
					} finally {
						((PageContextImpl)pc).reuse(taghandler);
					}
				}finally {pc.outputEnd();}
				pc.write("\r\n\t");
			}
			pc.write("\r\n\r\n");
		}
		pc.write("\r\n\r\n\r\n\r\n");
		
		// A message hides the menu; the menu appears only when ERRORMSG is empty.
		if(!(Operator.compare(Len.call(pc,pc.us().get(keys[7])),0D)<=0)){
			pc.write("\r\n\t");
			pc.outputStart();try {
				pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
				pc.write(Caster.toString(pc.us().get(keys[7])));
				pc.write("</td></tr></table></td></tr></table>&nbsp;<br>");
			}finally {pc.outputEnd();}
			pc.write("\r\n");
		}
		else{
			pc.write("\r\n\t");
			pc.outputStart();try {
				// Each link is FRF + "?" + RANURL + "f=" + F + "&id=" + ID + "&co=n"; the URL
				// values pass through HTMLEditFormat, and IDIR prefixes the image path.
				pc.write("\r\n<table class=trb>\r\n<tr><td colspan=2><img src=");
				pc.write(Caster.toString(pc.us().get(keys[25])));
				pc.write("b_ar.gif> <a href=\"");
				pc.write(Caster.toString(pc.us().get(keys[26])));
				pc.write("?");
				pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.urlScope().get(keys[27]))));
				pc.write("f=");
				pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.urlScope().get(KeyConstants._F))));
				pc.write("&id=");
				pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.urlScope().get(KeyConstants._ID))));
				pc.write("&co=1\">Use timewarp</a></td></tr>\r\n<tr><td colspan=2><img src=");
				pc.write(Caster.toString(pc.us().get(keys[25])));
				pc.write("b_ar.gif> <a href=\"");
				pc.write(Caster.toString(pc.us().get(keys[26])));
				pc.write("?");
				pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.urlScope().get(keys[27]))));
				pc.write("f=");
				pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.urlScope().get(KeyConstants._F))));
				pc.write("&id=");
				pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.urlScope().get(KeyConstants._ID))));
				pc.write("&co=2\">Store timewarp</a></td></tr>\r\n");

				// The spend link appears only with at least one stored charge and shows the capped
				// count.
				if(!(Operator.compare(pc.us().get(keys[0]),0D)<=0)){
					pc.write("\r\n<tr><td><img src=");
					pc.write(Caster.toString(pc.us().get(keys[25])));
					pc.write("b_ar.gif> <a href=\"");
					pc.write(Caster.toString(pc.us().get(keys[26])));
					pc.write("?");
					pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.urlScope().get(keys[27]))));
					pc.write("f=");
					pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.urlScope().get(KeyConstants._F))));
					pc.write("&id=");
					pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.urlScope().get(KeyConstants._ID))));
					pc.write("&co=3\">Use stored timewarp</a></td><td>");
					pc.write(Caster.toString(pc.us().get(keys[0])));
					pc.write(" stored</td></tr>\r\n");
				}
				pc.write("\r\n</table>\r\n\t");
			}finally {pc.outputEnd();}
			pc.write("\r\n");
		}
		pc.write("\r\n");
		return null;
	}

	/**
	 * No functions exist on this page, so there is nothing to dispatch.
	 */
	public final Object udfCall(PageContext pageContext, UDF udf, int functionIndex) throws Throwable {return null;}

	public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable {}

	public final Object udfDefaultValue(PageContext pageContext, int udfIndex,int argIndex, Object defaultValue) {return defaultValue;}

	/**
	 * The order of this list fixes the index of each key in call; adding at the end keeps existing
	 * indices, while inserting shifts them.
	 */
	private final void initKeys() {
		keys=new Collection.Key[] {
		KeyImpl.intern("P_VAR1"),
		KeyImpl.intern("VAR1"),
		KeyImpl.intern("TEMPTURN"),
		KeyImpl.intern("MAXCHARGE"),
		KeyImpl.intern("GIVETURN"),
		KeyImpl.intern("GIVEAMOUNT"),
		KeyImpl.intern("HASNODEFLAG"),
		KeyImpl.intern("ERRORMSG"),
		KeyImpl.intern("DOQUERY"),
		KeyImpl.intern("TEMPUSEMSG"),
		KeyImpl.intern("R_PROJECT"),
		KeyImpl.intern("TACTIVATE"),
		KeyImpl.intern("CO"),
		KeyImpl.intern("TEMPNIC"),
		KeyImpl.intern("S_TICK"),
		KeyImpl.intern("TICK"),
		KeyImpl.intern("TEMPID"),
		KeyImpl.intern("USERID"),
		KeyImpl.intern("XW"),
		KeyImpl.intern("TEMPTICK"),
		KeyImpl.intern("GETTURNMIN"),
		KeyImpl.intern("DS"),
		KeyImpl.intern("SERVER"),
		KeyImpl.intern("SERVERSPEED"),
		KeyImpl.intern("TEMPTASKID"),
		KeyImpl.intern("IDIR"),
		KeyImpl.intern("FRF"),
		KeyImpl.intern("RANURL")};
	}
}
