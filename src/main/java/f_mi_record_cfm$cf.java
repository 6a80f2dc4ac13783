/*
 * Renders a list of attack events for the current user, or for the user's federation, as one
 * JavaScript call. The page stops unless IHASRUNFLAG exists. It picks a view from url TY and
 * builds a list of user ids: the federation's members through the querycache tag, or else the
 * session user. It then reads the 25 event_attack rows with the highest ids that involve those
 * users. Three passes over the rows follow: collect all source and target ids, load each user's
 * planetlost into pl_<id> variables, then encode each event as a ";"-separated record in JSMSG.
 * Status flags go into JSMSG2, and both strings are passed, escaped, to record().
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
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListAppend;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.query.ValueList;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

public final class f_mi_record_cfm$cf extends PageImpl{

	/**
	 * Always empty: the constructor assigns a zero-length array, and getImportDefintions returns a
	 * fresh empty array on its own rather than this field.
	 */
	private final ImportDefintion[] imports;
	/**
	 * Interned keys looked up by position throughout call, so the order in initKeys is fixed;
	 * inserting an entry shifts every keys[n] reference after it.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	// constructor
	public f_mi_record_cfm$cf	(PageSource pageSource){
		// Runs first so that keys is filled before any method reads it; the page declares no user
		// functions, hence the empty udfs array.
		initKeys();
		this.imports=new ImportDefintion[0];
		this.udfs=new UDFProperties[] {
			
		};
		this.setPageSource(pageSource);
	}

	// versions
	public final long getVersion() {
		return -3667992527742311643L;
	}

	public final ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}

	// modified-date
	public final long getSourceLastModified(){
		return 1584228929411L;
	}
	// length
	public final long getSourceLength(){
		return 9565L;
	}

	public final long getCompileTime(){
		return 1586422543056L;
	}

	public final int getHash(){
		return -608842399;
	}

	public final Object call(PageContext pc) throws Throwable{

		// this template may only be included, never requested directly
		if(Operator.compare(ParameterExists.call(pc , "IHASRUNFLAG"),"NO")==0) {
			pc.outputStart();
				try{
					pc.write("Direct access violation");
				}finally{
					pc.outputEnd();
				}
			// The cfabort tag ends processing by returning SKIP_PAGE from doEndTag, which is
			// turned into a page-scope Abort exception; the tag goes back to the pool in the
			// finally block.
			Abort abort=(Abort) ((PageContextImpl)pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/f_mi_record.cfm:1");
			try{
				abort.doStartTag();
				// 5 = SKIP_PAGE
				if(abort.doEndTag()==Tag.SKIP_PAGE) {
					throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
			}
			finally {
				((PageContextImpl)pc).reuse(abort);
			}
		}
		pc.outputStart();
			try{
				pc.write("<script src=\"");
				// FDIR is read unscoped and used as the path prefix of both script URLs, so it
				// must end with a separator for the file names to join correctly.
				pc.write(Caster.toString(pc.us().get(keys[0])));
				pc.write("j_gen_var.js?5\"></script><script src=\"");
				pc.write(Caster.toString(pc.us().get(keys[0])));
				pc.write("j_mi_record.js\"></script>");
			}finally{
				pc.outputEnd();
			}
		pc.write("\r\n");
		// PLANETWINRATIO scales WINPLANET into CALRESULT when the session user is the event's
		// source; for example 7 planets gives fix(5.6) = 5.
		pc.us().set(keys[1],ConstantsDouble._0_8);
		pc.us().set(keys[2],"");
		pc.us().set(keys[3],"");
		pc.us().set(keys[4],"");
		pc.us().set(keys[5],"");
		pc.us().set(keys[6],"");
		pc.write("\r\n");

		// The two branches leave TY at 1 when the url gives no TY, or when view 2 is asked for
		// while the session FED value is empty.
		if(Operator.compare(ParameterExists.call(pc , "url.TY"),"NO")==0) {
			pc.write("\r\n\t");
			pc.urlScope().set(keys[7],ConstantsDouble._1);
			pc.write("\r\n");
		}
		// the federation view needs a federation id, otherwise fall back to view 1
		else 
		    if(Operator.compare(pc.urlScope().get(keys[7]),2.0)==0 && Operator.compare(Len.call(pc, pc.sessionScope().get(keys[8])),0.0)==0) {
			pc.write("\r\n\t");
			pc.urlScope().set(keys[7],ConstantsDouble._1);
			pc.write("\r\n");
		}

		pc.write("\r\n");

		// View 2 lists events for every member of the session's federation, and any other TY value
		// lists only the session user's events.
		if(Operator.compare(pc.urlScope().get(keys[7]),2.0)==0) {
			pc.write("\r\n\t");
			
			// Calls the cf_querycache custom tag with time 3600, datasource DS and name
			// getfeduser. The SQL text is its body, and the result is then read back as
			// GETFEDUSER.
			CFTag cftag=(CFTag) ((PageContextImpl)pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/f_mi_record.cfm:9");
			try{
				cftag.setAppendix("querycache");
				cftag.hasBody(true);
				cftag.setDynamicAttribute(null, KeyConstants._time, "3600");
				cftag.setDynamicAttribute(null, KeyConstants._datasource, pc.us().get(keys[9]));
				cftag.setDynamicAttribute(null, KeyConstants._name, "getfeduser");
				int doStartTag=cftag.doStartTag();
				// 0 = SKIP_BODY, 1 = EVAL_BODY_INCLUDE, 2 = EVAL_BODY_AGAIN
				if(doStartTag!=Tag.SKIP_BODY) {
					pc.initBody(cftag, doStartTag);
					try{
						do {
							pc.outputStart();
							try{
								pc.write("select id from `user` where fedid=");
								pc.write(Caster.toString(pc.sessionScope().get(keys[8])));
							}finally{
								pc.outputEnd();
							}
						}
						while(cftag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
					}
					catch(Throwable t) {
						cftag.doCatch(t);
					}
					finally {
						// A body started with a buffered mode pushed a body writer in initBody,
						// and it must be popped here so output does not stay captured.
						if(doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
						cftag.doFinally();
					}
				}
				if(cftag.doEndTag()==Tag.SKIP_PAGE) {
					throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
			}
			finally {
				((PageContextImpl)pc).reuse(cftag);
			}
			pc.write("\r\n\t");
			// TEMPID becomes the comma list of member ids, for example "4,9,12", which is later
			// placed inside an IN clause.
			pc.us().set(keys[10],ValueList.call(pc, Caster.toQueryColumn(pc.getCollection(pc.us().getCollection(keys[11]),KeyConstants._ID),pc), ","));
			pc.write("\r\n");
		} else
		{
			pc.write("\r\n\t");
			// In the single-user view, the id list is just the session USERID.
			pc.us().set(keys[10],pc.sessionScope().get(keys[12]));
			pc.write("\r\n");
		}

		pc.write("\r\n\r\n");

		// Any PREMIUMFLAG value other than numeric 0 gives MAXROW 25.
		if(Operator.compare(pc.sessionScope().get(keys[13]),0.0)==0) {
			pc.us().set(keys[14],ConstantsDouble._12);
		} else
		{
			pc.us().set(keys[14],ConstantsDouble._25);
		}

		pc.write("\r\n");
		pc.outputStart();
			try{
				Query query=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_mi_record.cfm:16");
				try{
					query.hasBody(true);
					query.setDatasource(pc.us().get(keys[9]));
					query.setName("getprev");
					int doStartTag=query.doStartTag();
					if(doStartTag!=Tag.SKIP_BODY) {
						pc.initBody(query, doStartTag);
						try{
							do {
								pc.write("select id, datetime, source, sourcenic, sourcepower, target, targetnic, targetpower, winflag, winplanet from event_attack");
								// The session SERVER value is written right after the table name,
								// before the where clause.
								pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[15])));
								pc.write(" where (source in (");
								pc.writePSQ(Caster.toString(pc.us().get(keys[10])));
								pc.write(") or target in (");
								pc.writePSQ(Caster.toString(pc.us().get(keys[10])));
								pc.write(")) ");

								// paging: only events older than the given id
								if(ParameterExists.call(pc , "url.EVID") && IsNumeric.call(pc ,pc.urlScope().get(keys[16])) && Operator.nct(pc.urlScope().get(keys[16])," ")) {
									pc.write("and id<");
									pc.writePSQ(Caster.toString(pc.urlScope().get(keys[16])));
								}

								pc.write(" order by id desc LIMIT 0,25\r\n");
							}
							while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
						}
						catch(Throwable t) {
							query.doCatch(t);
						}
						finally {
							if(doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
							query.doFinally();
						}
					}
					if(query.doEndTag()==Tag.SKIP_PAGE) {
						throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					}
				}
				finally {
					((PageContextImpl)pc).reuse(query);
				}
			}finally{
				pc.outputEnd();
			}
		pc.write("\r\n\r\n");

		// With a federation set, ERRORFLAG2 records which view ran: filterFM for TY 1 and filterEM
		// otherwise.
		if(Operator.compare(pc.sessionScope().get(keys[8]),"")!=0) {
			pc.write(" .\r\n\t");

			if(Operator.compare(pc.urlScope().get(keys[7]),1.0)==0) {
				pc.write("\r\n\t\t");
				pc.us().set(keys[5],"filterFM");
				pc.write("\r\n\t");
			} else
			{
				pc.write("\r\n\t\t");
				pc.us().set(keys[5],"filterEM");
				pc.write("\r\n\t");
			}

			pc.write("\r\n");
		}

		pc.write("\r\n\r\n");

		// GETREC is 1 with ERRORFLAG "noact" when getprev is empty, and 2 otherwise; the remaining
		// work runs only when rows exist.
		if(Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(keys[17])),0.0)==0) {
			pc.write("\r\n\t");
			pc.us().set(keys[6],ConstantsDouble._1);
			pc.write("\r\n\t");
			pc.us().set(keys[4],"noact");
			pc.write("\r\n");
		} else
		{
			pc.write("\r\n\t");
			pc.us().set(keys[6],ConstantsDouble._2);
			pc.write("\r\n\t");
			// Keeps the viewed id list before TEMPID is reused, because the record pass tests
			// sources against it in view 2.
			Object viewIds=pc.us().get(keys[10]);
			pc.us().set(keys[10],"");
			pc.write("\r\n\t");

			// collect every user id involved in the listed events
			lucee.runtime.type.Query getPrevObj=pc.getQuery("getprev");
			int getPrevIndex=pc.getId();
			int getPrevCurr=getPrevObj.getCurrentrow(getPrevIndex);
			if(getPrevObj.getRecordcount()>0) {

			NumberIterator it=NumberIterator.load(1,getPrevObj.getRecordcount());
				// Pushing the query onto the undefined scope makes unscoped names such as TARGET,
				// SOURCE and ID resolve to the current row's columns, and the finally block pops
				// it and restores the row.
				pc.us().addQuery(getPrevObj);
			int row=0;
			try{
				while(it.isValid(row+1) && getPrevObj.go(it.current(),getPrevIndex)) {
					row=it.current();
					pc.write("\r\n\t\t");

					// Wrapping both sides in commas makes the test match whole ids only: with
					// TEMPID "5,17", target 7 is not found in ",5,17," and is appended.
					if(Operator.nct(","+Caster.toString(pc.us().get(keys[10]))+",",","+Caster.toString(pc.us().get(keys[18]))+",")) {
						pc.write("\r\n\t\t\t");
						pc.us().set(keys[10],ListAppend.call(pc,Caster.toString(pc.us().get(keys[10])),Caster.toString(pc.us().get(keys[18])), ","));
						pc.write("\r\n\t\t");
					}

					pc.write("\r\n\t\t");

					if(Operator.nct(","+Caster.toString(pc.us().get(keys[10]))+",",","+Caster.toString(pc.us().get(keys[19]))+",")) {
						pc.write("\r\n\t\t\t");
						pc.us().set(keys[10],ListAppend.call(pc,Caster.toString(pc.us().get(keys[10])),Caster.toString(pc.us().get(keys[19])), ","));
						pc.write("\r\n\t\t");
					}

					pc.write("\r\n\t");
				}
			}
			finally {
				getPrevObj.go(getPrevCurr,getPrevIndex);
				pc.us().removeQuery();
				NumberIterator.release(it);
			}
			}

			pc.write("\r\n\t");
			pc.outputStart();
				try{
					Query query=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_mi_record.cfm:41");
					try{
						query.hasBody(true);
						query.setDatasource(pc.us().get(keys[9]));
						query.setName("u");
						int doStartTag=query.doStartTag();
						if(doStartTag!=Tag.SKIP_BODY) {
							pc.initBody(query, doStartTag);
							try{
								do {
									// Loads planetlost for every distinct source and target
									// gathered above, which can include the viewed users
									// themselves.
									pc.write("select id, planetlost from `user` where id in (");
									pc.writePSQ(Caster.toString(pc.us().get(keys[10])));
									pc.write(")");
								}
								while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
							}
							catch(Throwable t) {
								query.doCatch(t);
							}
							finally {
								if(doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
								query.doFinally();
							}
						}
						if(query.doEndTag()==Tag.SKIP_PAGE) {
							throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
					}
					finally {
						((PageContextImpl)pc).reuse(query);
					}
				}finally{
					pc.outputEnd();
				}
			pc.write("\r\n\t");

			// one variable pl_<userid> per user holding its planetlost value
			lucee.runtime.type.Query uObj=pc.getQuery("u");
			int uIndex=pc.getId();
			int uCurr=uObj.getCurrentrow(uIndex);
			if(uObj.getRecordcount()>0) {

			NumberIterator it=NumberIterator.load(1,uObj.getRecordcount());
				pc.us().addQuery(uObj);
			int row=0;
			try{
				while(it.isValid(row+1) && uObj.go(it.current(),uIndex)) {
					row=it.current();
					pc.write("\r\n\t\t");
					// Creates one dynamic variable per returned user, for example pl_42, read back
					// by IsDefined and Evaluate in the record pass.
					pc.setVariable("pl_"+Caster.toString(pc.us().get(KeyConstants._ID)),pc.us().get(keys[20]));
					pc.write("\r\n\t");
				}
			}
			finally {
				uObj.go(uCurr,uIndex);
				pc.us().removeQuery();
				NumberIterator.release(it);
			}
			}

			pc.write("\r\n");
			pc.us().set(keys[21],ConstantsDouble._0);
			pc.write("\r\n");

			lucee.runtime.type.Query recordObj=pc.getQuery("getprev");
			int recordIndex=pc.getId();
			int recordCurr=recordObj.getCurrentrow(recordIndex);
			if(recordObj.getRecordcount()>0) {

			NumberIterator it=NumberIterator.load(1,recordObj.getRecordcount());
				pc.us().addQuery(recordObj);
			int row=0;
			try{
				while(it.isValid(row+1) && recordObj.go(it.current(),recordIndex)) {
					row=it.current();
					pc.write("\r\n\r\n");
					pc.us().set(keys[22],"");
					pc.write("\r\n");

					// Takes a read lock named after the application plus "_useronline" with a
					// 20-second timeout. Inside it, SOURCEUSERONLINE becomes 1 when the
					// application's GC_USERONLINE_LIST contains ",<source>,".
					Lock lock=(Lock) ((PageContextImpl)pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f_mi_record.cfm:49");
					try{
						lock.setName(Caster.toString(pc.applicationScope().get(keys[23]))+"_useronline");
						lock.setType("ReadOnly");
						lock.setTimeout("20");
						lock.setId("81893");
						int doStartTag=lock.doStartTag();
						if(doStartTag!=Tag.SKIP_BODY) {
							pc.initBody(lock, doStartTag);
							try{
								do {
									// The match needs the stored list to wrap each id in commas,
									// including the first and last ones.
									if(Operator.ct(pc.applicationScope().get(keys[24]),","+Caster.toString(pc.us().get(keys[19]))+",")) {
										pc.us().set(keys[22],ConstantsDouble._1);
									}
								}
								while(lock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
							}
							catch(Throwable t) {
								lock.doCatch(t);
							}
							finally {
								if(doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
								lock.doFinally();
							}
						}
						if(lock.doEndTag()==Tag.SKIP_PAGE) {
							throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
					}
					finally {
						((PageContextImpl)pc).reuse(lock);
					}
					pc.write("\r\n\r\n");
					pc.us().set(keys[25],"");
					pc.write("\r\n");

					// The same locked check for the target, setting TARGETUSERONLINE.
					Lock lock2=(Lock) ((PageContextImpl)pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f_mi_record.cfm:52");
					try{
						lock2.setName(Caster.toString(pc.applicationScope().get(keys[23]))+"_useronline");
						lock2.setType("ReadOnly");
						lock2.setTimeout("20");
						lock2.setId("91859");
						int doStartTag=lock2.doStartTag();
						if(doStartTag!=Tag.SKIP_BODY) {
							pc.initBody(lock2, doStartTag);
							try{
								do {
									if(Operator.ct(pc.applicationScope().get(keys[24]),","+Caster.toString(pc.us().get(keys[18]))+",")) {
										pc.us().set(keys[25],ConstantsDouble._1);
									}
								}
								while(lock2.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
							}
							catch(Throwable t) {
								lock2.doCatch(t);
							}
							finally {
								if(doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
								lock2.doFinally();
							}
						}
						if(lock2.doEndTag()==Tag.SKIP_PAGE) {
							throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
					}
					finally {
						((PageContextImpl)pc).reuse(lock2);
					}
					pc.write("\r\n");
					pc.us().set(keys[26],"");
					pc.us().set(keys[27],"");
					pc.us().set(keys[28],"");
					pc.write("\r\n");

					// HSCOLOR, HTCOLOR and WINMSG are set from the viewer's side. If the source is
					// one of ours, HTCOLOR is 1 and WINMSG follows WINFLAG (1 gives 1, else 2).
					// Otherwise HSCOLOR is 1 and WINMSG is inverted.
					if(Operator.compare(pc.urlScope().get(keys[7]),2.0)==0) {
						pc.write("\r\n\t");

						// In view 2 "ours" means the source is in the saved federation id list,
						// matched with the same comma wrapping.
						if(Operator.ct(","+Caster.toString(viewIds)+",",","+Caster.toString(pc.us().get(keys[19]))+",")) {
							pc.write("\r\n\t\t");
							pc.us().set(keys[26],"");
							pc.write("\r\n\t\t");
							pc.us().set(keys[27],ConstantsDouble._1);
							pc.write("\r\n\t\t");

							if(Operator.compare(pc.us().get(keys[29]),1.0)==0) {
								pc.write("\r\n\t\t\t");
								pc.us().set(keys[28],ConstantsDouble._1);
								pc.write("\r\n\t\t");
							} else
							{
								pc.write("\r\n\t\t\t");
								pc.us().set(keys[28],ConstantsDouble._2);
								pc.write("\r\n\t\t");
							}

							pc.write("\r\n\t");
						} else
						{
							pc.write("\r\n\t\t");
							pc.us().set(keys[26],ConstantsDouble._1);
							pc.write("\r\n\t\t");
							pc.us().set(keys[27],"");
							pc.write("\r\n\t\t");

							if(Operator.compare(pc.us().get(keys[29]),1.0)==0) {
								pc.write("\r\n\t\t\t");
								pc.us().set(keys[28],ConstantsDouble._2);
								pc.write("\r\n\t\t");
							} else
							{
								pc.write("\r\n\t\t\t");
								pc.us().set(keys[28],ConstantsDouble._1);
								pc.write("\r\n\t\t");
							}

							pc.write("\r\n\t");
						}

						pc.write("\r\n");
					} else
					{
						pc.write("\r\n\t");

						// Outside view 2 "ours" means the source equals the session USERID.
						if(Operator.compare(pc.sessionScope().get(keys[12]),pc.us().get(keys[19]))==0) {
							pc.write("\r\n\t\t");
							pc.us().set(keys[26],"");
							pc.write("\r\n\t\t");
							pc.us().set(keys[27],ConstantsDouble._1);
							pc.write("\r\n\t\t");

							if(Operator.compare(pc.us().get(keys[29]),1.0)==0) {
								pc.write("\r\n\t\t\t");
								pc.us().set(keys[28],ConstantsDouble._1);
								pc.write("\r\n\t\t");
							} else
							{
								pc.write("\r\n\t\t\t");
								pc.us().set(keys[28],ConstantsDouble._2);
								pc.write("\r\n\t\t");
							}

							pc.write("\r\n\t");
						} else
						{
							pc.write("\r\n\t\t");
							pc.us().set(keys[26],ConstantsDouble._1);
							pc.write("\r\n\t\t");
							pc.us().set(keys[27],"");
							pc.write("\r\n\t\t");

							if(Operator.compare(pc.us().get(keys[29]),1.0)==0) {
								pc.write("\r\n\t\t\t");
								pc.us().set(keys[28],ConstantsDouble._2);
								pc.write("\r\n\t\t");
							} else
							{
								pc.write("\r\n\t\t\t");
								pc.us().set(keys[28],ConstantsDouble._1);
								pc.write("\r\n\t\t");
							}

							pc.write("\r\n\t");
						}

						pc.write("\r\n");
					}

					pc.us().set(keys[30],"");
					pc.us().set(keys[31],"");
					pc.write("\r\n");

					// Only a positive WINPLANET fills CWINPLANET and CALRESULT, and this test
					// always compares the source with the session USERID, whatever the view.
					if(Operator.compare(pc.us().get(keys[32]),0.0)>0) {
						pc.write("\r\n\t");

						if(Operator.compare(pc.sessionScope().get(keys[12]),pc.us().get(keys[19]))==0) {
							pc.write("\r\n\t   ");
							pc.us().set(keys[30],ConstantsDouble._1);
							pc.write("\r\n\t   ");
							// Fix truncates toward zero after multiplying WINPLANET by
							// PLANETWINRATIO.
							pc.us().set(keys[31],Caster.toRef(Fix.call(pc,Caster.toDoubleValue(Operator.multiplyRef(pc.us().get(keys[32]),pc.us().get(keys[1]))))));
							pc.write("\r\n\t");
						} else
						{
							pc.write("\r\n\t\t");
							pc.us().set(keys[30],ConstantsDouble._2);
							pc.write("\r\n\t\t");
							pc.us().set(keys[31],pc.us().get(keys[32]));
							pc.write("\r\n\t");
						}

						pc.write("\r\n");
					}

					pc.write("\r\n\r\n");
					pc.us().set(keys[33],"");
					pc.write("\r\n");

					// SOURCEDP becomes 1 only when the source got a pl_ variable from the u query
					// and its planetlost is at least the application's DPTOKEN.
					if(IsDefined.call(pc , "pl_"+Caster.toString(pc.us().get(keys[19])))) {
						pc.write("\r\n\t");

						if(Operator.compare(Evaluate.call(pc , new Object[]{"pl_"+Caster.toString(pc.us().get(keys[19]))}),pc.applicationScope().get(keys[34]))>=0) {
							pc.write("\r\n\t\t");
							pc.us().set(keys[33],ConstantsDouble._1);
							pc.write("\r\n\t");
						}

						pc.write("\r\n");
					}

					pc.write("\r\n");
					pc.us().set(keys[35],"");
					pc.us().set(keys[36],"");
					pc.write("\r\n");

					// A target of 0 gives HTARGET 0 and skips the TARGETDP check; any other target
					// gives HTARGET 1.
					if(Operator.compare(pc.us().get(keys[18]),0.0)==0) {
						pc.write("\r\n\t");
						pc.us().set(keys[36],ConstantsDouble._0);
						pc.write("\r\n");
					} else
					{
						pc.write("\r\n\t");
						pc.us().set(keys[36],ConstantsDouble._1);
						pc.write("\r\n\t");

						if(IsDefined.call(pc , "pl_"+Caster.toString(pc.us().get(keys[18])))) {
							pc.write("\r\n\t\t");

							if(Operator.compare(Evaluate.call(pc , new Object[]{"pl_"+Caster.toString(pc.us().get(keys[18]))}),pc.applicationScope().get(keys[34]))>=0) {
								pc.write("\r\n\t\t\t");
								pc.us().set(keys[35],ConstantsDouble._1);
								pc.write("\r\n\t\t");
							}

							pc.write("\r\n\t");
						}

						pc.write("\r\n");
					}

					pc.write("\r\n");

					// records are separated by "~", fields by ";"
					if(Operator.compare(Len.call(pc, pc.us().get(keys[2])),0.0)>0) {
						pc.write("\r\n\t");
						pc.us().set(keys[2],Caster.toString(pc.us().get(keys[2]))+"~");
						pc.write("\r\n");
					}

					pc.write("\r\n");
					// Adds 19 fields in a fixed order that the reader of record() depends on. The
					// date and time are shifted by the session TIMEZONE in minutes, so 60 adds an
					// hour. The formatted CALRESULT is trimmed, and ID is the last field.
					pc.us().set(keys[2],Caster.toString(pc.us().get(keys[2]))+DateFormat.call(pc ,DateAdd.call(pc , "n", Caster.toDoubleValue(pc.sessionScope().get(keys[37])), Caster.toDate(pc.us().get(keys[38]),pc.getTimeZone())), "dd/mm/yy")+";"+TimeFormat.call(pc ,DateAdd.call(pc , "n", Caster.toDoubleValue(pc.sessionScope().get(keys[37])), Caster.toDate(pc.us().get(keys[38]),pc.getTimeZone())), "hh:mm tt")+";"+Caster.toString(pc.us().get(keys[19]))+";"+Caster.toString(pc.us().get(keys[39]))+";"+Caster.toString(pc.us().get(keys[22]))+";"+Caster.toString(pc.us().get(keys[40]))+";"+Caster.toString(pc.us().get(keys[36]))+";"+Caster.toString(pc.us().get(keys[25]))+";"+Caster.toString(pc.us().get(keys[41]))+";"+Caster.toString(pc.us().get(keys[28]))+";"+Caster.toString(pc.us().get(keys[26]))+";"+Caster.toString(pc.us().get(keys[27]))+";"+Caster.toString(pc.us().get(keys[30]))+";"+Trim.call(pc ,NumberFormat.call(pc,pc.us().get(keys[31]), "_,_,_,_,_,_,_,_,_,_"))+";"+Caster.toString(pc.us().get(keys[33]))+";"+Caster.toString(pc.us().get(keys[18]))+";"+Caster.toString(pc.us().get(keys[35]))+";"+Caster.toString(pc.us().get(keys[42]))+";"+Caster.toString(pc.us().get(KeyConstants._ID)));
					pc.write("\r\n\r\n");
				}
			}
			finally {
				recordObj.go(recordCurr,recordIndex);
				pc.us().removeQuery();
				NumberIterator.release(it);
			}
			}

			pc.write("\r\n");
		}

		pc.write("\r\n");
		// JSMSG2 becomes "ERRORFLAG;ERRORFLAG2;GETREC", for example "noact;filterFM;1", so it
		// always holds at least two separators.
		pc.us().set(keys[3],Caster.toString(pc.us().get(keys[3]))+Caster.toString(pc.us().get(keys[4]))+";"+Caster.toString(pc.us().get(keys[5]))+";"+Caster.toString(pc.us().get(keys[6])));
		pc.write("\r\n");

		if(Operator.compare(Len.call(pc, pc.us().get(keys[2])),0.0)>0 || Operator.compare(Len.call(pc, pc.us().get(keys[3])),0.0)>0) {
			pc.write(" \r\n\r\n\t\t\r\n\t");

			pc.outputStart();
				try{
					pc.write("\r\n<script>record('");
					// Both strings are escaped first, so no value can end the quoted argument or
					// the script element.
					pc.write(jsString(Caster.toString(pc.us().get(keys[3]))));
					pc.write("','");
					pc.write(jsString(Caster.toString(pc.us().get(keys[2]))));
					pc.write("');</script>\r\n\r\n\t");
				}finally{
					pc.outputEnd();
				}
			pc.write("\r\n");
		}

		pc.write("\r\n");
		return null;
	}

	// writes a value as the content of a single-quoted JavaScript string inside a script block
	private static String jsString(String s) {
		StringBuilder sb=new StringBuilder(s.length());
		for(int i=0;i<s.length();i++) {
			char c=s.charAt(i);
			if(c=='\\' || c=='\'' || c=='"' || c=='<' || c=='>' || c=='&' || c<0x20 || c==0x2028 || c==0x2029) {
				sb.append(String.format("\\u%04x",(int)c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

 	/**
 	 * The page defines no functions, so there is nothing to dispatch and the call returns null.
 	 */
 	public final Object udfCall(PageContext pc, UDF udf, int index) throws Throwable{
		return null;
    }
 	public final void threadCall(PageContext pc, int index) throws Throwable{
 		
 	}

	/**
	 * With no declared function arguments, the caller's default is returned unchanged.
	 */
	public final Object udfDefaultValue(PageContext pc,int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}

	// keys
	private final void initKeys(){
		// Order matches every keys[n] use in call, from FDIR at 0 to TARGETNIC at 42.
		this.keys=new Collection.Key[] {
				KeyImpl.intern("FDIR"),
				KeyImpl.intern("PLANETWINRATIO"),
				KeyImpl.intern("JSMSG"),
				KeyImpl.intern("JSMSG2"),
				KeyImpl.intern("ERRORFLAG"),
				KeyImpl.intern("ERRORFLAG2"),
				KeyImpl.intern("GETREC"),
				KeyImpl.intern("TY"),
				KeyImpl.intern("FED"),
				KeyImpl.intern("DS"),
				KeyImpl.intern("TEMPID"),
				KeyImpl.intern("GETFEDUSER"),
				KeyImpl.intern("USERID"),
				KeyImpl.intern("PREMIUMFLAG"),
				KeyImpl.intern("MAXROW"),
				KeyImpl.intern("SERVER"),
				KeyImpl.intern("EVID"),
				KeyImpl.intern("GETPREV"),
				KeyImpl.intern("TARGET"),
				KeyImpl.intern("SOURCE"),
				KeyImpl.intern("PLANETLOST"),
				KeyImpl.intern("RC"),
				KeyImpl.intern("SOURCEUSERONLINE"),
				KeyImpl.intern("APPLICATIONNAME"),
				KeyImpl.intern("GC_USERONLINE_LIST"),
				KeyImpl.intern("TARGETUSERONLINE"),
				KeyImpl.intern("HSCOLOR"),
				KeyImpl.intern("HTCOLOR"),
				KeyImpl.intern("WINMSG"),
				KeyImpl.intern("WINFLAG"),
				KeyImpl.intern("CWINPLANET"),
				KeyImpl.intern("CALRESULT"),
				KeyImpl.intern("WINPLANET"),
				KeyImpl.intern("SOURCEDP"),
				KeyImpl.intern("DPTOKEN"),
				KeyImpl.intern("TARGETDP"),
				KeyImpl.intern("HTARGET"),
				KeyImpl.intern("TIMEZONE"),
				KeyImpl.intern("DATETIME"),
				KeyImpl.intern("SOURCENIC"),
				KeyImpl.intern("SOURCEPOWER"),
				KeyImpl.intern("TARGETPOWER"),
				KeyImpl.intern("TARGETNIC")
		};
	}
}
