/*
 * Runs one request of a page that moves an amount between a stored value, p.VAR1, and a count of
 * turns that the session derives from elapsed time. call() first sets ACCOUNTLIMIT from session
 * SERVER and prints a heading. It then handles at most one posted field. FROM turns p.VAR1 into
 * turns and TO turns turns into p.VAR1; each checks its input, clamps the amount, moves the
 * session TICK so the turn count changes and runs two SQL updates. Last it shows any ERRORMSG, the
 * current value and the two forms that post back to this page. Every key index used in call()
 * depends on the order set in initKeys().
 */
package text.p;

import java.net.URLEncoder;
import java.util.TimeZone;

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
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

/**
 * Holds no user-defined functions or threads, so all the work happens in call().
 */
public final class _56_cfm$cf extends PageImpl{
	/**
	 * Set to an empty array in the constructor and never filled.
	 */
	private final ImportDefintion[] imports;
	/**
	 * Interned keys indexed by position; call() reads them as keys[0] to keys[16], so their order
	 * in initKeys() must not change.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * Keys are built before anything else, so they exist before the runtime invokes call() on this
	 * instance.
	 */
	public _56_cfm$cf(PageSource source){
	    initKeys();
	    this.imports=new ImportDefintion[0];
	    	    			this.udfs=new UDFProperties[0];
	    
	    setPageSource(source);
	}
	
	/**
	 * Constant metadata returned unchanged on each call.
	 */
	public long getVersion(){
		return -3667992527742311643L; 
	}
	
	/**
	 * Returns a new empty array each time instead of the imports field; both are empty.
	 */
	public ImportDefintion[] getImportDefintions(){
		return new ImportDefintion[0];
	}
	
	public long getSourceLastModified(){
		return 1584230464872L; 
	}
	
	public long getSourceLength(){
		return 6490; 
	}
	
	public long getCompileTime(){
		return 1586428230612L; 
	}
	
	public int getHash(){
		return -371141789; 
	}
	
