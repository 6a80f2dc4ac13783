/**
 * Runs the excavation page of a turn-based game on the Lucee runtime. The call method gates the
 * request, spends the player's requested turns on random dig rolls, records any finds in the
 * database and redraws the dig form. Data flows from the form, url, session, application and cgi
 * scopes into page variables in the undefined scope. Most of those lookups go through the keys
 * array that initKeys fills in the constructor, so positions there must match their uses in call.
 * The form posts back a token that call stores in the session on each render and compares on the
 * next post. The remaining methods meet the page contract with empty or fixed results.
 */
public final class f_ec_col_find_cfm$cf extends lucee.runtime.PageImpl {
	/**
	 * Import definitions for the page; getImportDefintions returns an empty array, so no component
	 * imports apply.
	 */
	private final lucee.runtime.component.ImportDefintion[] imports=getImportDefintions();
	/**
	 * Interned scope keys filled by initKeys. call addresses them by position, so reordering the
	 * list in initKeys changes which variable each lookup reads.
	 */
	private lucee.runtime.type.Collection.Key[] keys;
	private lucee.runtime.CIPage[] subs;
	/**
	 * The keys must exist before call can run, so initKeys comes first. The page registers no
	 * user-defined functions, which is why udfCall and udfDefaultValue have nothing to dispatch.
	 */
	public f_ec_col_find_cfm$cf( lucee.runtime.PageSource source) {
		initKeys();
		this.udfs=new lucee.runtime.type.UDFProperties[]{
		};
		setPageSource(source);
	}
	/**
	 * Fixed metadata about the page and its source that the runtime can query; call reads none of
	 * these values.
	 */
	@Override
	public long getVersion(){
		return -3667992527742311643L;
	}
	@Override
	public lucee.runtime.component.ImportDefintion[] getImportDefintions(){
		return new lucee.runtime.component.ImportDefintion[]{
		};
	}
	@Override
	public long getSourceLastModified(){
		return 1587724123798L;
	}
	@Override
	public long getSourceLength(){
		return 10026L;
	}
	@Override
	public long getCompileTime(){
		return 1587788224190L;
	}
	@Override
	public int getHash(){
		return 858841946;
	}
	/**
	 * Single entry point per request. It writes HTML straight to the page context and returns
	 * null. It stops early only through the abort tag, which throws Abort when it asks to skip the
	 * rest of the page. The checks run in this order: include guard, per-user block flag, email
	 * confirmation, then the post handler. The form is drawn whenever neither the block flag nor
	 * an unconfirmed email stops the request.
	 */
	public Object call(lucee.runtime.PageContext pc) throws Throwable{
		// ParameterExists yields a boolean, so comparing it with "NO" is true exactly when
		// IHASRUNFLAG is defined in no scope. The page therefore proceeds only when something has
		// set that flag beforehand.
		if(lucee.runtime.op.Operator.compare(lucee.runtime.functions.other.ParameterExists.call(pc ,"IHASRUNFLAG"),"NO")==0) {
			pc.outputStart();
			try {
				pc.write("Direct access violation");
			}
			finally {
				pc.outputEnd();
			}
			// cfabort ends the page after the violation message: a SKIP_PAGE result from doEndTag
			// becomes an Abort exception, and reuse returns the tag instance in either case.
			lucee.runtime.tag.Abort cftag0 = (lucee.runtime.tag.Abort)((lucee.runtime.PageContextImpl)pc).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/f_ec_col_find.cfm:1");
			try {
				cftag0.doStartTag();
				if(cftag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
					throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}finally {
				((lucee.runtime.PageContextImpl)pc).reuse(cftag0);
			}
		}
		pc.outputStart();
		try {
			pc.write("<B>EXCAVATION DIG SITE</b><br><br>");
		}
		finally {
			pc.outputEnd();
		}
		pc.write("\r\n\r\n");
		// Read-only lock whose name joins the application name, "_artifact" and the user id.
		// Requests for the same user can hold it together, while an exclusive lock of that name
		// would keep them waiting for up to 20 seconds.
		lucee.runtime.tag.Lock cftag1 = (lucee.runtime.tag.Lock)((lucee.runtime.PageContextImpl)pc).use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/f_ec_col_find.cfm:3");
		try {
			cftag1.setName(lucee.runtime.op.Caster.toString(pc.applicationScope().get(keys[0]))+"_artifact"+lucee.runtime.op.Caster.toString(pc.sessionScope().get(keys[1])));
			cftag1.setType("ReadOnly");
			cftag1.setTimeout("20");
			cftag1.setId("79391");
			int cftag1start = cftag1.doStartTag();
			if(cftag1start != javax.servlet.jsp.tagext.Tag.SKIP_BODY){
				pc.initBody(cftag1,cftag1start);
				try {
					do {
						pc.write("\r\n\t");
						// If the application holds an artifact<userid> entry for this user,
						// SPAM_NEW becomes 1 in page variables and routes the request to the
						// cannot-dig message. Only the entry's presence matters, not its value.
						if(lucee.runtime.functions.decision.IsDefined.call(pc,"application.artifact"+lucee.runtime.op.Caster.toString(pc.sessionScope().get(keys[1])))) {
							pc.us().set(keys[2], lucee.commons.color.ConstantsDouble._1);
						}
						pc.write("\r\n");
					} while (cftag1.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
				}
				catch(Throwable t){
					// Errors from the lock body go to the tag's doCatch, and doFinally runs
					// whether or not the body failed.
					cftag1.doCatch(t);
				}
				finally {
					// popBody is paired with initBody only when the tag asked for a buffered body,
					// keeping the output stack balanced.
					if(cftag1start != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
						pc.popBody();
					cftag1.doFinally();
				}
			}
			if(cftag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
				throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
		}finally {
			((lucee.runtime.PageContextImpl)pc).reuse(cftag1);
		}
		pc.write("\r\n");
		// ParameterExists searches every scope, so a SPAM_NEW from the lock block above or from
		// any other scope blocks digging. In that case no turns are spent and the form is not
		// drawn.
		if(lucee.runtime.functions.other.ParameterExists.call(pc ,"SPAM_NEW")) {
			pc.write("\r\n");
			pc.outputStart();
			try {
				pc.write("\r\n<table width=40% cellpadding=2><tr><td>You can't dig for artifacts !<br><br><font class=smallfont color=gray><font class=table_row0>Note:<br></font>1. You cant dig during the first 24 hours of starting a new empire.</td></tr></table>\r\n");
			}
			finally {
				pc.outputEnd();
			}
			pc.write("\r\n");
		}
		else if(lucee.runtime.op.Operator.compare(pc.sessionScope().get(keys[3]),0D)==0) {
			pc.write("\r\n\t");
			pc.outputStart();
			try {
				// A session CONFIRMFLAG of 0 withholds both the dig and the form until the email
				// is confirmed.
				pc.write("<div align=center><br><b>You need to validate your email before being able to use this</b><br><br></div>");
			}
			finally {
				pc.outputEnd();
			}
			pc.write("\r\n");
		}
		else {
			pc.write("\r\n\r\n");
			// Only a post that carries both the turn count and the hidden token is processed; a
			// plain page view skips straight to drawing the form.
			if(lucee.runtime.functions.other.ParameterExists.call(pc ,"form.TURN") && lucee.runtime.functions.other.ParameterExists.call(pc ,"form.BUTTONCHECK")) {
				pc.write("\r\n\r\n");
				// the posted token must match the one issued with the form, otherwise it is a resubmit
				if(lucee.runtime.op.Operator.compare(pc.formScope().get(keys[4]),pc.sessionScope().get(keys[4]))!=0 || lucee.runtime.op.Operator.compare(pc.sessionScope().get(keys[4]),"")==0) {
					pc.write("\r\n\t\t");
					pc.outputStart();
					try {
						pc.write("<table width=40% style='border : solid 1px #fff86f;' bgcolor=#710000><tr><td align=center><table border=0><tr><td><font color=white>Refresh/Reloaded detected<br>Dont click on Refresh/Reloaded</td></tr></table></td></tr></table><br><br><br>");
					}
					finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t");
				}
				else {
					pc.write("\r\n\r\n");
					if(true) {
						{
							pc.us().set(keys[7], pc.sessionScope().get(keys[8]));
							// Premium sessions (PREMIUMFLAG 1) earn turns faster and can bank
							// more. The per-turn interval is application.server<SERVER>_turnmin
							// times 0.85, and the cap is that server's turnmax times
							// application.PAID_TURNMAX, truncated by Fix. Both results are stored
							// in the url scope. Example: turnmin 60 gives an interval of 51
							// seconds; turnmax 200 with PAID_TURNMAX 1.5 gives a cap of 300.
							if(lucee.runtime.op.Operator.compare(pc.sessionScope().get(keys[9]),1D)==0) {
								pc.urlScope().set(keys[10], lucee.runtime.op.Operator.multiplyRef(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc ,new Object[]{"application.server"+lucee.runtime.op.Caster.toString(pc.sessionScope().get(keys[11]))+"_turnmin"}),lucee.runtime.op.Caster.toDouble(0.85D)));
								pc.urlScope().set(keys[12], lucee.runtime.op.Caster.toRef(lucee.runtime.functions.math.Fix.call(pc ,lucee.runtime.op.Caster.toDoubleValue(lucee.runtime.op.Operator.multiplyRef(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc ,new Object[]{"application.server"+lucee.runtime.op.Caster.toString(pc.sessionScope().get(keys[11]))+"_turnmax"}),pc.applicationScope().get(keys[13]))))));
							}
							else {
								// Non-premium sessions use the server's turnmin and turnmax
								// unchanged; Evaluate resolves the composed variable name at run
								// time.
								pc.urlScope().set(keys[10], lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc ,new Object[]{"application.server"+lucee.runtime.op.Caster.toString(pc.sessionScope().get(keys[11]))+"_turnmin"}));
								pc.urlScope().set(keys[12], lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc ,new Object[]{"application.server"+lucee.runtime.op.Caster.toString(pc.sessionScope().get(keys[11]))+"_turnmax"}));
							}
							// turns accumulated since the stored tick, clamped to 0..max
							pc.us().set(keys[5], lucee.runtime.op.Caster.toRef(lucee.runtime.functions.math.Fix.call(pc ,lucee.runtime.op.Caster.toDoubleValue(lucee.runtime.op.Operator.divRef((lucee.runtime.op.Caster.toRef(lucee.runtime.functions.dateTime.DateDiff.call(pc ,"s",lucee.runtime.op.Caster.toDate(pc.sessionScope().get(keys[8]),(java.util.TimeZone)pc.getTimeZone()),lucee.runtime.functions.dateTime.Now.call(pc)))),pc.urlScope().get(keys[10]))))));
							if(lucee.runtime.op.Operator.compare(pc.us().get(keys[5]),0D) < 0) {
								pc.us().set(keys[5], lucee.commons.color.ConstantsDouble._0);
							}
							if(lucee.runtime.op.Operator.compare(pc.us().get(keys[5]),pc.urlScope().get(keys[12])) > 0) {
								pc.us().set(keys[5], pc.urlScope().get(keys[12]));
							}
							// The available count is mirrored into url.TURN82736, separate from
							// the posted form.TURN that holds what the player asked for.
							pc.urlScope().set(keys[6], pc.us().get(keys[5]));
						}
					}
					pc.write("\r\n\t");
					// A blank or non-numeric request does nothing and falls through to the form;
					// comparing IsNumeric's boolean with "NO" detects the non-numeric case.
					if(lucee.runtime.op.Operator.compare((pc.formScope().get(keys[5])),"")==0||lucee.runtime.op.Operator.compare(lucee.runtime.functions.decision.IsNumeric.call(pc ,(pc.formScope().get(keys[5]))),"NO") == 0) {
						pc.write("\r\n\t");
					}
					else if(lucee.runtime.op.Operator.compare(pc.us().get(keys[5]),0D)==0) {
						// With no banked turns nothing is rolled and s_endturn is not run.
						pc.write("\r\n\t\t");
						pc.outputStart();
						try {
							pc.write("<b>No turns available !</b><br>&nbsp;<br>");
						}
						finally {
							pc.outputEnd();
						}
						pc.write("\r\n\t");
					}
					else if(lucee.runtime.op.Operator.compare(pc.formScope().get(keys[5]),0D)>0) {
						pc.write("\r\n\t\t");
						// The request is lowered to the banked turns by writing back into
						// form.TURN, so the roll loop and the s_endturn call both see the amount
						// actually spent. Example: asking for 9 with 4 banked spends 4.
						if(lucee.runtime.op.Operator.compare(pc.formScope().get(keys[5]),pc.us().get(keys[5])) > 0) {
							pc.formScope().set(keys[5], pc.us().get(keys[5]));
						}
						pc.write("\r\n\r\n\t\t");
						// TEMPS picks one outcome per post: 1 is a collapse, 2 a spore release,
						// and 3 to 100 runs the dig. Each mishap has a 1 in 100 chance and the dig
						// 98 in 100. A mishap replaces the dig entirely, yet the turns are still
						// spent through s_endturn below.
						pc.us().set(keys[14], lucee.runtime.op.Caster.toRef(lucee.runtime.functions.math.RandRange.call(pc ,1D,100D)));
						pc.write("\r\n\t\t");
						if(lucee.runtime.op.Operator.compare(pc.us().get(keys[14]),1D)==0){
							pc.write("\r\n\t\t\t");
							// The collapse cost is uniform between 10000 and 250000 credits. It is
							// kept in TEMP1 and used for both the database update and the session
							// copy.
							pc.us().set(keys[15], lucee.runtime.op.Caster.toRef(lucee.runtime.functions.math.RandRange.call(pc ,10000D,250000D)));
							pc.write("\r\n\t\t\t");
							// TEMPS_MSG holds the message shown after the outcome; its presence
							// later decides whether a bold notice is written.
							pc.us().set(keys[16], "Excavation site collapses !<br>"+lucee.runtime.functions.displayFormatting.NumberFormat.call(pc ,pc.us().get(keys[15]),"_,_,_,_,_,_,_,_,_,_")+" paid to excavators as compensation !");
							pc.write("\r\n\r\n\t\t\t");
							pc.outputStart();
							try {
								// Deducts the collapse cost from the current player's credit
								// column, keyed by session.USERID, through the datasource held in
								// page variable DS. The query is unnamed, so no result is kept.
								lucee.runtime.tag.Query query6 = (lucee.runtime.tag.Query)((lucee.runtime.PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_ec_col_find.cfm:46");
								try {
									query6.hasBody(true);
									query6.setDatasource(pc.us().get(keys[17]));
									int query6start = query6.doStartTag();
									if(query6start != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
										pc.initBody(query6,query6start);
										try {
											do {
												pc.write("\r\n\t\t\tupdate `user` set credit=credit-");
												pc.writePSQ(lucee.runtime.op.Caster.toString(pc.us().get(keys[15])));
												pc.write(" where id=");
												pc.writePSQ(lucee.runtime.op.Caster.toString(pc.sessionScope().get(keys[1])));
												pc.write("\r\n\t\t\t");
											} while (query6.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
										}
										catch(Throwable t){
											// Errors while building the statement body go to the
											// query tag's doCatch; the statement itself runs when
											// doEndTag is called.
											query6.doCatch(t);
										}
										finally {
											if(query6start != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
												pc.popBody();
											query6.doFinally();
										}
									}
									if(query6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
										throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
								}finally {
									((lucee.runtime.PageContextImpl)pc).reuse(query6);
								}
							}
							finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t");
							// The session copy of CREDIT is lowered by the same amount so it
							// matches the updated row.
							pc.sessionScope().set(keys[18],(lucee.runtime.op.Operator.minusRef(pc.sessionScope().get(keys[18]),pc.us().get(keys[15]))));
							pc.write("\r\n\t\t");
						}
						else if(lucee.runtime.op.Operator.compare(pc.us().get(keys[14]),2D)==0) {
							pc.write("\r\n\t\t\t");
							// Spore loss is uniform between 1000 and 20000 food and is applied to
							// the food column and session.FOOD in the same way as the collapse
							// cost.
							pc.us().set(keys[15], lucee.runtime.op.Caster.toRef(lucee.runtime.functions.math.RandRange.call(pc ,1000D,20000D)));
							pc.write("\r\n\t\t\t");
							pc.us().set(keys[16], "Mysterious spores was released from the dig site !<br>"+lucee.runtime.functions.displayFormatting.NumberFormat.call(pc ,pc.us().get(keys[15]),"_,_,_,_,_,_,_,_,_,_")+" food was destroyed !");
							pc.write("\r\n\r\n\t\t\t");
							pc.outputStart();
							try {
								lucee.runtime.tag.Query query12 = (lucee.runtime.tag.Query)((lucee.runtime.PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_ec_col_find.cfm:54");
								try {
									query12.hasBody(true);
									query12.setDatasource(pc.us().get(keys[17]));
									int query12start = query12.doStartTag();
									if(query12start != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
										pc.initBody(query12,query12start);
										try {
											do {
												pc.write("\r\n\t\t\tupdate `user` set food=food-");
												pc.writePSQ(lucee.runtime.op.Caster.toString(pc.us().get(keys[15])));
												pc.write(" where id=");
												pc.writePSQ(lucee.runtime.op.Caster.toString(pc.sessionScope().get(keys[1])));
												pc.write("\r\n\t\t\t");
											} while (query12.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
										}
										catch(Throwable t){
											query12.doCatch(t);
										}
										finally {
											if(query12start != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
												pc.popBody();
											query12.doFinally();
										}
									}
									if(query12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
										throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
								}finally {
									((lucee.runtime.PageContextImpl)pc).reuse(query12);
								}
							}
							finally {
								pc.outputEnd();
							}
							pc.write("\r\n\t\t\t");
							pc.sessionScope().set(keys[19],(lucee.runtime.op.Operator.minusRef(pc.sessionScope().get(keys[19]),pc.us().get(keys[15]))));
							pc.write("\r\n\r\n\t\t");
						}
						else {
							pc.write("\r\n\t\t");
							// GOODTEXT collects found good ids as a plain comma list for the
							// queries and the report. GOODCHECK wraps each id in commas so a
							// containment test matches whole ids only: ",12," is not found inside
							// ",112,".
							pc.us().set(keys[20], "");
							pc.us().set(keys[21], "");
							pc.write("\r\n\r\n\t\t");
							pc.write("\r\n\t\t");
							// TEMPD is the upper bound of each roll; a lower bound raises the chance of a find
							pc.us().set(keys[22], lucee.runtime.op.Caster.toDouble(1000D));
							pc.write("\r\n\t\t");
							// Read-only lock on the application's "_overmind" name while checking
							// application.uw<SERVER>_userid. OVERMINDFLAG becomes 1 only when that
							// entry exists and is non-empty, and a 1 later multiplies the bound by
							// 1.5.
							lucee.runtime.tag.Lock cftag19 = (lucee.runtime.tag.Lock)((lucee.runtime.PageContextImpl)pc).use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/f_ec_col_find.cfm:64");
							try {
								cftag19.setName(lucee.runtime.op.Caster.toString(pc.applicationScope().get(keys[0]))+"_overmind");
								cftag19.setType("ReadOnly");
								cftag19.setTimeout("20");
								cftag19.setId("24242");
								int cftag19start = cftag19.doStartTag();
								if(cftag19start != javax.servlet.jsp.tagext.Tag.SKIP_BODY){
									pc.initBody(cftag19,cftag19start);
									try {
										do {
											pc.write("\r\n\t\t\t");
											if(lucee.runtime.functions.decision.IsDefined.call(pc ,"application.uw"+lucee.runtime.op.Caster.toString(pc.sessionScope().get(keys[11]))+"_userid") && lucee.runtime.op.Operator.compare(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc ,new Object[]{"application.uw"+lucee.runtime.op.Caster.toString(pc.sessionScope().get(keys[11]))+"_userid"}),"")!=0) {
												pc.write("\r\n\t\t\t\t");
												pc.us().set(keys[23], lucee.commons.color.ConstantsDouble._1);
												pc.write("\r\n\t\t\t");
											}
											else {
												pc.write("\r\n\t\t\t\t");
												pc.us().set(keys[23], lucee.commons.color.ConstantsDouble._0);
												pc.write("\r\n\t\t\t");
											}
											pc.write("\r\n\t\t");
										} while (cftag19.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
									}
									catch(Throwable t){
										cftag19.doCatch(t);
									}
									finally {
										if(cftag19start != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
											pc.popBody();
										cftag19.doFinally();
									}
								}
								if(cftag19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
									throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
							}finally {
								((lucee.runtime.PageContextImpl)pc).reuse(cftag19);
							}
							pc.write("\r\n\t\t");
							// Only servers whose application SERVER_TYPE is "GC" apply planet
							// rates. A url TID with a non-blank referer is stored in the session
							// first, so in that case the rate always comes from the planet type. A
							// missing or mismatching session TID gives 1.5 instead. Without a url
							// TID the bound is multiplied by 3.4.
							if(lucee.runtime.op.Operator.compare(pc.applicationScope().get(keys[24]),"GC")==0) {
								pc.write("\r\n\t\t\t");
								if(lucee.runtime.functions.other.ParameterExists.call(pc ,"url.TID")) {
									pc.write("\r\n\t\t\t\t");
									if(lucee.runtime.op.Operator.compare(lucee.runtime.functions.string.Trim.call(pc ,lucee.runtime.op.Caster.toString(pc.cgiScope().get(keys[25]))),"")!=0){
										pc.sessionScope().set(keys[26], pc.urlScope().get(keys[27]));
									}
									pc.write("\r\n\r\n\t\t\t\t");
									if(lucee.runtime.op.Operator.compare(lucee.runtime.functions.other.ParameterExists.call(pc ,"session.COL_FIND_TID"),"NO")==0){
										pc.us().set(keys[22], lucee.runtime.op.Operator.multiplyRef(pc.us().get(keys[22]),lucee.commons.color.ConstantsDouble._1_5));
										pc.write("\r\n\t\t\t\t");
									}
									else if(lucee.runtime.op.Operator.compare(pc.urlScope().get(keys[27]),pc.sessionScope().get(keys[26]))==0) {
										// The digrate key is built from the raw url TID; for
										// example, TID 4 reads application planettype_4_digrate. A
										// rate above 1 widens the bound and so lowers the chance
										// of a find.
										pc.us().set(keys[22], lucee.runtime.op.Operator.multiplyRef(pc.us().get(keys[22]),pc.applicationScope().get(lucee.runtime.type.KeyImpl.init("planettype_"+lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[27]))+"_digrate"))));
										pc.write("\r\n\t\t\t\t");
									}
									else {
										pc.us().set(keys[22], lucee.runtime.op.Operator.multiplyRef(pc.us().get(keys[22]),lucee.commons.color.ConstantsDouble._1_5));
										pc.write("\r\n\t\t\t\t");
									}
									pc.write("\r\n\t\t\t");
								}
								else {
									pc.us().set(keys[22], lucee.runtime.op.Operator.multiplyRef(pc.us().get(keys[22]),lucee.commons.color.ConstantsDouble._3_4));
									pc.write("\r\n\t\t\t");
								}
								pc.write("\r\n\t\t");
							}
							pc.write("\r\n\t\t");
							// A session CREDIT below 50000 triples the bound, which cuts the
							// per-roll find chance to about a third.
							if(lucee.runtime.op.Operator.compare(pc.sessionScope().get(keys[18]),50000D)<0) {
								pc.us().set(keys[22], lucee.runtime.op.Operator.multiplyRef(pc.us().get(keys[22]),lucee.commons.color.ConstantsDouble._3));
							}
							pc.write("\r\n\t\t");
							// Race 1, 2 and 3 scale the bound by 0.8, 1.15 and 1.25; any other
							// race value leaves it unchanged.
							if(lucee.runtime.op.Operator.compare(pc.sessionScope().get(keys[28]),1D)==0) {
								pc.us().set(keys[22], lucee.runtime.op.Operator.multiplyRef(pc.us().get(keys[22]),lucee.commons.color.ConstantsDouble._0_8));
								pc.write("\r\n\t\t");
							}
							else if(lucee.runtime.op.Operator.compare(pc.sessionScope().get(keys[28]),2D)==0) {
								pc.us().set(keys[22], lucee.runtime.op.Operator.multiplyRef(pc.us().get(keys[22]),lucee.runtime.op.Caster.toDouble(1.15D)));
								pc.write("\r\n\t\t");
							}
							else if(lucee.runtime.op.Operator.compare(pc.sessionScope().get(keys[28]),3D)==0) {
								pc.us().set(keys[22], lucee.runtime.op.Operator.multiplyRef(pc.us().get(keys[22]),lucee.runtime.op.Caster.toDouble(1.25D)));
								pc.write("\r\n\t\t");
							}
							pc.write("\r\n\t\t");
							// TEMPTIME is the current time formatted with the HHMM mask and
							// compared as a number against the windows below.
							pc.us().set(keys[29], lucee.runtime.functions.displayFormatting.TimeFormat.call(pc ,lucee.runtime.functions.dateTime.Now.call(pc),"HHMM"));
							pc.write("\r\n\t\t");
							if(true) {
								// Baseline applied before the time windows: the bound grows by 1.3
								// and the thresholds are 2, 6 and 80. A roll of 1 or 2 is tier 3,
								// 3 to 6 is tier 2, and 7 to 80 is tier 1. The 2230 to 2300 window
								// and the final else keep these thresholds; every other window
								// replaces them.
								pc.us().set(keys[22], lucee.runtime.op.Operator.multiplyRef(pc.us().get(keys[22]),lucee.commons.color.ConstantsDouble._1_3));
								pc.us().set(keys[30], lucee.commons.color.ConstantsDouble._2);
								pc.us().set(keys[31], lucee.commons.color.ConstantsDouble._6);
								pc.us().set(keys[32], lucee.commons.color.ConstantsDouble._80);
							}
							pc.write("\r\n\t\t");
							// time-of-day windows (HHMM, server time) change the roll bound and the rarity thresholds
							if((lucee.runtime.op.Operator.compare(pc.us().get(keys[29]),2230D)>0 && lucee.runtime.op.Operator.compare(pc.us().get(keys[29]),2300D)<0) ) {
								pc.us().set(keys[22], lucee.runtime.op.Operator.multiplyRef(pc.us().get(keys[22]),lucee.commons.color.ConstantsDouble._2));
								pc.write("\r\n\t\t");
							}
							else if((lucee.runtime.op.Operator.compare(pc.us().get(keys[29]),2300D)>0 && lucee.runtime.op.Operator.compare(pc.us().get(keys[29]),2500D)<0) ) {
								// The 2300 to 2500 window grows the bound by a further 1.3, makes
								// a roll of 1 tier 3 and 2 to 3 tier 2, and widens tier 1 to 100.
								if(true) {
									pc.us().set(keys[22], lucee.runtime.op.Operator.multiplyRef(pc.us().get(keys[22]),lucee.commons.color.ConstantsDouble._1_3));
									pc.us().set(keys[30], lucee.commons.color.ConstantsDouble._1);
									pc.us().set(keys[31], lucee.commons.color.ConstantsDouble._3);
									pc.us().set(keys[32], lucee.commons.color.ConstantsDouble._100);
								}
								pc.write("\r\n\t\t");
							}
							else if((lucee.runtime.op.Operator.compare(pc.us().get(keys[29]),0D)>0 && lucee.runtime.op.Operator.compare(pc.us().get(keys[29]),300D)<0) ) {
								// After 0 and before 300 the bound grows by 1.5 and tier 1 widens
								// to 200.
								if(true) {
									pc.us().set(keys[22], lucee.runtime.op.Operator.multiplyRef(pc.us().get(keys[22]),lucee.commons.color.ConstantsDouble._1_5));
									pc.us().set(keys[30], lucee.commons.color.ConstantsDouble._1);
									pc.us().set(keys[31], lucee.commons.color.ConstantsDouble._3);
									pc.us().set(keys[32], lucee.runtime.op.Caster.toDouble(200D));
								}
								pc.write("\r\n\t\t");
							}
							else if((lucee.runtime.op.Operator.compare(pc.us().get(keys[29]),500D)>0 && lucee.runtime.op.Operator.compare(pc.us().get(keys[29]),800D)<0) ) {
								// Between 500 and 800 the bound grows by 1.2 and tier 1 reaches
								// 250.
								if(true) {
									pc.us().set(keys[22], lucee.runtime.op.Operator.multiplyRef(pc.us().get(keys[22]),lucee.commons.color.ConstantsDouble._1_2));
									pc.us().set(keys[30], lucee.commons.color.ConstantsDouble._1);
									pc.us().set(keys[31], lucee.commons.color.ConstantsDouble._3);
									pc.us().set(keys[32], lucee.runtime.op.Caster.toDouble(250D));
								}
								pc.write("\r\n\t\t");
							}
							else if((lucee.runtime.op.Operator.compare(pc.us().get(keys[29]),1545D)>0 && lucee.runtime.op.Operator.compare(pc.us().get(keys[29]),1615D)<0) ) {
								// Between 1545 and 1615 the bound shrinks by 0.8 and tier 1 widens
								// to 1500, the most generous common-tier setting here.
								if(true) {
									pc.us().set(keys[22], lucee.runtime.op.Operator.multiplyRef(pc.us().get(keys[22]),lucee.commons.color.ConstantsDouble._0_8));
									pc.us().set(keys[30], lucee.commons.color.ConstantsDouble._1);
									pc.us().set(keys[31], lucee.commons.color.ConstantsDouble._3);
									pc.us().set(keys[32], lucee.runtime.op.Caster.toDouble(1500D));
								}
								pc.write("\r\n\t\t");
							}
							else if((lucee.runtime.op.Operator.compare(pc.us().get(keys[29]),1630D)>0 && lucee.runtime.op.Operator.compare(pc.us().get(keys[29]),1700D)<0) ) {
								// Between 1630 and 1700 the bound shrinks by 0.7, and rolls from 2
								// to 53 give tier 2 goods.
								if(true) {
									pc.us().set(keys[22], lucee.runtime.op.Operator.multiplyRef(pc.us().get(keys[22]),lucee.commons.color.ConstantsDouble._0_7));
									pc.us().set(keys[30], lucee.commons.color.ConstantsDouble._1);
									pc.us().set(keys[31], lucee.commons.color.ConstantsDouble._53);
									pc.us().set(keys[32], lucee.runtime.op.Caster.toDouble(1600D));
								}
								pc.write("\r\n\t\t");
							}
							else if((lucee.runtime.op.Operator.compare(pc.us().get(keys[29]),1830D)>0 && lucee.runtime.op.Operator.compare(pc.us().get(keys[29]),1900D)<0) ) {
								// Between 1830 and 1900 the bound grows by 2.5 and tier 3 becomes
								// the common outcome: rolls up to 200 are tier 3, 201 to 203 tier
								// 2, and only 204 is tier 1.
								if(true) {
									pc.us().set(keys[22], lucee.runtime.op.Operator.multiplyRef(pc.us().get(keys[22]),lucee.commons.color.ConstantsDouble._2_5));
									pc.us().set(keys[30], lucee.runtime.op.Caster.toDouble(200D));
									pc.us().set(keys[31], lucee.runtime.op.Caster.toDouble(203D));
									pc.us().set(keys[32], lucee.runtime.op.Caster.toDouble(204D));
								}
								pc.write("\r\n\t\t");
							}
							else if((lucee.runtime.op.Operator.compare(pc.us().get(keys[29]),2030D)>0 && lucee.runtime.op.Operator.compare(pc.us().get(keys[29]),2100D)<0) ) {
								// Between 2030 and 2100 the bound grows by 2.5; a roll of 1 is
								// tier 3, 2 to 501 tier 2, and 502 tier 1.
								if(true) {
									pc.us().set(keys[22], lucee.runtime.op.Operator.multiplyRef(pc.us().get(keys[22]),lucee.commons.color.ConstantsDouble._2_5));
									pc.us().set(keys[30], lucee.commons.color.ConstantsDouble._1);
									pc.us().set(keys[31], lucee.runtime.op.Caster.toDouble(501D));
									pc.us().set(keys[32], lucee.runtime.op.Caster.toDouble(502D));
								}
								pc.write("\r\n\t\t");
							}
							else if((lucee.runtime.op.Operator.compare(pc.us().get(keys[29]),1400D)>0 && lucee.runtime.op.Operator.compare(pc.us().get(keys[29]),2200D)<0) ) {
								// The broad 1400 to 2200 window is tested after the narrower
								// afternoon and evening windows inside it, so it applies only
								// outside them. Moving it earlier would shadow those windows.
								if(true) {
									pc.us().set(keys[22], lucee.runtime.op.Operator.multiplyRef(pc.us().get(keys[22]),lucee.commons.color.ConstantsDouble._0_9));
									pc.us().set(keys[30], lucee.commons.color.ConstantsDouble._1);
									pc.us().set(keys[31], lucee.commons.color.ConstantsDouble._3);
									pc.us().set(keys[32], lucee.runtime.op.Caster.toDouble(1600D));
								}
								pc.write("\r\n\t\t");
							}
							else {
								// Times in no window triple the bound and keep the baseline
								// thresholds.
								pc.us().set(keys[22], lucee.runtime.op.Operator.multiplyRef(pc.us().get(keys[22]),lucee.commons.color.ConstantsDouble._3));
								pc.write("\r\n\t\t");
							}
							pc.write("\r\n\r\n\t\t");
							// DayOfWeek counts Sunday as 1 and Saturday as 7, so Sunday shrinks
							// the bound by 0.8 and Saturday by 0.9.
							if(lucee.runtime.op.Operator.compare(lucee.runtime.functions.dateTime.DayOfWeek.call(pc ,lucee.runtime.functions.dateTime.Now.call(pc)),1D)==0) {
								pc.us().set(keys[22], lucee.runtime.op.Operator.multiplyRef(pc.us().get(keys[22]),lucee.commons.color.ConstantsDouble._0_8));
								pc.write("\r\n\t\t");
							}
							else if(lucee.runtime.op.Operator.compare(lucee.runtime.functions.dateTime.DayOfWeek.call(pc ,lucee.runtime.functions.dateTime.Now.call(pc)),7D)==0) {
								pc.us().set(keys[22], lucee.runtime.op.Operator.multiplyRef(pc.us().get(keys[22]),lucee.commons.color.ConstantsDouble._0_9));
							}
							pc.write("\r\n\r\n\t\t");
							// Premium sessions get a 0.8 factor here on top of their shorter turn
							// interval.
							if(lucee.runtime.op.Operator.compare(pc.sessionScope().get(keys[9]),1D)==0) {
								pc.us().set(keys[22], lucee.runtime.op.Operator.multiplyRef(pc.us().get(keys[22]),lucee.commons.color.ConstantsDouble._0_8));
							}
							pc.write("\r\n\t\t");
							// FINDCOLFLAG works as a counter of boosted digs. While it is
							// positive, each post that reaches the dig halves the bound and uses
							// one, so a value of 3 boosts the next three digs.
							if(lucee.runtime.functions.other.ParameterExists.call(pc ,"session.FINDCOLFLAG")) {
								pc.write("\r\n\t\t\t");
								if(lucee.runtime.op.Operator.compare(pc.sessionScope().get(keys[33]),0D)>0) {
									pc.write("\r\n\t\t\t\t");
									pc.us().set(keys[22], lucee.runtime.op.Operator.multiplyRef(pc.us().get(keys[22]),lucee.commons.color.ConstantsDouble._0_5));
									pc.write("\r\n\t\t\t\t");
									pc.sessionScope().set(keys[33],(lucee.runtime.op.Operator.minusRef(pc.sessionScope().get(keys[33]),lucee.commons.color.ConstantsDouble._1)));
									pc.write("\r\n\t\t\t");
								}
								pc.write("\r\n\t\t");
							}
							pc.write("\r\n\t\t");
							// OVERMINDFLAG from the lock above widens the bound by 1.5 when the
							// server's uw user id is set.
							if(lucee.runtime.op.Operator.compare(pc.us().get(keys[23]),1D)==0) {
								pc.us().set(keys[22], lucee.runtime.op.Operator.multiplyRef(pc.us().get(keys[22]),lucee.commons.color.ConstantsDouble._1_5));
							}
							pc.write("\r\n\r\n\t\t");
							pc.write("\r\n\t\t");
							// one roll per turn spent
							double from=1D;
							// Example on a non-GC server: TEMPTIME 1000 on a Tuesday, race 1,
							// credit of 50000 or more, not premium, no boost. That gives 1000 x
							// 0.8 x 1.3 x 3 = 3120, so each roll has 80 chances in 3120, about
							// 2.6%, of finding a good.
							double endNumber=lucee.runtime.op.Caster.toDoubleValue((pc.formScope().get(keys[5])));
							double step=1D;
							boolean oriEnd=step>0D;
							if(step!=0D) {
								lucee.runtime.type.ref.VariableReference varRef=lucee.runtime.interpreter.VariableInterpreter.getVariableReference(pc,"i");
								varRef.set(from);
								double current=from;
								// Runs from 1 to the possibly lowered form.TURN inclusive,
								// mirroring the counter into variable i. A fractional request such
								// as 2.5 runs twice, because the loop stops once the counter
								// exceeds the end.
								while(oriEnd?!(current>endNumber):current>=endNumber) {
									pc.write("\r\n\t\t\t");
									// TEMPR is drawn fresh for every turn, from 1 up to the scaled
									// TEMPD.
									pc.us().set(keys[34], lucee.runtime.op.Caster.toRef(lucee.runtime.functions.math.RandRange.call(pc ,1D,lucee.runtime.op.Caster.toDoubleValue(pc.us().get(keys[22])))));
									pc.write("\r\n\t\t\t");
									pc.us().set(keys[35], lucee.commons.color.ConstantsDouble._0);
									pc.write("\r\n\t\t\t");
									// Thresholds are tested from the rarest tier down. TEMPHARD
									// stays 0 for rolls above HARDRATIO1, meaning that turn found
									// nothing.
									if(lucee.runtime.op.Operator.compare(pc.us().get(keys[34]),pc.us().get(keys[30])) <= 0) {
										pc.us().set(keys[35], lucee.commons.color.ConstantsDouble._3);
										pc.write("\r\n\t\t\t");
									}
									else if(lucee.runtime.op.Operator.compare(pc.us().get(keys[34]),pc.us().get(keys[31])) <= 0) {
										pc.us().set(keys[35], lucee.commons.color.ConstantsDouble._2);
										pc.write("\r\n\t\t\t");
									}
									else if(lucee.runtime.op.Operator.compare(pc.us().get(keys[34]),pc.us().get(keys[32])) <= 0) {
										pc.us().set(keys[35], lucee.commons.color.ConstantsDouble._1);
										pc.write("\r\n\t\t\t");
									}
									pc.write("\r\n\r\n\t\t\t");
									if(lucee.runtime.op.Operator.compare(pc.us().get(keys[35]),0D)>0) {
										pc.write("\r\n\t\t\t\t");
										// Draws a random index into the tier's table, sized by
										// application.s_getvalue_good_hard<tier>_total, then reads
										// the good id stored at that index. TEMP1 is reused as the
										// index here.
										pc.us().set(keys[15], lucee.runtime.op.Caster.toRef(lucee.runtime.functions.math.RandRange.call(pc ,1D,lucee.runtime.op.Caster.toDoubleValue(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc ,new Object[]{"application.s_getvalue_good_hard"+lucee.runtime.op.Caster.toString(pc.us().get(keys[35]))+"_total"})))));
										pc.write("\r\n\t\t\t\t");
										pc.us().set(keys[36], lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc ,new Object[]{"application.s_getvalue_good_hard"+lucee.runtime.op.Caster.toString(pc.us().get(keys[35]))+"_"+lucee.runtime.op.Caster.toString(pc.us().get(keys[15]))}));
										pc.write("\r\n\t\t\t\t");
										// Ids already found in this dig are skipped, so each good
										// is counted and reported at most once per post however
										// many turns land on it.
										if((lucee.runtime.op.Operator.ct(pc.us().get(keys[21]),","+lucee.runtime.op.Caster.toString(pc.us().get(keys[36]))+","))) {
											pc.write("\r\n\t\t\t\t");
										}
										else {
											pc.write("\r\n\t\t\t\t\t");
											pc.us().set(keys[21], lucee.runtime.op.Caster.toString(pc.us().get(keys[21]))+(","+lucee.runtime.op.Caster.toString(pc.us().get(keys[36]))+","));
											pc.write("\r\n\t\t\t\t\t");
											// The first id is added without a leading comma and
											// later ones with one, so GOODTEXT reads like 5,12.
											if(lucee.runtime.op.Operator.compare(pc.us().get(keys[20]),"")==0)  {
												pc.write("\r\n\t\t\t\t\t\t");
												pc.us().set(keys[20], lucee.runtime.op.Caster.toString(pc.us().get(keys[20]))+(lucee.runtime.op.Caster.toString(pc.us().get(keys[36]))));
												pc.write("\r\n\t\t\t\t\t");
											}
											else {
												pc.write("\r\n\t\t\t\t\t\t");
												pc.us().set(keys[20], lucee.runtime.op.Caster.toString(pc.us().get(keys[20]))+(","+lucee.runtime.op.Caster.toString(pc.us().get(keys[36]))));
												pc.write("\r\n\t\t\t\t\t");
											}
											pc.write("\r\n\t\t\t\t");
										}
										pc.write("\r\n\t\t\t");
									}
									pc.write("\r\n\t\t");
									varRef.set(current+=step);
								}
							}
							pc.write("\r\n\t\t");
							// An empty GOODTEXT means no roll found a new good, so no database
							// work is done.
							if(lucee.runtime.op.Operator.compare(pc.us().get(keys[20]),"")==0) {
								pc.outputStart();
								try {
									pc.write("<b>Nothing found !</b><br>&nbsp;<br>");
								}
								finally {
									pc.outputEnd();
								}
								pc.write("\r\n\t\t");
							}
							else {
								pc.write("\r\n\t\t");
								pc.outputStart();
								try {
									// getgood reads server and the count column g<id> of each
									// found good from the player's user_good row. Starting the
									// column list with server lets every good add its column
									// behind a leading comma.
									lucee.runtime.tag.Query query68 = (lucee.runtime.tag.Query)((lucee.runtime.PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_ec_col_find.cfm:138");
									try {
										query68.hasBody(true);
										query68.setDatasource(pc.us().get(keys[17]));
										query68.setName("getgood");
										int query68start = query68.doStartTag();
										if(query68start != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
											pc.initBody(query68,query68start);
											try {
												do {
													pc.write("\r\n\t\tselect server");
													// The list is split with empty items removed, and
													// each id is placed in variable i before it is
													// written, because the column name is read back
													// through that variable.
													lucee.runtime.type.Array goodIds=lucee.runtime.type.util.ListUtil.listToArrayRemoveEmpty((lucee.runtime.op.Caster.toString(pc.us().get(keys[20]))),",");
													int goodIdCount=goodIds.size();
													lucee.runtime.type.ref.VariableReference varRef=lucee.runtime.interpreter.VariableInterpreter.getVariableReference(pc,"i");
													for(int goodIndex=1;goodIndex<=goodIdCount;goodIndex++) {
														varRef.set(pc,goodIds.getE(goodIndex));
														pc.write(",g");
														pc.writePSQ(lucee.runtime.op.Caster.toString(pc.us().get(lucee.runtime.type.util.KeyConstants._I)));
													}
													pc.write(" from user_good where id=");
													pc.writePSQ(lucee.runtime.op.Caster.toString(pc.sessionScope().get(keys[1])));
													pc.write("\r\n\t\t");
												} while (query68.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
											}
											catch(Throwable t){
												query68.doCatch(t);
											}
											finally {
												if(query68start != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
													pc.popBody();
												query68.doFinally();
											}
										}
										if(query68.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
											throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									}finally {
										((lucee.runtime.PageContextImpl)pc).reuse(query68);
									}
								}
								finally {
									pc.outputEnd();
								}
								pc.write("\r\n\t\t");
								pc.outputStart();
								try {
									lucee.runtime.tag.Query query73 = (lucee.runtime.tag.Query)((lucee.runtime.PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_ec_col_find.cfm:141");
									try {
										query73.hasBody(true);
										query73.setDatasource(pc.us().get(keys[17]));
										int query73start = query73.doStartTag();
										if(query73start != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
											pc.initBody(query73,query73start);
											try {
												do {
													// server=server assigns a column to itself, so every
													// later column can start with a comma. It also keeps
													// the statement valid when no column qualifies for
													// an update.
													pc.write("\r\n\t\tupdate user_good set server=server");
													lucee.runtime.type.Array goodIds=lucee.runtime.type.util.ListUtil.listToArrayRemoveEmpty((lucee.runtime.op.Caster.toString(pc.us().get(keys[20]))),",");
													int goodIdCount=goodIds.size();
													lucee.runtime.type.ref.VariableReference varRef=lucee.runtime.interpreter.VariableInterpreter.getVariableReference(pc,"i");
													for(int goodIndex=1;goodIndex<=goodIdCount;goodIndex++) {
														varRef.set(pc,goodIds.getE(goodIndex));
														// The new count is the getgood column plus one;
														// Evaluate reads the first row of getgood by column
														// name, for example getgood.g12.
														pc.us().set(keys[15], lucee.runtime.op.Operator.plusRef(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc ,new Object[]{"getgood.g"+lucee.runtime.op.Caster.toString(pc.us().get(lucee.runtime.type.util.KeyConstants._I))}),lucee.commons.color.ConstantsDouble._1));
														// counts are capped below 255
														if(lucee.runtime.op.Operator.compare(pc.us().get(keys[15]),255D)<0) {
															pc.write(",g");
															pc.writePSQ(lucee.runtime.op.Caster.toString(pc.us().get(lucee.runtime.type.util.KeyConstants._I)));
															pc.write("=");
															pc.writePSQ(lucee.runtime.op.Caster.toString(pc.us().get(keys[15])));
														}
													}
													pc.write(" where id=");
													pc.writePSQ(lucee.runtime.op.Caster.toString(pc.sessionScope().get(keys[1])));
													pc.write("\r\n\t\t");
												} while (query73.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
											}
											catch(Throwable t){
												query73.doCatch(t);
											}
											finally {
												if(query73start != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
													pc.popBody();
												query73.doFinally();
											}
										}
										if(query73.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
											throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									}finally {
										((lucee.runtime.PageContextImpl)pc).reuse(query73);
									}
								}
								finally {
									pc.outputEnd();
								}
								pc.write("\r\n\r\n\t\t");
								pc.outputStart();
								try {
									// The report loops over the same ids and prints each good's
									// name and value entries from the application. It lists every
									// new find, even one whose count the cap left unchanged.
									lucee.runtime.type.Array goodIds=lucee.runtime.type.util.ListUtil.listToArrayRemoveEmpty((lucee.runtime.op.Caster.toString(pc.us().get(keys[20]))),",");
									int goodIdCount=goodIds.size();
									lucee.runtime.type.ref.VariableReference varRef=lucee.runtime.interpreter.VariableInterpreter.getVariableReference(pc,"i");
									for(int goodIndex=1;goodIndex<=goodIdCount;goodIndex++) {
										varRef.set(pc,goodIds.getE(goodIndex));
										pc.write("Found ");
										pc.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc ,new Object[]{"application.s_getvalue_good_"+lucee.runtime.op.Caster.toString(pc.us().get(lucee.runtime.type.util.KeyConstants._I))+"_name"})));
										pc.write(" (");
										pc.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc ,new Object[]{"application.s_getvalue_good_"+lucee.runtime.op.Caster.toString(pc.us().get(lucee.runtime.type.util.KeyConstants._I))+"_value"})));
										pc.write(")<br>");
									}
									pc.write("&nbsp;<br>");
								}
								finally {
									pc.outputEnd();
								}
							}
							pc.write("\r\n\t\t");
						}
						pc.write("\r\n\t\t");
						// On this page TEMPS_MSG is assigned only by the collapse and spore
						// branches, so the notice follows a mishap; ParameterExists would also
						// find it in any other scope.
						if(lucee.runtime.functions.other.ParameterExists.call(pc ,"TEMPS_MSG")) {
							pc.outputStart();
							try {
								pc.write("<b>");
								pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[16])));
								pc.write("</b><br>&nbsp;<br>");
							}
							finally {
								pc.outputEnd();
							}
						}
						pc.write("\r\n\t\t");
						// After any positive request, s_endturn.cfm runs as a custom tag with
						// endturn set to the turn count actually spent, whether the turns went to
						// a dig or a mishap.
						lucee.runtime.tag.Module cftag88 = (lucee.runtime.tag.Module)((lucee.runtime.PageContextImpl)pc).use("lucee.runtime.tag.Module","cfmodule",1,"/var/www/html/ucc/f_ec_col_find.cfm:148");
						try {
							cftag88.hasBody(false);
							cftag88.setDynamicAttribute(null, lucee.runtime.type.util.KeyConstants._template,"s_endturn.cfm");
							cftag88.setDynamicAttribute(null, keys[37],pc.formScope().get(keys[5]));
							cftag88.doStartTag();
							if(cftag88.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
								throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}finally {
							((lucee.runtime.PageContextImpl)pc).reuse(cftag88);
						}
						pc.write("\r\n\t");
					}
					pc.write("\r\n\t");
				}
				pc.write("\r\n");
			}
			pc.write("\r\n\r\n");
			pc.outputStart();
			try {
				pc.write("\r\n\r\n");
				if(true) {
					// New values on every render: the button labels, plus random names for the
					// script function and the submit button. Each name is a random number
					// Base64-encoded with the '=' padding stripped.
					pc.us().set(keys[38], " Perform Dig ");
					pc.us().set(keys[39], "     Wait!      ");
					pc.us().set(keys[40], lucee.runtime.op.Caster.toRef(lucee.runtime.functions.math.RandRange.call(pc ,1D,99999999D)));
					pc.us().set(keys[41], lucee.runtime.functions.string.Replace.call(pc ,lucee.runtime.functions.string.ToBase64.call(pc ,lucee.runtime.op.Caster.toRef(lucee.runtime.functions.math.RandRange.call(pc ,10000D,99999999D))),"=","","ALL"));
					pc.us().set(keys[42], lucee.runtime.functions.string.Replace.call(pc ,lucee.runtime.functions.string.ToBase64.call(pc ,lucee.runtime.op.Caster.toRef(lucee.runtime.functions.math.RandRange.call(pc ,10000D,99999999D))),"=","","ALL"));
				}
				// The generated handler submits the form only while the button still shows the dig
				// label, then switches to the wait label, so a second click does not submit again.
				pc.write("\r\n<script language=\"javascript\"> function ");
				pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[41])));
				pc.write("(obj) { if(obj.value == \"");
				pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[38])));
				pc.write("\") obj.form.submit(); obj.value = \"");
				pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[39])));
				pc.write("\"; } </Script>\r\n\r\n<br>");
				pc.us().set(keys[43], lucee.runtime.op.Caster.toDouble(99999999999999D));
				if(lucee.runtime.op.Operator.compare(pc.us().get(keys[43]),1D)==0) {
					pc.write("<img scr=i/w/sp_.gif height=8><br><br>");
				}
				// The form posts back to i.cfm with the current RANURL value, HTML-escaped, placed
				// ahead of f=ec_col_find.
				pc.write("\r\n<table cellspacing=0 cellpadding=0 border=0 class=table_back><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n<tr class=table_row1><form action=i.cfm?");
				pc.write(lucee.runtime.functions.displayFormatting.HTMLEditFormat.call(pc ,lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[44]))));
				pc.write("f=ec_col_find");
				// Colony and target ids are carried over only when url.COLID is present and the
				// referer is non-blank; both are URL-encoded.
				if(lucee.runtime.functions.other.ParameterExists.call(pc ,"url.COLID") && lucee.runtime.op.Operator.compare(lucee.runtime.functions.string.Trim.call(pc ,lucee.runtime.op.Caster.toString(pc.cgiScope().get(keys[25]))),"")!=0) {
					pc.write("&colid=");
					pc.write(lucee.runtime.functions.other.URLEncodedFormat.call(pc ,lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[45]))));
					pc.write("&tid=");
					pc.write(lucee.runtime.functions.other.URLEncodedFormat.call(pc ,lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[27]))));
				}
				pc.write(" method=post><td> &nbsp; Turns to spend on digging activities ");
				if(lucee.runtime.op.Operator.compare(pc.us().get(keys[43]),1D)==0) {
					pc.write("<a href=.></a>");
				}
				else if(lucee.runtime.op.Operator.compare(pc.us().get(keys[43]),2D)==0) {
					pc.write("<a href=.></a><a href=.></a>");
				}
				pc.write("&nbsp; </td><td><input type=text name=turn value=\"");
				// The turn box is refilled with the last posted count, HTML-escaped, or defaults
				// to 9; maxlength 1 limits typed input in the browser to one character.
				if(lucee.runtime.functions.other.ParameterExists.call(pc ,"form.TURN")) {
					pc.write(lucee.runtime.functions.displayFormatting.HTMLEditFormat.call(pc ,lucee.runtime.op.Caster.toString(pc.formScope().get(keys[5]))));
				}
				else {
					pc.write("9");
				}
				pc.write("\" maxlength=1 size=3></td><td><input type=button value=\"");
				pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[38])));
				pc.write("\" name=");
				pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[42])));
				pc.write(" onclick=\"");
				pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[41])));
				pc.write("(");
				pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[42])));
				pc.write(");\"></td><input type=hidden name=buttoncheck value=\"");
				pc.write(lucee.runtime.functions.displayFormatting.HTMLEditFormat.call(pc ,lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[44]))));
				pc.write("\">");
				// The hidden field and session.BUTTONCHECK receive the same url.RANURL value. The
				// field is escaped only for output, so the browser posts back the raw value the
				// session holds. The token is stored after this request's check, so the check
				// always compares against the previous render.
				pc.sessionScope().set(keys[4],pc.urlScope().get(keys[44]));
				pc.write("</form></tr>\r\n</table></td></tr></table>");
				if(lucee.runtime.op.Operator.compare(pc.us().get(keys[43]),1D)==0) {
					pc.write("<a href=.></a>");
				}
				else if(lucee.runtime.op.Operator.compare(pc.us().get(keys[43]),2D)==0) {
					pc.write("<a href=.></a><a href=.></a>");
				}
				pc.write("\r\n<br><br>\r\n<table width=50% cellpadding=2 class=bodybox><tr><td class=smallfont>\r\n<font class=table_row0>Side effects ?</font><bR>\r\n- Performing dig has no effect on your planets.<bR>\r\n<br>\r\n<font class=table_row0>Things which effects the dig are:-</font><bR>\r\n- Time of day <font color=gray>(server time)</font><br>\r\n- Planetary upgrades & Planet type <font color=gray>(for GC game)</font><br>\r\n- Paid-Account has +20% chance of finding stuff<br>\r\n- Basically 101 other things from race\r\nhow long you have been digging\r\netc etc<br>\r\n</td></tr></table>\r\n");
			}
			finally {
				pc.outputEnd();
			}
			pc.write("\r\n");
		}
		pc.write("\r\n");
		return null;
	}
	/**
	 * No user-defined functions are registered, so there is nothing to dispatch and null is
	 * returned.
	 */
	public Object udfCall(lucee.runtime.PageContext pc , lucee.runtime.type.UDF udf, int udfIndex) throws Throwable{
		return null;
	}
	/**
	 * The page has no thread bodies, so there is nothing to run.
	 */
	public void threadCall(lucee.runtime.PageContext pc, int threadIndex) throws Throwable {
	}
	/**
	 * Returns the supplied default unchanged, since no function arguments exist to provide one.
	 */
	public Object udfDefaultValue(lucee.runtime.PageContext pc , int udfIndex, int argumentIndex, Object defaultValue){
		return defaultValue;
	}
	/**
	 * Interns every key name once per page instance. The array order is the index contract used
	 * throughout call; for example, index 5 is TURN and index 22 is TEMPD.
	 */
	private void initKeys() {
		this.keys = new lucee.runtime.type.Collection.Key[] {
		lucee.runtime.type.KeyImpl.intern("APPLICATIONNAME"),
		lucee.runtime.type.KeyImpl.intern("USERID"),
		lucee.runtime.type.KeyImpl.intern("SPAM_NEW"),
		lucee.runtime.type.KeyImpl.intern("CONFIRMFLAG"),
		lucee.runtime.type.KeyImpl.intern("BUTTONCHECK"),
		lucee.runtime.type.KeyImpl.intern("TURN"),
		lucee.runtime.type.KeyImpl.intern("TURN82736"),
		lucee.runtime.type.KeyImpl.intern("TEMPTICK"),
		lucee.runtime.type.KeyImpl.intern("TICK"),
		lucee.runtime.type.KeyImpl.intern("PREMIUMFLAG"),
		lucee.runtime.type.KeyImpl.intern("TEMPTURNMIN"),
		lucee.runtime.type.KeyImpl.intern("SERVER"),
		lucee.runtime.type.KeyImpl.intern("TEMPMAXTURN"),
		lucee.runtime.type.KeyImpl.intern("PAID_TURNMAX"),
		lucee.runtime.type.KeyImpl.intern("TEMPS"),
		lucee.runtime.type.KeyImpl.intern("TEMP1"),
		lucee.runtime.type.KeyImpl.intern("TEMPS_MSG"),
		lucee.runtime.type.KeyImpl.intern("DS"),
		lucee.runtime.type.KeyImpl.intern("CREDIT"),
		lucee.runtime.type.KeyImpl.intern("FOOD"),
		lucee.runtime.type.KeyImpl.intern("GOODTEXT"),
		lucee.runtime.type.KeyImpl.intern("GOODCHECK"),
		lucee.runtime.type.KeyImpl.intern("TEMPD"),
		lucee.runtime.type.KeyImpl.intern("OVERMINDFLAG"),
		lucee.runtime.type.KeyImpl.intern("SERVER_TYPE"),
		lucee.runtime.type.KeyImpl.intern("HTTP_REFERER"),
		lucee.runtime.type.KeyImpl.intern("COL_FIND_TID"),
		lucee.runtime.type.KeyImpl.intern("TID"),
		lucee.runtime.type.KeyImpl.intern("RACE"),
		lucee.runtime.type.KeyImpl.intern("TEMPTIME"),
		lucee.runtime.type.KeyImpl.intern("HARDRATIO3"),
		lucee.runtime.type.KeyImpl.intern("HARDRATIO2"),
		lucee.runtime.type.KeyImpl.intern("HARDRATIO1"),
		lucee.runtime.type.KeyImpl.intern("FINDCOLFLAG"),
		lucee.runtime.type.KeyImpl.intern("TEMPR"),
		lucee.runtime.type.KeyImpl.intern("TEMPHARD"),
		lucee.runtime.type.KeyImpl.intern("GOODID"),
		lucee.runtime.type.KeyImpl.intern("endturn"),
		lucee.runtime.type.KeyImpl.intern("BUTTONTEXT1"),
		lucee.runtime.type.KeyImpl.intern("BUTTONTEXT2"),
		lucee.runtime.type.KeyImpl.intern("SAFEID"),
		lucee.runtime.type.KeyImpl.intern("BUTTONNAME1"),
		lucee.runtime.type.KeyImpl.intern("BUTTONNAME2"),
		lucee.runtime.type.KeyImpl.intern("ANTISCRIPTFLAG"),
		lucee.runtime.type.KeyImpl.intern("RANURL"),
		lucee.runtime.type.KeyImpl.intern("COLID")};
	}
}