	/**
	 * Work happens in a fixed order, because later steps read what earlier ones set: the limit is
	 * set first, ERRORMSG is cleared, and only then is the posted form handled. Everything outside
	 * the outputStart/outputEnd pairs writes only whitespace.
	 */
	public Object call(PageContext pageContext) throws Throwable{
		// Session SERVER picks ACCOUNTLIMIT: 0 gives 2500, 1 gives 1500, 2 gives 500 and any other
		// value, including a missing one that does not compare equal, gives 2000.
		if((Operator.compare(((PageContextImpl)pageContext).sessionScope().get(keys[ 0 ]),0.0D)==0)){
			pageContext.write("\r\n\t");
			pageContext.us().set(keys[ 1 ],Caster.toDouble(2500.000D));
			pageContext.write("\r\n");
		}
		else if((Operator.compare(((PageContextImpl)pageContext).sessionScope().get(keys[ 0 ]),1.0D)==0)){
			pageContext.write("\r\n\t");
			pageContext.us().set(keys[ 1 ],Caster.toDouble(1500.000D));
			pageContext.write("\r\n");
		}
		else if((Operator.compare(((PageContextImpl)pageContext).sessionScope().get(keys[ 0 ]),2.0D)==0)){
			pageContext.write("\r\n\t");
			pageContext.us().set(keys[ 1 ],Caster.toDouble(500.000D));
			pageContext.write("\r\n");
		}
		else{
			pageContext.write("\r\n\t");
			pageContext.us().set(keys[ 1 ],Caster.toDouble(2000.000D));
			pageContext.write("\r\n");
		}
		pageContext.write("\r\n\r\n");
		pageContext.outputStart();
		try{
			pageContext.write("<b>");
			// The heading's application key is "en_project_" plus url.ID, so ID 7 reads
			// application.en_project_7.
			pageContext.write(Caster.toString(pageContext.applicationScope().get(KeyImpl.init(new String("en_project_")+Caster.toString(pageContext.urlScope().get(KeyConstants._ID))))));
			pageContext.write("</b><br><br>\r\n");
			// Message text is found by building a variable name from a prefix and the XW value and
			// evaluating it; the same lookup gives every message and label below.
			pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{(Caster.toString(new String("application.langd1184_"))+Caster.toString(pageContext.us().get(keys[ 2 ])))})));
			pageContext.write("</font><br><br>");
		}finally{
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		// ERRORMSG starts empty on each request; the output at the end shows a box only if a
		// branch below fills it.
		pageContext.us().set(keys[ 3 ],new String(""));
		pageContext.write("\r\n\r\n");
		// FROM is checked first, so a post that holds both fields only runs the FROM branch.
		if(ParameterExists.call(pageContext,new String("form.FROM")))
		{
			pageContext.write("\r\n\t");
			((PageContextImpl)pageContext).formScope().set(KeyConstants._FROM,Trim.call(pageContext,Caster.toString(((PageContextImpl)pageContext).formScope().get(KeyConstants._FROM))));
			pageContext.write("\r\n\t");
			// Input that is empty after trimming does nothing and leaves ERRORMSG empty.
			if((Operator.compare(Len.call(pageContext,((PageContextImpl)pageContext).formScope().get(KeyConstants._FROM)),0.0D)>0))
			{
				pageContext.write("\r\n\t");
				
				
				// available turns: elapsed time since the last tick divided by the turn interval, clamped to [0, max]
				if(1==1)
				{
					{
						// TEMPTICK gets the session tick here but is only read after the final
						// branch overwrites it.
						pageContext.us().set(keys[ 6 ],((PageContextImpl)pageContext).sessionScope().get(keys[ 7 ]));
						// TURN is whole seconds since session TICK divided by GETTURNMIN, cut
						// toward zero by Fix. With TICK 330 seconds ago and GETTURNMIN 60, 330/60
						// = 5.5 gives 5.
						pageContext.us().set(keys[ 4 ],Caster.toRef(Fix.call(pageContext,Caster.toDoubleValue(Operator.divRef(Caster.toRef(DateDiff.call(pageContext,new String("s"),Caster.toDate(((PageContextImpl)pageContext).sessionScope().get(keys[ 7 ]),pageContext.getTimeZone()),Now.call(pageContext))),((PageContextImpl)pageContext).sessionScope().get(keys[ 8 ]))))));
						// A TICK in the future gives a negative count, which becomes 0.
						if((Operator.compare(pageContext.us().get(keys[ 4 ]),0.0D)<0))
						{
							pageContext.us().set(keys[ 4 ],ConstantsDouble._0);
						}
						if((Operator.compare(pageContext.us().get(keys[ 4 ]),((PageContextImpl)pageContext).sessionScope().get(keys[ 9 ]))>0))
						{
							pageContext.us().set(keys[ 4 ],((PageContextImpl)pageContext).sessionScope().get(keys[ 9 ]));
						}
						// The clamped count is also copied into the URL scope as TURN82736.
						pageContext.urlScope().set(keys[ 5 ],pageContext.us().get(keys[ 4 ]));
					}
				}
				
				
				pageContext.write("\r\n\t");
				// Input holding a dot or a space, or that IsNumeric rejects, gets the langc2244
				// message and stops here.
				if(((Operator.ct(((PageContextImpl)pageContext).formScope().get(KeyConstants._FROM),".") || Operator.compare(IsNumeric.call(pageContext,((PageContextImpl)pageContext).formScope().get(KeyConstants._FROM)),"NO")==0) || Operator.ct(((PageContextImpl)pageContext).formScope().get(KeyConstants._FROM)," ")))
				{
					pageContext.write("\r\n\t\t");
					pageContext.us().set(keys[ 3 ],Evaluate.call(pageContext,new Object[]{(Caster.toString(new String("application.langc2244_"))+Caster.toString(pageContext.us().get(keys[ 2 ])))}));
					pageContext.write("\r\n\t");
				}
				else if((Operator.compare(((PageContextImpl)pageContext).formScope().get(KeyConstants._FROM),0.0D)<=0))
				{
					// Reached when the number is zero or negative; it gets the same message as
					// non-numeric input.
					pageContext.write("\r\n\t\t");
					pageContext.us().set(keys[ 3 ],Evaluate.call(pageContext,new Object[]{(Caster.toString(new String("application.langc2244_"))+Caster.toString(pageContext.us().get(keys[ 2 ])))}));
					pageContext.write("\r\n\t");
				}
				else if((Operator.compare(pageContext.us().get(keys[ 4 ]),((PageContextImpl)pageContext).sessionScope().get(keys[ 9 ]))>=0))
				{
					// Turns already at GETTURNMAX leave no room for more, so nothing is moved.
					pageContext.write("\r\n\t\t");
					pageContext.us().set(keys[ 3 ],Evaluate.call(pageContext,new Object[]{(Caster.toString(new String("application.langc2252_"))+Caster.toString(pageContext.us().get(keys[ 2 ])))}));
					pageContext.write("\r\n\t");
				}
				else if((Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._P),keys[ 10 ]),0.0D)<=0))
				{
					// With p.VAR1 at zero or below there is nothing to convert.
					pageContext.write("\r\n\t\t");
					pageContext.us().set(keys[ 3 ],Evaluate.call(pageContext,new Object[]{(Caster.toString(new String("application.langc2253_"))+Caster.toString(pageContext.us().get(keys[ 2 ])))}));
					pageContext.write("\r\n\t");
				}
				else
				{
					pageContext.write("\r\n\t\t");
					// Commas are stripped before the amount is compared and used in arithmetic.
					if((Operator.ct(((PageContextImpl)pageContext).formScope().get(KeyConstants._FROM),new String(",")))){
						((PageContextImpl)pageContext).formScope().set(KeyConstants._FROM,Replace.call(pageContext,Caster.toString(((PageContextImpl)pageContext).formScope().get(KeyConstants._FROM)),new String(","),new String(""),new String("ALL")));
					}
					pageContext.write("\r\n\t\t");
					// The amount is capped at p.VAR1, so TVAR1 below can go down to zero but not
					// below it.
					if((Operator.compare(((PageContextImpl)pageContext).formScope().get(KeyConstants._FROM),pageContext.get(pageContext.us().getCollection(KeyConstants._P),keys[ 10 ]))>0))
					{
						((PageContextImpl)pageContext).formScope().set(KeyConstants._FROM,pageContext.get(pageContext.us().getCollection(KeyConstants._P),keys[ 10 ]));
					}
					pageContext.write("\r\n\t\t");
					// The amount is also capped at GETTURNMAX minus TURN. With max 20 and TURN 18,
					// a request for 5 becomes 2.
					if((Operator.compare(((PageContextImpl)pageContext).formScope().get(KeyConstants._FROM),Operator.minusRef(((PageContextImpl)pageContext).sessionScope().get(keys[ 9 ]),pageContext.us().get(keys[ 4 ])))>0))
					{
						((PageContextImpl)pageContext).formScope().set(KeyConstants._FROM,Operator.minusRef(((PageContextImpl)pageContext).sessionScope().get(keys[ 9 ]),pageContext.us().get(keys[ 4 ])));
					}
					pageContext.write("\r\n\t\t");
					// TVAR1 is the new stored value after FROM leaves p.VAR1; only this value is
					// written to the database.
					pageContext.us().set(keys[ 11 ],Operator.minusRef(pageContext.get(pageContext.us().getCollection(KeyConstants._P),keys[ 10 ]),((PageContextImpl)pageContext).formScope().get(KeyConstants._FROM)));
					pageContext.write("\r\n\t\t");
					// Moving TICK back by GETTURNMIN times (TURN + FROM) seconds makes the next
					// count come out higher by FROM. With TURN 5, FROM 3 and GETTURNMIN 60, TICK
					// becomes 480 seconds ago and 480/60 gives 8.
					pageContext.us().set(keys[ 6 ],Operator.multiplyRef(((PageContextImpl)pageContext).sessionScope().get(keys[ 8 ]),Operator.plusRef(pageContext.us().get(keys[ 4 ]),((PageContextImpl)pageContext).formScope().get(KeyConstants._FROM))));
					pageContext.write("\r\n\t\t");
					((PageContextImpl)pageContext).sessionScope().set(keys[ 7 ],DateAdd.call(pageContext,new String("s"),-Caster.toDoubleValue(pageContext.us().get(keys[ 6 ])),Now.call(pageContext)));
					pageContext.write("\r\n\r\n\t\t");
					pageContext.outputStart();
					try{
						// A cfquery tag is borrowed from the page context and must be handed back
						// through reuse() in the finally below, even if the query fails.
						Query cfquery = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/56.cfm:46");
						try{
							cfquery.hasBody(true);
							// DS names the datasource both statements run against.
							cfquery.setDatasource(pageContext.us().get(keys[ 12 ]));
							int cfquery_do=cfquery.doStartTag();
							// The SQL text is the tag body, so it is written only when doStartTag
							// asks for the body.
							if(cfquery_do != Tag.SKIP_BODY){
								pageContext.initBody(cfquery,cfquery_do);
								try{
										// Both updates are sent as one body; the tick and user id
										// come from the session, and the row id comes from p.ID.
										do	{
											pageContext.write("update `user` set tick=");
											// Each dynamic value goes through writePSQ instead of
											// plain write; the literal SQL text around them uses
											// write.
											pageContext.writePSQ(Caster.toString(((PageContextImpl)pageContext).sessionScope().get(keys[ 7 ])));
											pageContext.write(" where id=");
											pageContext.writePSQ(Caster.toString(((PageContextImpl)pageContext).sessionScope().get(keys[ 13 ])));
											pageContext.write(";\r\n\t\tupdate project_user set var1=");
											pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[ 11 ])));
											pageContext.write(" where id=");
											pageContext.writePSQ(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._P),KeyConstants._ID)));
											pageContext.write(";");
										}
										while(cfquery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
								}catch(Throwable __cfcatch){
									// Errors inside the body go to the tag's doCatch and are not
									// handled here.
									cfquery.doCatch(__cfcatch);
								}
								finally
								{
									// A body buffer pushed by initBody is popped here, so output
									// after the query goes back to the page.
									if (cfquery_do != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
									cfquery.doFinally();
								}
							}
							// A SKIP_PAGE result from the tag ends the page through Abort.
							if(cfquery.doEndTag()==Tag.SKIP_PAGE)
								throw Abort.newInstance(Abort.SCOPE_PAGE);
						}finally{
							((PageContextImpl) pageContext).reuse(cfquery);
						}
					}finally{
						pageContext.outputEnd();
					}
					pageContext.write("\r\n\t\t");
					// The success message is the moved amount, formatted with the mask and then
					// trimmed to drop padding, followed by the langc2254 text.
					pageContext.us().set(keys[ 3 ],(Trim.call(pageContext,NumberFormat.call(pageContext,((PageContextImpl)pageContext).formScope().get(KeyConstants._FROM),new String("_,_,_,_,_"))).concat(new String(" "))+Caster.toString(Evaluate.call(pageContext,new Object[]{(Caster.toString(new String("application.langc2254_"))+Caster.toString(pageContext.us().get(keys[ 2 ])))}))));
					pageContext.write("\r\n\t");
				}
				pageContext.write("\r\n\t");
			}
			pageContext.write("\r\n");
		}
		else if(ParameterExists.call(pageContext,new String("form.TO")))
		{
			pageContext.write("\r\n\t");
			((PageContextImpl)pageContext).formScope().set(keys[ 14 ],Trim.call(pageContext,Caster.toString(((PageContextImpl)pageContext).formScope().get(keys[ 14 ]))));
			pageContext.write("\r\n\t");
			if((Operator.compare(Len.call(pageContext,((PageContextImpl)pageContext).formScope().get(keys[ 14 ])),0.0D)>0))
			{
				pageContext.write("\r\n\t");
				
				
				// available turns: elapsed time since the last tick divided by the turn interval, clamped to [0, max]
				if(1==1)
				{
					{
						// Same turn count as in the FROM branch: elapsed seconds over GETTURNMIN,
						// cut toward zero and kept between 0 and GETTURNMAX.
						pageContext.us().set(keys[ 6 ],((PageContextImpl)pageContext).sessionScope().get(keys[ 7 ]));
						pageContext.us().set(keys[ 4 ],Caster.toRef(Fix.call(pageContext,Caster.toDoubleValue(Operator.divRef(Caster.toRef(DateDiff.call(pageContext,new String("s"),Caster.toDate(((PageContextImpl)pageContext).sessionScope().get(keys[ 7 ]),pageContext.getTimeZone()),Now.call(pageContext))),((PageContextImpl)pageContext).sessionScope().get(keys[ 8 ]))))));
						if((Operator.compare(pageContext.us().get(keys[ 4 ]),0.0D)<0))
						{
							pageContext.us().set(keys[ 4 ],ConstantsDouble._0);
						}
						if((Operator.compare(pageContext.us().get(keys[ 4 ]),((PageContextImpl)pageContext).sessionScope().get(keys[ 9 ]))>0))
						{
							pageContext.us().set(keys[ 4 ],((PageContextImpl)pageContext).sessionScope().get(keys[ 9 ]));
						}
						pageContext.urlScope().set(keys[ 5 ],pageContext.us().get(keys[ 4 ]));
					}
				}
				
				
				pageContext.write("\r\n\t");
				// Same input rules as FROM: a dot, a space or a non-numeric value gets langc2244.
				if(((Operator.ct(((PageContextImpl)pageContext).formScope().get(keys[ 14 ]),".") || Operator.compare(IsNumeric.call(pageContext,((PageContextImpl)pageContext).formScope().get(keys[ 14 ])),"NO")==0) || Operator.ct(((PageContextImpl)pageContext).formScope().get(keys[ 14 ])," ")))
				{
					pageContext.write("\r\n\t\t");
					pageContext.us().set(keys[ 3 ],Evaluate.call(pageContext,new Object[]{(Caster.toString(new String("application.langc2244_"))+Caster.toString(pageContext.us().get(keys[ 2 ])))}));
					pageContext.write("\r\n\t");
				}
				else if((Operator.compare(((PageContextImpl)pageContext).formScope().get(keys[ 14 ]),0.0D)<=0))
				{
					pageContext.write("\r\n\t\t");
					pageContext.us().set(keys[ 3 ],Evaluate.call(pageContext,new Object[]{(Caster.toString(new String("application.langc2244_"))+Caster.toString(pageContext.us().get(keys[ 2 ])))}));
					pageContext.write("\r\n\t");
				}
				else if((Operator.compare(pageContext.us().get(keys[ 4 ]),1.0D)<0))
				{
					// Reached when fewer than one turn is available, so nothing can be converted.
					pageContext.write("\r\n\t\t");
					pageContext.us().set(keys[ 3 ],Evaluate.call(pageContext,new Object[]{(Caster.toString(new String("application.langc2255_"))+Caster.toString(pageContext.us().get(keys[ 2 ])))}));
					pageContext.write("\r\n\t");
				}
				else if((Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._P),keys[ 10 ]),pageContext.us().get(keys[ 1 ]))>=0))
				{
					// Reached when p.VAR1 already meets or passes ACCOUNTLIMIT.
					pageContext.write("\r\n\t\t");
					pageContext.us().set(keys[ 3 ],Evaluate.call(pageContext,new Object[]{(Caster.toString(new String("application.langc2261_"))+Caster.toString(pageContext.us().get(keys[ 2 ])))}));
					pageContext.write("\r\n\t");
				}
				else
				{
					pageContext.write("\r\n\t\t");
					if((Operator.ct(((PageContextImpl)pageContext).formScope().get(keys[ 14 ]),new String(",")))){
						((PageContextImpl)pageContext).formScope().set(keys[ 14 ],Replace.call(pageContext,Caster.toString(((PageContextImpl)pageContext).formScope().get(keys[ 14 ])),new String(","),new String(""),new String("ALL")));
					}
					pageContext.write("\r\n\t\t");
					// The amount is capped at the turns available.
					if((Operator.compare(((PageContextImpl)pageContext).formScope().get(keys[ 14 ]),pageContext.us().get(keys[ 4 ]))>0))
					{
						((PageContextImpl)pageContext).formScope().set(keys[ 14 ],pageContext.us().get(keys[ 4 ]));
					}
					pageContext.write("\r\n\t\t");
					// p.VAR1 and TO are joined into an expression string such as "2300+400" and
					// evaluated; when the sum passes ACCOUNTLIMIT, TO becomes the room left. With
					// a limit of 2500 that gives 200.
					if((Operator.compare(Evaluate.call(pageContext,new Object[]{(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._P),keys[ 10 ])).concat(new String("+"))+Caster.toString(((PageContextImpl)pageContext).formScope().get(keys[ 14 ])))}),pageContext.us().get(keys[ 1 ]))>0))
					{
						((PageContextImpl)pageContext).formScope().set(keys[ 14 ],Operator.minusRef(pageContext.us().get(keys[ 1 ]),pageContext.get(pageContext.us().getCollection(KeyConstants._P),keys[ 10 ])));
					}
					pageContext.write("\r\n\t\t");
					// TVAR1 is p.VAR1 plus the capped amount, so 2300 + 200 gives 2500.
					pageContext.us().set(keys[ 11 ],Operator.plusRef(pageContext.get(pageContext.us().getCollection(KeyConstants._P),keys[ 10 ]),((PageContextImpl)pageContext).formScope().get(keys[ 14 ])));
					pageContext.write("\r\n\t\t");
					// TICK moves to GETTURNMIN times (TURN minus TO) seconds ago. With TURN 8, TO
					// 3 and GETTURNMIN 60, that is 300 seconds, so the next count is 5.
					pageContext.us().set(keys[ 6 ],Operator.multiplyRef(((PageContextImpl)pageContext).sessionScope().get(keys[ 8 ]),Operator.minusRef(pageContext.us().get(keys[ 4 ]),((PageContextImpl)pageContext).formScope().get(keys[ 14 ]))));
					pageContext.write("\r\n\t\t");
					((PageContextImpl)pageContext).sessionScope().set(keys[ 7 ],DateAdd.call(pageContext,new String("s"),-Caster.toDoubleValue(pageContext.us().get(keys[ 6 ])),Now.call(pageContext)));
					pageContext.write("\r\n\r\n\t\t");
					pageContext.outputStart();
					try{
						// Same borrow, run and reuse steps as the FROM query, with the same two
						// updates.
						Query cfquery = (Query) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/56.cfm:81");
						try{
							cfquery.hasBody(true);
							cfquery.setDatasource(pageContext.us().get(keys[ 12 ]));
							int cfquery_do=cfquery.doStartTag();
							if(cfquery_do != Tag.SKIP_BODY){
								pageContext.initBody(cfquery,cfquery_do);
								try{
										do	{
											pageContext.write("update `user` set tick=");
											// Here the session tick goes through
											// CreateODBCDateTime before being passed to writePSQ.
											pageContext.writePSQ(Caster.toString(CreateODBCDateTime.call(pageContext,Caster.toDate(((PageContextImpl)pageContext).sessionScope().get(keys[ 7 ]),pageContext.getTimeZone()))));
											pageContext.write(" where id=");
											pageContext.writePSQ(Caster.toString(((PageContextImpl)pageContext).sessionScope().get(keys[ 13 ])));
											pageContext.write("; update project_user set var1=");
											pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[ 11 ])));
											pageContext.write(" where id=");
											pageContext.writePSQ(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._P),KeyConstants._ID)));
											pageContext.write(";");
										}
										while(cfquery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
								}catch(Throwable __cfcatch){
									cfquery.doCatch(__cfcatch);
								}
								finally
								{
									if (cfquery_do != Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
									cfquery.doFinally();
								}
							}
							if(cfquery.doEndTag()==Tag.SKIP_PAGE)
								throw Abort.newInstance(Abort.SCOPE_PAGE);
						}finally{
							((PageContextImpl) pageContext).reuse(cfquery);
						}
					}finally{
						pageContext.outputEnd();
					}
					pageContext.write("\r\n\t\t");
					// Builds the success message the same way as FROM, from the formatted TO
					// amount and the langc2254 text.
					pageContext.us().set(keys[ 3 ],(Trim.call(pageContext,NumberFormat.call(pageContext,((PageContextImpl)pageContext).formScope().get(keys[ 14 ]),new String("_,_,_,_,_"))).concat(new String(" "))+Caster.toString(Evaluate.call(pageContext,new Object[]{(Caster.toString(new String("application.langc2254_"))+Caster.toString(pageContext.us().get(keys[ 2 ])))}))));
					pageContext.write("\r\n\t");
				}
				pageContext.write("\r\n\t");
			}
			pageContext.write("\r\n");
		}
		pageContext.write("\r\n\r\n");
		// Any message set by either branch, error or success, is shown in a small table.
		if((Operator.compare(Len.call(pageContext,pageContext.us().get(keys[ 3 ])),0.0D)>0)){
			pageContext.outputStart();
			try{
				pageContext.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
				pageContext.write(Caster.toString(pageContext.us().get(keys[ 3 ])));
				pageContext.write("</td></tr></table></td></tr></table>&nbsp;<br>");
			}finally{
				pageContext.outputEnd();
			}
		}
		pageContext.write("\r\n");
		pageContext.outputStart();
		try{
			pageContext.write("\r\n<font class=cy>");
			// TVAR1 exists only after an update ran in this request, so the new value is shown;
			// otherwise the stored p.VAR1 is shown.
			if(ParameterExists.call(pageContext,new String("TVAR1"))){
				pageContext.write(Trim.call(pageContext,NumberFormat.call(pageContext,pageContext.us().get(keys[ 11 ]),new String("_,_,_,_,_,_"))));
			}
			else{
				pageContext.write(Trim.call(pageContext,NumberFormat.call(pageContext,pageContext.get(pageContext.us().getCollection(KeyConstants._P),keys[ 10 ]),new String("_,_,_,_,_,_"))));
			}
			pageContext.write("</font> ");
			pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{(Caster.toString(new String("application.langd1185_"))+Caster.toString(pageContext.us().get(keys[ 2 ])))})));
			pageContext.write("<br>\r\n<br>\r\n<table>\r\n<tr><form action=");
			// Each form posts back to the FRF address. RANURL is written as character references
			// and f and id are URL-encoded, so the current query values carry over.
			pageContext.write(Caster.toString(pageContext.us().get(keys[ 15 ])));
			pageContext.write("?");
			pageContext.write(attrParam(pageContext.urlScope().get(keys[ 16 ])));
			pageContext.write("f=");
			pageContext.write(urlParam(pageContext.urlScope().get(KeyConstants._F)));
			pageContext.write("&id=");
			pageContext.write(urlParam(pageContext.urlScope().get(KeyConstants._ID)));
			// This form's field is named "from", so submitting it runs the FROM branch on the next
			// request.
			pageContext.write(" method=post><td><input type=text name=from size=8 class=pic maxlength=15> ");
			pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{(Caster.toString(new String("application.langc2262_"))+Caster.toString(pageContext.us().get(keys[ 2 ])))})));
			pageContext.write("</td><td><input type=submit value=\" ");
			pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{(Caster.toString(new String("application.langc2263_"))+Caster.toString(pageContext.us().get(keys[ 2 ])))})));
			pageContext.write(" \"></td></form></tr>\r\n<tr><form action=");
			pageContext.write(Caster.toString(pageContext.us().get(keys[ 15 ])));
			pageContext.write("?");
			pageContext.write(attrParam(pageContext.urlScope().get(keys[ 16 ])));
			pageContext.write("f=");
			pageContext.write(urlParam(pageContext.urlScope().get(KeyConstants._F)));
			pageContext.write("&id=");
			pageContext.write(urlParam(pageContext.urlScope().get(KeyConstants._ID)));
			// This field is named "to" and runs the TO branch.
			pageContext.write(" method=post><td><input type=text name=to size=8 class=pic maxlength=15>  ");
			pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{(Caster.toString(new String("application.langc2262_"))+Caster.toString(pageContext.us().get(keys[ 2 ])))})));
			pageContext.write("</td><td><input type=submit value=\" ");
			pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{(Caster.toString(new String("application.langc2264_"))+Caster.toString(pageContext.us().get(keys[ 2 ])))})));
			pageContext.write(" \"></td></form></tr>\r\n</table>\r\n\r\n");
		}finally{
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		return null;
	}
	
	/**
	 * URL-encodes the value as UTF-8, so a space becomes "+" and "&" becomes "%26".
	 */
	private static String urlParam(Object value) throws Throwable{
		return URLEncoder.encode(Caster.toString(value),"UTF-8");
	}
	
	/**
	 * Keeps letters and digits and writes every other char as a decimal character reference. For
	 * example "a=1&" becomes "a&#61;1&#38;". Each UTF-16 char is handled on its own, so a
	 * surrogate pair gives two references.
	 */
	private static String attrParam(Object value) throws Throwable{
		String s=Caster.toString(value);
		StringBuilder sb=new StringBuilder(s.length());
		for(int i=0;i<s.length();i++){
			char c=s.charAt(i);
			if(Character.isLetterOrDigit(c)) sb.append(c);
			else sb.append("&#").append((int)c).append(';');
		}
		return sb.toString();
	}
	
	/**
	 * The page defines no UDFs, since udfs is set to an empty array, so there is nothing to
	 * dispatch and the result is null.
	 */
	public Object udfCall(PageContext pageContext,UDF udf,int functionIndex) throws Throwable{
		return null;
	}
	
	public void threadCall(PageContext pageContext,int threadIndex) throws Throwable{
	}

	/**
	 * With no UDFs, the default value passed in is returned unchanged.
	 */
	public Object udfDefaultValue(PageContext pageContext,int functionIndex,int argumentIndex,Object defaultValue){
		return defaultValue;
	}
	
	/**
	 * Array positions are what call() indexes, for example 0 SERVER, 7 TICK and 14 TO. Inserting
	 * or reordering entries would shift every reference.
	 */
	private final void initKeys(){
	    this.keys=new Collection.Key[]{
	        KeyImpl.intern("SERVER"),
	        KeyImpl.intern("ACCOUNTLIMIT"),
	        KeyImpl.intern("XW"),
	        KeyImpl.intern("ERRORMSG"),
	        KeyImpl.intern("TURN"),
	        KeyImpl.intern("TURN82736"),
	        KeyImpl.intern("TEMPTICK"),
	        KeyImpl.intern("TICK"),
	        KeyImpl.intern("GETTURNMIN"),
	        KeyImpl.intern("GETTURNMAX"),
	        KeyImpl.intern("VAR1"),
	        KeyImpl.intern("TVAR1"),
	        KeyImpl.intern("DS"),
	        KeyImpl.intern("USERID"),
	        KeyImpl.intern("TO"),
	        KeyImpl.intern("FRF"),
	        KeyImpl.intern("RANURL")	    };
	}
}
