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
import lucee.runtime.functions.arrays.ArrayLen;
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ArrayToList;
import lucee.runtime.functions.list.ListAppend;
import lucee.runtime.functions.list.ListDeleteAt;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.list.ListGetAt;
import lucee.runtime.functions.list.ListLen;
import lucee.runtime.functions.list.ListToArray;
import lucee.runtime.functions.math.Ceiling;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.WriteOutput;
import lucee.runtime.functions.query.ValueList;
import lucee.runtime.functions.string.JSStringFormat;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Mid;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.string.UCase;
import lucee.runtime.functions.struct.StructClear;
import lucee.runtime.functions.struct.StructDelete;
import lucee.runtime.functions.struct.StructInsert;
import lucee.runtime.functions.struct.StructNew;
import lucee.runtime.functions.struct.StructSort;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Module;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.SaveContent;
import lucee.runtime.tag.Setting;
import lucee.runtime.tag.Transaction;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.scope.Scope;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

// Compiled CFML page f_mi_attack3.cfm: validates an attack request, prepares the
// session ship lists and runs the battle inside a transaction.
public final class f_mi_attack3_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	// Scope keys are looked up by fixed index, so the order of this array must not change.
	private Collection.Key[] keys;
	private CIPage[] subs;

	public f_mi_attack3_cfm$cf(PageSource source){
		initKeys();
		imports= new ImportDefintion[0];
		udfs= new UDFProperties[0];
		setPageSource(source);
	}

	public final long getVersion(){ return -3667992527742311643L; }

	public final ImportDefintion[] getImportDefintions(){
		return new ImportDefintion[0];
	}
	public final long getSourceLastModified(){ return 1588107221290L; }
	public final long getSourceLength(){ return 112112L; }
	public final long getCompileTime(){ return 1588107702041L; }

	public final int getHash(){ return 102108629; }

	public final Object call(PageContext context) throws Throwable {
		Setting setting = (Setting) ((PageContextImpl) context)
				.use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/f_mi_attack3.cfm:1");
		try {
			setting.hasBody(false);
			setting.setEnablecfoutputonly("yes");
			setting.doStartTag();
			if (setting.doEndTag() == Tag.SKIP_PAGE) {
				throw Abort.newInstance(Abort.SCOPE_PAGE);
			}
		} finally {
			((PageContextImpl) context).reuse(setting);
		}
		context.write("\r\n\r\n");
		context.us().set(keys[0], ConstantsDouble._3);
		context.write("\r\n");
		context.us().set(keys[1], Caster.toDouble(0.75));
		context.write("\r\n\r\n\t");
		if (1 != 0) {
			context.us().set(keys[2], Caster.toDouble(5E09));
			{
				// turns available since the session was created, clamped to [0, attackhours]
				context.us().set(keys[5], context.sessionScope().get(keys[6]));
				context.us().set(keys[3],
						Caster.toRef(Fix.call(context,
								Caster.toDoubleValue(Operator.divRef(
										Caster.toRef(DateDiff.call(context, "s",
												Caster.toDate(context.sessionScope().get(keys[6]), context.getTimeZone()),
												Now.call(context))),
										context.sessionScope().get(keys[7]))))));
				if (Operator.compare(context.us().get(keys[3]), 0.0) < 0) {
					context.us().set(keys[3], ConstantsDouble._0);
				}
				if (Operator.compare(context.us().get(keys[3]), context.sessionScope().get(keys[8])) > 0) {
					context.us().set(keys[3], context.sessionScope().get(keys[8]));
				}
				context.urlScope().set(keys[4], context.us().get(keys[3]));
			}
			context.us().set(keys[9], "");
			if (Operator.compare(context.us().get(keys[3]), 5.0) < 0) {
				context.us().set(keys[9], Evaluate.call(context,
						new Object[]{"application.langc1608_".concat(Caster.toString(context.us().get(keys[10])))}));
			}
			if (IsDefined.call(context,
					"application.server".concat(Caster.toString(context.sessionScope().get(keys[11])))
							.concat("_tournament_start"))) {
				context.us().set(keys[12], ConstantsDouble._1);
			} else {
				context.us().set(keys[12], ConstantsDouble._0);
			}
			if (Operator.compare(context.sessionScope().get(keys[13]), 6.0) > 0) {
				context.us().set(keys[9], Evaluate.call(context,
						new Object[]{"application.langc1609_".concat(Caster.toString(context.us().get(keys[10])))}));
			}
			WriteOutput.call(context, "<font class=ft>"
					.concat(Caster.toString(Evaluate.call(context,
							new Object[]{"application.langc1610_".concat(Caster.toString(context.us().get(keys[10])))})))
					.concat("</font><br><br>"));
		}
		context.write("\r\n\r\n\t\t");
		if (Operator.compare(context.us().get(keys[12]), 0.0) == 0) {
			context.write("\r\n\t\t\t");
			Lock lock = (Lock) ((PageContextImpl) context)
					.use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f_mi_attack3.cfm:39");
			try {
				lock.setName(Caster.toString(context.applicationScope().get(keys[14])).concat("_uw")
						.concat(Caster.toString(context.sessionScope().get(keys[11]))));
				lock.setType("ReadOnly");
				lock.setTimeout("5");
				lock.setId("8129");
				int doStartTag = lock.doStartTag();
				if (doStartTag != Tag.SKIP_BODY) {
					context.initBody(lock, doStartTag);
					try {
						do {
							context.write("\r\n\t\t\t\t");
							context.us().set(keys[15], Evaluate.call(context,
									new Object[]{"application.uwflag"
											.concat(Caster.toString(context.sessionScope().get(keys[11])))}));
							context.write("\r\n\t\t\t\t");
							context.us().set(keys[16], "");
							context.write("\r\n\t\t\t\t");
							if (IsDefined.call(context,
									"application.uw".concat(Caster.toString(context.sessionScope().get(keys[11])))
											.concat("_userid"))) {
								context.write("\r\n\t\t\t\t\t");
								context.us().set(keys[16], Evaluate.call(context,
										new Object[]{"application.uw"
												.concat(Caster.toString(context.sessionScope().get(keys[11]))).concat("_userid")}));
								context.write("\r\n\t\t\t\t");
							} else {
								context.write("\r\n\t\t\t\t\t");
								context.us().set(keys[16], "");
								context.write("\r\n\t\t\t\t");
							}
							context.write("\r\n\t\t\t");
						} while (lock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch (Throwable e) {
						lock.doCatch(e);
					} finally {
						if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
							context.popBody();
						}
						lock.doFinally();
					}
				}
				if (lock.doEndTag() == Tag.SKIP_PAGE) {
					throw Abort.newInstance(Abort.SCOPE_PAGE);
				}
			} finally {
				((PageContextImpl) context).reuse(lock);
			}
			context.write("\r\n\t\t");
		} else {
			context.write("\r\n\t\t\t");
			context.us().set(keys[15], ConstantsDouble._0);
			context.write("\r\n\t\t\t");
			context.us().set(keys[16], "");
			context.write("\r\n\t\t");
		}
		context.write("\r\n\r\n");
		if (Operator.compare(ParameterExists.call(context, "IHASRUNFLAG"), "NO") == 0) {
			context.write("\r\n\t");
			context.us().set(keys[9], Evaluate.call(context,
					new Object[]{"application.langc1611_".concat(Caster.toString(context.us().get(keys[10])))}));
			context.write(" \r\n");
		} else if (Operator.compare(ParameterExists.call(context, "form.TYPE"), "NO") == 0
				|| Operator.compare(ParameterExists.call(context, "url.UID"), "NO") == 0
				|| Operator.compare(ParameterExists.call(context, "url.CI"), "NO") == 0
				|| Operator.compare(ParameterExists.call(context, "url.CI2"), "NO") == 0) {
			context.write("\r\n\t");
			context.us().set(keys[9],
					Caster.toString(Evaluate.call(context,
							new Object[]{"application.langc1612_".concat(Caster.toString(context.us().get(keys[10])))}))
							.concat("<br><a href=").concat(Caster.toString(context.us().get(keys[17]))).concat("?")
							.concat(f_fed_forum_cfm$cf.urlPart(context.urlScope().get(keys[18]))).concat("f=mi_attack>")
							.concat(Caster.toString(Evaluate.call(context,
									new Object[]{"application.langc1613_".concat(Caster.toString(context.us().get(keys[10])))})))
							.concat("</a> ")
							.concat(Caster.toString(Evaluate.call(context,
									new Object[]{"application.langc1614_".concat(Caster.toString(context.us().get(keys[10])))}))));
			context.write("\r\n");
		} else if (Operator.compare(Caster.toLongValue(context.urlScope().get(keys[19]), 0L), 0.0) <= 0) {
			context.write("\r\n\t");
			context.us().set(keys[9], Evaluate.call(context,
					new Object[]{"application.langd788_".concat(Caster.toString(context.us().get(keys[10])))}));
			context.write(" \r\n");
		} else if (Operator.compare(context.sessionScope().get(keys[20]), context.us().get(keys[16])) == 0) {
			context.write("\r\n\t");
			context.us().set(keys[9], "You are unable to attack until the Overmind Project has been destroyed");
			context.write("\r\n");
		} else {
			context.write("\r\n\r\n\r\n\r\n");
			if (Operator.compare(IsDefined.call(context,
					"session.ship".concat(Caster.toString(context.urlScope().get(keys[19])))), "NO") == 0) {
				context.write("\r\n\t");
				context.outputStart();
				try {
					Query query = (Query) ((PageContextImpl) context)
							.use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_mi_attack3.cfm:66");
					try {
						query.hasBody(true);
						query.setDatasource(context.us().get(keys[21]));
						query.setName("s");
						int doStartTag = query.doStartTag();
						if (doStartTag != Tag.SKIP_BODY) {
							context.initBody(query, doStartTag);
							try {
								do {
									context.write("\r\n\tselect userships.id, userships.type, userships.amount, userships.power\r\n\tfrom ship_user");
									context.writePSQ(Right.call(context,
											Caster.toString(context.sessionScope().get(keys[20])), 1.0));
									context.writePSQ(Caster.toString(context.sessionScope().get(keys[11])));
									context.write(" as userships, ship_type as ships\r\n\twhere ships.id = userships.type and ships.class < 20 and userid=");
									context.writePSQ(Caster.toString(context.sessionScope().get(keys[20])));
									context.write("\r\n\t");
									if (Operator.compare(context.applicationScope().get(keys[22]), "uc") == 0) {
										// a non-numeric colony id falls back to 0
										if (Operator.compare(IsNumeric.call(context, context.urlScope().get(keys[19])), "NO") == 0
												|| Operator.ct(context.urlScope().get(keys[19]), " ")) {
											context.urlScope().set(keys[19], ConstantsDouble._0);
										}
										context.write(" and col=");
										context.writePSQ(Caster.toString(context.urlScope().get(keys[19])));
										context.write("\r\n\tORDER BY power DESC");
									}
									context.write("\r\n\t");
								} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							} catch (Throwable e) {
								query.doCatch(e);
							} finally {
								if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
									context.popBody();
								}
								query.doFinally();
							}
						}
						if (query.doEndTag() == Tag.SKIP_PAGE) {
							throw Abort.newInstance(Abort.SCOPE_PAGE);
						}
					} finally {
						((PageContextImpl) context).reuse(query);
					}
				} finally {
					context.outputEnd();
				}
				context.write("\r\n\t");
				context.us().set(keys[23], ConstantsDouble._0);
				context.write("\r\n\t");
				if (Operator.compare(VariableUtilImpl.recordcount(context,
						context.us().getCollection(KeyConstants._S)), 0.0) == 0) {
					context.write("\r\n\t\t");
					context.setVariable("session.ship".concat(Caster.toString(context.urlScope().get(keys[19]))), "");
					context.write("\r\n\t");
				} else {
					context.write("\r\n\t\t");
					if (Operator.compare(VariableUtilImpl.recordcount(context,
							context.us().getCollection(KeyConstants._S)), 1.0) == 0
							&& Operator.compare(Evaluate.call(context,
									new Object[]{"application.s_getvalue_ship_"
											.concat(Caster.toString(context.get(context.us().getCollection(KeyConstants._S),
													KeyConstants._TYPE))).concat("_class")}), 20.0) < 0) {
						context.write("\r\n\t\t\t");
						if (1 != 0) {
							context.setVariable("session.ship".concat(Caster.toString(context.urlScope().get(keys[19]))),
									context.get(context.us().getCollection(KeyConstants._S), KeyConstants._ID));
							context.setVariable("session.ship".concat(Caster.toString(context.urlScope().get(keys[19])))
											.concat("_")
											.concat(Caster.toString(context.get(context.us().getCollection(KeyConstants._S),
													KeyConstants._ID))).concat("_type"),
									context.get(context.us().getCollection(KeyConstants._S), KeyConstants._TYPE));
							context.setVariable("session.ship".concat(Caster.toString(context.urlScope().get(keys[19])))
											.concat("_")
											.concat(Caster.toString(context.get(context.us().getCollection(KeyConstants._S),
													KeyConstants._ID))).concat("_amount"),
									context.get(context.us().getCollection(KeyConstants._S), keys[24]));
							context.setVariable("session.ship".concat(Caster.toString(context.urlScope().get(keys[19])))
											.concat("_")
											.concat(Caster.toString(context.get(context.us().getCollection(KeyConstants._S),
													KeyConstants._ID))).concat("_power"),
									context.get(context.us().getCollection(KeyConstants._S), keys[25]));
							context.us().set(keys[23], ConstantsDouble._1);
						}
						context.write("\r\n\t\t");
					} else {
						context.write("\r\n\t\t\t");
						context.us().set(keys[26], StructNew.call(context));
						context.write("\r\n\t\t\t");
						lucee.runtime.type.Query resultQuery = context.getQuery("s");
						int id = context.getId();
						int currentrow = resultQuery.getCurrentrow(id);
						if (resultQuery.getRecordcount() > 0) {
							int startRow = 1;
							NumberIterator iterator = NumberIterator.load(startRow, resultQuery.getRecordcount());
							context.us().addQuery(resultQuery);
							int row = startRow - 1;
							try {
								while (iterator.isValid(row + 1) && resultQuery.go(iterator.current(), id)) {
									row = iterator.current();
									context.write("\r\n\t\t\t\t");
									if (Operator.compare(Evaluate.call(context,
											new Object[]{"application.s_getvalue_ship_"
													.concat(Caster.toString(context.get(context.us()
															.getCollection(KeyConstants._S), KeyConstants._TYPE))).concat("_class")}),
											20.0) < 0) {
										context.write("\r\n\t\t\t\t\t");
										if (1 != 0) {
											StructInsert.call(context, Caster.toStruct(context.us().get(keys[26])),
													Caster.toString(context.us().get(KeyConstants._ID)),
													context.us().get(keys[25]));
											context.setVariable("session.ship"
													.concat(Caster.toString(context.urlScope().get(keys[19])))
													.concat("_")
													.concat(Caster.toString(context.us().get(KeyConstants._ID)))
													.concat("_type"), context.us().get(KeyConstants._TYPE));
											context.setVariable("session.ship"
													.concat(Caster.toString(context.urlScope().get(keys[19])))
													.concat("_")
													.concat(Caster.toString(context.us().get(KeyConstants._ID)))
													.concat("_amount"), context.us().get(keys[24]));
											context.setVariable("session.ship"
													.concat(Caster.toString(context.urlScope().get(keys[19])))
													.concat("_")
													.concat(Caster.toString(context.us().get(KeyConstants._ID)))
													.concat("_power"), context.us().get(keys[25]));
											context.us().set(keys[23], ConstantsDouble._1);
										}
										context.write("\r\n\t\t\t\t");
									}
									context.write("\r\n\t\t\t");
								}
							} finally {
								resultQuery.go(currentrow, id);
								context.us().removeQuery();
								NumberIterator.release(iterator);
							}
						}
						context.write("\r\n\t\t\t");
						// ship ids ordered by power, strongest first
						context.setVariable("session.ship".concat(Caster.toString(context.urlScope().get(keys[19]))),
								ArrayToList.call(context,
										StructSort.call(context, Caster.toStruct(context.us().get(keys[26])), "numeric", "desc")));
						context.write("\r\n\t\t");
					}
					context.write("\r\n\t");
				}
				context.write("\r\n\r\n\t");
				if (Operator.compare(context.us().get(keys[23]), 0.0) == 0) {
					context.write("\r\n\t\t");
					context.setVariable("session.ship".concat(Caster.toString(context.urlScope().get(keys[19]))), "");
					context.write("\r\n\t");
				}
				context.write("\r\n");
			}
			context.write("\r\n\r\n\r\n\t");
			if (1 != 0) {
				if (Operator.compare(context.applicationScope().get(keys[22]), "GC") == 0
						&& Operator.compare(context.sessionScope().get(keys[27]),
								Evaluate.call(context,
										new Object[]{"application.s_getvalue_race_"
												.concat(Caster.toString(context.sessionScope().get(keys[13]))).concat("_maxcolony")})) > 0) {
					context.us().set(keys[9],
							Caster.toString(Evaluate.call(context,
									new Object[]{"application.langc1615_".concat(Caster.toString(context.us().get(keys[10])))}))
									.concat(" ")
									.concat(Caster.toString(Evaluate.call(context,
											new Object[]{"application.s_getvalue_race_"
													.concat(Caster.toString(context.sessionScope().get(keys[13]))).concat("_maxcolony")})))
									.concat(" ")
									.concat(Caster.toString(Evaluate.call(context,
											new Object[]{"application.langc1616_".concat(Caster.toString(context.us().get(keys[10])))}))));
				} else if (!(Operator.compare(context.sessionScope().get(keys[27]), 0.0) > 0
						&& Operator.compare(context.sessionScope().get(keys[27]), 0.0) > 0)) {
					context.us().set(keys[9], Evaluate.call(context,
							new Object[]{"application.langd789_".concat(Caster.toString(context.us().get(keys[10])))}));
				} else if (Operator.compare(context.sessionScope().get(keys[25]), 5000.0) < 0) {
					context.us().set(keys[9], Evaluate.call(context,
							new Object[]{"application.langd790_".concat(Caster.toString(context.us().get(keys[10])))}));
				} else if (Operator.compare(ListFind.call(context,
						Caster.toString(context.sessionScope().get(keys[28])),
						Caster.toString(context.urlScope().get(keys[19]))), 0.0) == 0) {
					context.us().set(keys[9],
							Caster.toString(Evaluate.call(context,
									new Object[]{"application.langd790_".concat(Caster.toString(context.us().get(keys[10])))}))
									.concat("<br><a href=").concat(Caster.toString(context.us().get(keys[17]))).concat("?")
									.concat(f_fed_forum_cfm$cf.urlPart(context.urlScope().get(keys[18]))).concat("f=mi_fleet>")
									.concat(Caster.toString(Evaluate.call(context,
											new Object[]{"application.langc1613_".concat(Caster.toString(context.us().get(keys[10])))})))
									.concat("</a> ")
									.concat(Caster.toString(Evaluate.call(context,
											new Object[]{"application.langc1614_".concat(Caster.toString(context.us().get(keys[10])))}))));
				} else if (Operator.compare(Len.call(context,
						Evaluate.call(context,
								new Object[]{"Session.ship".concat(Caster.toString(context.urlScope().get(keys[19])))})), 0.0) == 0) {
					context.us().set(keys[9], Evaluate.call(context,
							new Object[]{"application.langd791_".concat(Caster.toString(context.us().get(keys[10])))}));
				} else if (Operator.compare(context.formScope().get(KeyConstants._TYPE), 4.0) == 0
						&& Operator.compare(Evaluate.call(context,
								new Object[]{"application.s_getvalue_race_"
										.concat(Caster.toString(context.sessionScope().get(keys[13]))).concat("_plunder")}), 0.0) == 0) {
					context.us().set(keys[9],
							Caster.toString(Evaluate.call(context,
									new Object[]{"application.langc1612_".concat(Caster.toString(context.us().get(keys[10])))}))
									.concat("<br><a href=").concat(Caster.toString(context.us().get(keys[17]))).concat("?")
									.concat(f_fed_forum_cfm$cf.urlPart(context.urlScope().get(keys[18]))).concat("f=mi_attack>")
									.concat(Caster.toString(Evaluate.call(context,
											new Object[]{"application.langc1613_".concat(Caster.toString(context.us().get(keys[10])))})))
									.concat("</a> ")
									.concat(Caster.toString(Evaluate.call(context,
											new Object[]{"application.langc1614_".concat(Caster.toString(context.us().get(keys[10])))}))));
				}
			}
			context.write("\r\n");
		}
		context.write("\r\n\r\n");
		if (Operator.compare(Len.call(context, context.us().get(keys[9])), 0.0) != 0) {
			context.write("\r\n\t");
			context.outputStart();
			try {
				context.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
				context.write(Caster.toString(context.us().get(keys[9])));
				context.write("<br><img src=");
				context.write(Caster.toString(context.us().get(keys[29])));
				context.write("sp_.gif height=5><br><a href=");
				context.write(Caster.toString(context.us().get(keys[17])));
				context.write("?");
				context.write(f_fed_forum_cfm$cf.urlPart(context.urlScope().get(keys[18])));
				context.write("f=rank2><img src=");
				context.write(Caster.toString(context.us().get(keys[29])));
				context.write("b_ar.gif> ");
				context.write(Caster.toString(Evaluate.call(context,
						new Object[]{"application.langc1617_".concat(Caster.toString(context.us().get(keys[10])))})));
				context.write("</a></td></tr></table></td></tr></table>&nbsp;<br>");
			} finally {
				context.outputEnd();
			}
			context.write("\r\n\t");
			context.doInclude("s_attack_removecache.cfm", false);
			context.write("\r\n");
		} else {
			context.write("\r\n\r\n\t");
			context.outputStart();
			try {
				Query query = (Query) ((PageContextImpl) context)
						.use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_mi_attack3.cfm:135");
				try {
					query.hasBody(true);
					query.setDatasource(context.us().get(keys[21]));
					int doStartTag = query.doStartTag();
					if (doStartTag != Tag.SKIP_BODY) {
						context.initBody(query, doStartTag);
						try {
							do {
								context.write("update `user` set shipupdate=shipupdate+1 where id=");
								context.writePSQ(Caster.toString(context.sessionScope().get(keys[20])));
							} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
						} catch (Throwable e) {
							query.doCatch(e);
						} finally {
							if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
								context.popBody();
							}
							query.doFinally();
						}
					}
					if (query.doEndTag() == Tag.SKIP_PAGE) {
						throw Abort.newInstance(Abort.SCOPE_PAGE);
					}
				} finally {
					((PageContextImpl) context).reuse(query);
				}
			} finally {
				context.outputEnd();
			}
			context.write("\r\n\t");
			if (Operator.compare(ParameterExists.call(context, "UOSESSION"), "NO") == 0) {
				context.write("\r\n\t\t");
				context.outputStart();
				try {
					Query query = (Query) ((PageContextImpl) context)
							.use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_mi_attack3.cfm:137");
					try {
						query.hasBody(true);
						query.setDatasource(context.us().get(keys[21]));
						query.setName("uosession");
						int doStartTag = query.doStartTag();
						if (doStartTag != Tag.SKIP_BODY) {
							context.initBody(query, doStartTag);
							try {
								do {
									context.write("select password2,tasklog,task2 from user_online where id=");
									context.writePSQ(Caster.toString(context.sessionScope().get(keys[20])));
								} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							} catch (Throwable e) {
								query.doCatch(e);
							} finally {
								if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
									context.popBody();
								}
								query.doFinally();
							}
						}
						if (query.doEndTag() == Tag.SKIP_PAGE) {
							throw Abort.newInstance(Abort.SCOPE_PAGE);
						}
					} finally {
						((PageContextImpl) context).reuse(query);
					}
				} finally {
					context.outputEnd();
				}
				context.write("\r\n\t\t");
				if (Operator.compare(context.get(context.us().getCollection(keys[30]), keys[31]), "") != 0) {
					context.write("\r\n\t\t\t");
					context.doInclude("s_i_session.cfm", false);
					context.write("\r\n\t\t");
				}
				context.write("\r\n\t");
			}
			context.write("\r\n\t");
			if (ParameterExists.call(context, "TEMPATTACKMSG")) {
				context.write("\r\n\t\t");
				context.us().set(keys[9],
						"<form action=".concat(Caster.toString(context.us().get(keys[17]))).concat("?")
								.concat(f_fed_forum_cfm$cf.urlPart(context.urlScope().get(keys[18]))).concat("f=mi_attack3&ci=")
								.concat(f_fed_forum_cfm$cf.urlPart(context.urlScope().get(keys[19]))).concat("&ci2=")
								.concat(f_fed_forum_cfm$cf.urlPart(context.urlScope().get(keys[32]))).concat("&uid=")
								.concat(f_fed_forum_cfm$cf.urlPart(context.urlScope().get(keys[33]))).concat(" method=post name=sf> ")
								.concat(Caster.toString(Evaluate.call(context,
										new Object[]{"application.langc1618_".concat(Caster.toString(context.us().get(keys[10])))})))
								.concat("<br><img src=").concat(Caster.toString(context.us().get(keys[29])))
								.concat("sp_.gif height=5><br><a href=javascript:document.forms.sf.submit();> ")
								.concat(Caster.toString(Evaluate.call(context,
										new Object[]{"application.langd792_".concat(Caster.toString(context.us().get(keys[10])))})))
								.concat("</a><input type=hidden name=type value=")
								.concat(Caster.toString(context.formScope().get(KeyConstants._TYPE))).concat("></form>"));
				context.write("\r\n\r\n\t");
			}
			context.write("\r\n\t");
			if (ParameterExists.call(context, "session.A_USERID")) {
				context.write("\r\n\t\t");
				if (Operator.compare(context.sessionScope().get(keys[34]), context.sessionScope().get(keys[35])) != 0
						|| Operator.compare(context.sessionScope().get(keys[34]), context.urlScope().get(keys[33])) != 0) {
					context.write("\r\n\t\t\t");
					context.us().set(keys[9],
							Caster.toString(Evaluate.call(context,
									new Object[]{"application.langc1612_".concat(Caster.toString(context.us().get(keys[10])))}))
									.concat("<br><a href=").concat(Caster.toString(context.us().get(keys[17]))).concat("?")
									.concat(f_fed_forum_cfm$cf.urlPart(context.urlScope().get(keys[18]))).concat("f=mi_attack>")
									.concat(Caster.toString(Evaluate.call(context,
											new Object[]{"application.langc1613_".concat(Caster.toString(context.us().get(keys[10])))})))
									.concat("</a> ")
									.concat(Caster.toString(Evaluate.call(context,
											new Object[]{"application.langc1614_".concat(Caster.toString(context.us().get(keys[10])))}))));
					context.write("\r\n\t\t\t\r\n\t\t");
				}
				context.write("\r\n\t");
			}
			context.write("\r\n\r\n\t");
			if (Operator.compare(Len.call(context, context.us().get(keys[9])), 0.0) != 0) {
				context.write("\r\n\t\t");
				if (Operator.compare(Trim.call(context, Caster.toString(context.us().get(keys[9]))), "") != 0) {
					context.write("\r\n\t\t\t");
					context.outputStart();
					try {
						context.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
						context.write(Caster.toString(context.us().get(keys[9])));
						context.write("<br><img src=");
						context.write(Caster.toString(context.us().get(keys[29])));
						context.write("sp_.gif height=5><br><a href=");
						context.write(Caster.toString(context.us().get(keys[17])));
						context.write("?");
						context.write(f_fed_forum_cfm$cf.urlPart(context.urlScope().get(keys[18])));
						context.write("f=rank2><img src=");
						context.write(Caster.toString(context.us().get(keys[29])));
						context.write("b_ar.gif> ");
						context.write(Caster.toString(Evaluate.call(context,
								new Object[]{"application.langc1617_"
										.concat(Caster.toString(context.us().get(keys[10])))})));
						context.write("</td></tr></table></td></tr></table>&nbsp;<br>");
					} finally {
						context.outputEnd();
					}
					context.write("\r\n\t\t\t");
					context.us().set(keys[9], " ");
					context.write("\r\n\t\t\t");
					context.doInclude("s_attack_removecache.cfm", false);
					context.write("\r\n\t\t");
				}
				context.write("\r\n\t");
			} else {
				call_000001(context);
			}
			call_000002(context);
			if (Operator.compare(Len.call(context, context.us().get(keys[9])), 0.0) != 0) {
				call_000003(context);
			} else {
				call_000004(context);
				Transaction transaction = (Transaction) ((PageContextImpl) context)
						.use("lucee.runtime.tag.Transaction", "cftransaction", 0,
								"/var/www/html/ucc/f_mi_attack3.cfm:228");
				try {
					int doStartTag = transaction.doStartTag();
					if (doStartTag != Tag.SKIP_BODY) {
						context.initBody(transaction, doStartTag);
						try {
							do {
								call_000005(context);
								call_000008(context);
								if (1 != 0) {
									call_000009(context);
									context.us().set(keys[183], ConstantsDouble._1);
									while (Operator.compare(context.us().get(keys[183]),
											ArrayLen.call(context, Caster.toArray(context.us().get(keys[203])))) <= 0) {
										call_000010(context);
										if (Operator.compare(context.us().get(keys[38]),
												context.applicationScope().get(keys[161])) > 0) {
											break;
										}
										call_000011(context);
										context.us().set(keys[183],
												Operator.plusRef(context.us().get(keys[183]), ConstantsDouble._1));
									}
									call_000012(context);
								}
								call_000013(context);
								if (Operator.compare(Len.call(context, context.us().get(keys[227])), 0.0) == 0) {
									call_000014(context);
								} else if (Operator.compare(VariableUtilImpl.recordcount(context,
										context.us().getCollection(KeyConstants._S)), 0.0) == 0) {
									call_000015(context);
								} else {
									call_000016(context);
									if (1 != 0) {
										call_000017(context);
										// at most 100 combat rounds
										context.us().set(KeyConstants._I, ConstantsDouble._1);
										while (Operator.compare(context.us().get(KeyConstants._I), 100.0) <= 0) {
											if (Operator.compare(context.us().get(keys[260]), context.us().get(keys[211])) >= 0
													&& Operator.compare(context.us().get(keys[260]), context.us().get(keys[212])) >= 0) {
												call_000018(context);
												if (Operator.compare(context.us().get(keys[261]), 3.0) == 0) {
													break;
												}
												call_000019(context);
											} else {
												call_000020(context);
											}
											if (Operator.compare(context.us().get(keys[211]), 0.0) == 0
													|| Operator.compare(context.us().get(keys[212]), 0.0) == 0) {
												break;
											}
											call_000021(context);
											context.us().set(KeyConstants._I,
													Operator.plusRef(context.us().get(KeyConstants._I), ConstantsDouble._1));
										}
									}
									call_000022(context);
									call_000024(context);
								}
								call_000025(context);
								call_000028(context);
							} while (transaction.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
						} catch (Throwable e) {
							transaction.doCatch(e);
						} finally {
							if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
								context.popBody();
							}
							transaction.doFinally();
						}
					}
					if (transaction.doEndTag() == Tag.SKIP_PAGE) {
						throw Abort.newInstance(Abort.SCOPE_PAGE);
					}
				} finally {
					((PageContextImpl) context).reuse(transaction);
				}
				call_000029(context);
			}
			call_000030(context);
		}
		call_000031(context);
		return null;
	}

	private final void call_000001(PageContext pc) throws Throwable{
		pc.write("\r\n\t\t");
		if((ParameterExists.call(pc,"session.D_POWER")&&Operator.compare(pc.sessionScope().get(keys[36]),pc.sessionScope().get(keys[25]))!=0)
				||Operator.compare(ParameterExists.call(pc,"session.A_DEF"),"NO")==0
				||Operator.compare(ParameterExists.call(pc,"session.A_ID"),"NO")==0
				||(ParameterExists.call(pc,"session.A_CI")&&Operator.compare(pc.sessionScope().get(keys[37]),pc.urlScope().get(keys[32]))!=0)){
			pc.write("\r\n\t\t\t");
			pc.formScope().set(keys[33],pc.urlScope().get(keys[33]));
			pc.write("\r\n\t\t\t");
			pc.doInclude("s_mi_attack_check.cfm",false);
			pc.write("\r\n\t\t\t");
			if(Operator.compare(Len.call(pc,pc.us().get(keys[9])),0.0D)==0){
				pc.write("\r\n\t\t\t\t");
				pc.outputStart();
				try{
					Query query=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_attack3.cfm:164");
					try{
						query.hasBody(true);
						query.setDatasource(pc.us().get(keys[21]));
						query.setName("s");
						int doStartTag=query.doStartTag();
						if(doStartTag!=Tag.SKIP_BODY){
							pc.initBody(query,doStartTag);
							try{
								do{
									pc.write("select planet, type, userid, pop,housing,commercial,agriculture,industry,mining, IFNULL(( d_rating+IFNULL((select sum(d_block) from col");
									pc.writePSQ(Right.call(pc,Caster.toString(Caster.toLongValue(pc.urlScope().get(keys[33]))),1.0D));
									pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[11])));
									pc.write(" where userid=");
									pc.writePSQ(Caster.toString(Caster.toLongValue(pc.urlScope().get(keys[33]))));
									pc.write(" and id>");
									pc.writePSQ(Caster.toString(Caster.toLongValue(pc.urlScope().get(keys[33]))));
									pc.write("),0) ),0) as def from col");
									pc.writePSQ(Right.call(pc,Caster.toString(Caster.toLongValue(pc.urlScope().get(keys[33]))),1.0D));
									pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[11])));
									pc.write(" where id=");
									pc.writePSQ(Caster.toString(Caster.toLongValue(pc.urlScope().get(keys[32]))));
								}
								while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
							}
							catch(Throwable e){
								query.doCatch(e);
							}
							finally{
								if(doStartTag!=Tag.EVAL_BODY_INCLUDE){
									pc.popBody();
								}
								query.doFinally();
							}
						}
						if(query.doEndTag()==Tag.SKIP_PAGE){
							throw Abort.newInstance(Abort.SCOPE_PAGE);
						}
					}
					finally{
						((PageContextImpl)pc).reuse(query);
					}
				}
				finally{
					pc.outputEnd();
				}
				pc.write("\r\n\t\t\t\t");
				if(Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(KeyConstants._S)),0.0D)==0){
					pc.write("\r\n\t\t\t\t\t");
					pc.us().set(keys[9],Caster.toString(Evaluate.call(pc,new Object[]{"application.langd793_".concat(Caster.toString(pc.us().get(keys[10])))}))+"<br><a href="+"<a href="+Caster.toString(pc.us().get(keys[17]))+"?"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[18]))+"f=mi_attack2&uid="+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[33]))+">"+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1619_".concat(Caster.toString(pc.us().get(keys[10])))}))+"</a>");
					pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
				}
				else if(Operator.compare(pc.get(pc.us().getCollection(KeyConstants._S),keys[20]),pc.urlScope().get(keys[33]))!=0){
					pc.write("\r\n\t\t\t\t\t");
					pc.us().set(keys[9],Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1612_".concat(Caster.toString(pc.us().get(keys[10])))}))+"<br><a href="+Caster.toString(pc.us().get(keys[17]))+"?"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[18]))+"f=mi_attack>"+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1613_".concat(Caster.toString(pc.us().get(keys[10])))}))+"</a> "+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1614_".concat(Caster.toString(pc.us().get(keys[10])))})));
					pc.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
				}
				else{
					pc.write("\r\n\t\t\t\t\t");
					if(Operator.compare(ParameterExists.call(pc,"session.ATTACKIPCHECKLIST"),"NO")==0){
						pc.write("\r\n\t\t\t\t\t\t");
						pc.us().set(keys[38],ConstantsDouble._0);
						// turns the dotted client address into its numeric value, octet by octet
						Array array=ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.cgiScope().get(keys[39])),".");
						int countTo=array.size();
						VariableReference var=VariableInterpreter.getVariableReference(pc,"i");
						for(int i=1;i<=countTo;i++){
							var.set(pc,array.getE(i));
							pc.us().set(keys[38],Operator.plusRef(pc.us().get(keys[38]),ConstantsDouble._1));
							pc.write("\r\n\t\t\t\t\t\t\t");
							if(Operator.compare(pc.us().get(keys[38]),1.0D)==0){
								pc.us().set(keys[40],Operator.multiplyRef(Operator.multiplyRef(Operator.multiplyRef(pc.us().get(KeyConstants._I),Caster.toDouble(256.0D)),Caster.toDouble(256.0D)),Caster.toDouble(256.0D)));
								pc.write("\r\n\t\t\t\t\t\t\t");
							}
							else if(Operator.compare(pc.us().get(keys[38]),2.0D)==0){
								pc.us().set(keys[40],Operator.plusRef(pc.us().get(keys[40]),
								Operator.multiplyRef(Operator.multiplyRef(pc.us().get(KeyConstants._I),Caster.toDouble(256.0D)),Caster.toDouble(256.0D))));
								pc.write("\r\n\t\t\t\t\t\t\t");
							}
							else if(Operator.compare(pc.us().get(keys[38]),3.0D)==0){
								pc.us().set(keys[40],Operator.plusRef(pc.us().get(keys[40]),
								Operator.multiplyRef(pc.us().get(KeyConstants._I),Caster.toDouble(256.0D))));
								pc.write("\r\n\t\t\t\t\t\t\t");
							}
							else if(Operator.compare(pc.us().get(keys[38]),4.0D)==0){
								pc.us().set(keys[40],Operator.plusRef(pc.us().get(keys[40]),
								pc.us().get(KeyConstants._I)));
								pc.write("\r\n\t\t\t\t\t\t\t");
							}
							pc.write("\r\n\t\t\t\t\t\t");
						}
						pc.write("\r\n\t\t\t\t\t\t");
						pc.outputStart();
						try{
							Query query=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_attack3.cfm:181");
							try{
								query.hasBody(true);
								query.setDatasource(pc.us().get(keys[21]));
								query.setName("ipc");
								int doStartTag=query.doStartTag();
								if(doStartTag!=Tag.SKIP_BODY){
									pc.initBody(query,doStartTag);
									try{
										do{
											pc.write("select id from `user` where server=");
											pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[11])));
											pc.write(" and (lastip=");
											pc.writePSQ(Caster.toString(pc.us().get(keys[40])));
											pc.write(" or lastcookie=");
											pc.writePSQ(Caster.toString(pc.us().get(keys[41])));
											pc.write(" or lastcookie2=");
											pc.writePSQ(Caster.toString(pc.us().get(keys[41])));
											if(Operator.compare(pc.sessionScope().get(keys[42]),"")!=0){
												pc.write(" or lastcookie=");
												pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[42])));
												pc.write(" or lastcookie2=");
												pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[42])));
											}
											pc.write(")");
										}
										while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
									}
									catch(Throwable e){
										query.doCatch(e);
									}
									finally{
										if(doStartTag!=Tag.EVAL_BODY_INCLUDE){
											pc.popBody();
										}
										query.doFinally();
									}
								}
								if(query.doEndTag()==Tag.SKIP_PAGE){
									throw Abort.newInstance(Abort.SCOPE_PAGE);
								}
							}
							finally{
								((PageContextImpl)pc).reuse(query);
							}
						}
						finally{
							pc.outputEnd();
						}
						pc.write("\r\n\t\t\t\t\t\t");
						if(Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(keys[43])),0.0D)==0){
							pc.write("\r\n\t\t\t\t\t\t\t");
							pc.sessionScope().set(keys[44],"");
							pc.write("\r\n\t\t\t\t\t\t");
						}
						else{
							pc.write("\r\n\t\t\t\t\t\t\t");
							pc.sessionScope().set(keys[44],ValueList.call(pc,Caster.toQueryColumn(pc.getCollection(pc.us().getCollection(keys[43]),KeyConstants._ID),pc),","));
							pc.write("\r\n\t\t\t\t\t\t");
						}
						pc.write("\r\n\t\t\t\t\t");
					}
					pc.write("\r\n\r\n\t\t\t\t\t");
					pc.outputStart();
					try{
						Query query=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_attack3.cfm:189");
						try{
							query.hasBody(true);
							query.setDatasource(pc.us().get(keys[21]));
							query.setName("gets");
							int doStartTag=query.doStartTag();
							if(doStartTag!=Tag.SKIP_BODY){
								pc.initBody(query,doStartTag);
								try{
									do{
										pc.write("select name,lvl,skill1,skill1lvl,skill2,skill2lvl,skill3,skill3lvl,skill4,skill4lvl from staff where colid=");
										pc.writePSQ(Caster.toString(Caster.toLongValue(pc.urlScope().get(keys[32]))));
										pc.write(" and userid=");
										pc.writePSQ(Caster.toString(Caster.toLongValue(pc.urlScope().get(keys[33]))));
									}
									while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
								}
								catch(Throwable e){
									query.doCatch(e);
								}
								finally{
									if(doStartTag!=Tag.EVAL_BODY_INCLUDE){
										pc.popBody();
									}
									query.doFinally();
								}
							}
							if(query.doEndTag()==Tag.SKIP_PAGE){
								throw Abort.newInstance(Abort.SCOPE_PAGE);
							}
						}
						finally{
							((PageContextImpl)pc).reuse(query);
						}
					}
					finally{
						pc.outputEnd();
					}
					pc.write("\r\n\t\t\t\t\t");
					if(1!=0){
						if(Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(keys[45])),0.0D)!=0){
							pc.us().set(keys[46],pc.get(pc.us().getCollection(keys[45]),KeyConstants._NAME));
							pc.us().set(keys[47],pc.get(pc.us().getCollection(keys[45]),keys[48]));
							pc.us().set(keys[49],pc.get(pc.us().getCollection(keys[45]),keys[50]));
							pc.us().set(keys[51],pc.get(pc.us().getCollection(keys[45]),keys[52]));
							pc.us().set(keys[53],pc.get(pc.us().getCollection(keys[45]),keys[54]));
							pc.us().set(keys[55],pc.get(pc.us().getCollection(keys[45]),keys[56]));
							pc.us().set(keys[57],pc.get(pc.us().getCollection(keys[45]),keys[58]));
							pc.us().set(keys[59],pc.get(pc.us().getCollection(keys[45]),keys[60]));
							pc.us().set(keys[61],pc.get(pc.us().getCollection(keys[45]),keys[62]));
							pc.us().set(keys[63],pc.get(pc.us().getCollection(keys[45]),keys[64]));
						}
						pc.us().set(keys[65],pc.get(pc.us().getCollection(KeyConstants._S),KeyConstants._TYPE));
						pc.us().set(keys[66],pc.get(pc.us().getCollection(KeyConstants._S),keys[67]));
						pc.us().set(keys[68],pc.get(pc.us().getCollection(KeyConstants._S),keys[69]));
						pc.us().set(keys[70],pc.get(pc.us().getCollection(KeyConstants._S),keys[71]));
						pc.us().set(keys[72],pc.get(pc.us().getCollection(KeyConstants._S),keys[73]));
						pc.us().set(keys[74],pc.get(pc.us().getCollection(KeyConstants._S),keys[75]));
						pc.us().set(keys[76],pc.get(pc.us().getCollection(KeyConstants._S),keys[77]));
						pc.us().set(keys[78],pc.get(pc.us().getCollection(KeyConstants._S),keys[79]));
						pc.us().set(keys[80],pc.get(pc.us().getCollection(KeyConstants._S),keys[81]));
					}
					pc.write("\r\n\t\t\t\t");
				}
				pc.write("\r\n\t\t\t");
			}
			pc.write("\r\n\t\t");
		}
		else{
			pc.write("\r\n\t\t\t");
			pc.outputStart();
			try{
				Query query=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_attack3.cfm:214");
				try{
					query.hasBody(true);
					query.setDatasource(pc.us().get(keys[21]));
					query.setName("o");
					int doStartTag=query.doStartTag();
					if(doStartTag!=Tag.SKIP_BODY){
						pc.initBody(query,doStartTag);
						try{
							do{
								pc.write("select shipupdate from `user` where id=");
								if(ParameterExists.call(pc,"S_A_ID")){
									pc.writePSQ(Caster.toString(pc.us().get(keys[82])));
								}
								else{
									pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[35])));
								}
							}
							while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
						}
						catch(Throwable e){
							query.doCatch(e);
						}
						finally{
							if(doStartTag!=Tag.EVAL_BODY_INCLUDE){
								pc.popBody();
							}
							query.doFinally();
						}
					}
					if(query.doEndTag()==Tag.SKIP_PAGE){
						throw Abort.newInstance(Abort.SCOPE_PAGE);
					}
				}
				finally{
					((PageContextImpl)pc).reuse(query);
				}
			}
			finally{
				pc.outputEnd();
			}
			pc.write("\r\n\t\t\t");
			if(Operator.compare(pc.sessionScope().get(keys[83]),pc.get(pc.us().getCollection(KeyConstants._O),keys[84]))!=0){
				pc.write("\r\n\t\t\t\t");
				pc.us().set(keys[9],"<form action="+Caster.toString(pc.us().get(keys[17]))+"?"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[18]))+"f=mi_attack3&ci="+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[19]))+"&ci2="+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[32]))+"&uid="+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[33]))+" method=post name=sf>"+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1620_".concat(Caster.toString(pc.us().get(keys[10])))}))+"<br><img src="+Caster.toString(pc.us().get(keys[29]))+"sp_.gif height=5><br><a href=javascript:document.forms.sf.submit();>"+Caster.toString(Evaluate.call(pc,new Object[]{"application.langd794_".concat(Caster.toString(pc.us().get(keys[10])))}))+"</a> "+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1621_".concat(Caster.toString(pc.us().get(keys[10])))}))+" <br><img src="+Caster.toString(pc.us().get(keys[29]))+"sp_.gif height=5><br><a href="+Caster.toString(pc.us().get(keys[17]))+"?"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[18]))+"f=mi_attack>"+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1622_".concat(Caster.toString(pc.us().get(keys[10])))}))+"</a><input type=hidden name=type value="+Caster.toString(pc.formScope().get(KeyConstants._TYPE))+"></form>");
				pc.write("\r\n\r\n\t\t\t");
			}
			pc.write("\r\n\t\t");
		}
		pc.write("\r\n\t");
	}

    private final void call_000002(PageContext pc) throws Throwable{
        pc.write("\r\n\r\n\t");
    }

    private final void call_000003(PageContext pc) throws Throwable{
        pc.write("\r\n\t\t");
        if(Operator.compare(Trim.call(pc,Caster.toString(pc.us().get(keys[9]))),"")!=0){
            pc.write("\r\n\t\t\t");
            pc.outputStart();
            try{
            	pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
            	pc.write(Caster.toString(pc.us().get(keys[9])));
            	pc.write("<br><img src=");
            	pc.write(Caster.toString(pc.us().get(keys[29])));
            	pc.write("sp_.gif height=5><br><a href=");
            	pc.write(Caster.toString(pc.us().get(keys[17])));
            	pc.write("?");
            	pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[18])));
            	pc.write("f=rank2><img src=");
            	pc.write(Caster.toString(pc.us().get(keys[29])));
            	pc.write("b_ar.gif> ");
            	pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1617_".concat(Caster.toString(pc.us().get(keys[10])))})));
            	pc.write("</td></tr></table></td></tr></table>&nbsp;<br>");
            }
            finally{
            	pc.outputEnd();
            }
            pc.write("\r\n\t\t\t");
            pc.doInclude("s_attack_removecache.cfm",false);
            pc.write("\r\n\t\t");
        }
        pc.write("\r\n\t");
	}

	private final void call_000004(PageContext pc) throws Throwable{
	    pc.write("\r\n\t\t");
	}

	/**
	 * Clears stored session attack values when present, then sets up the attack
	 * scope values, staff skill levels and staff bonuses for the page.
	 */
	private final void call_000005(PageContext context) throws Throwable {
		context.write("\r\n\r\n\t\t");
		if (true) {
			if (Operator.compare(context.sessionScope().get(keys[85]), 0.0) > 0) {
				context.formScope().set(KeyConstants._TYPE, ConstantsDouble._2);
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[86])) {
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_shipupdate");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[87])) {
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_lastcheck");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[88])) {
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_lastcookie");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[89])) {
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_lastcookie2");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[90])) {
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_lastip");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[91])) {
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_colonycount");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[92])) {
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_planetlost");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[93])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_PLANETCOUNT"), "NO") == 0) {
					context.us().set(keys[94], context.sessionScope().get(keys[95]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_planetcount");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[96])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_ID"), "NO") == 0) {
					context.us().set(keys[82], context.sessionScope().get(keys[35]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_id");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[97])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_NIC"), "NO") == 0) {
					context.us().set(keys[98], context.sessionScope().get(keys[99]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_nic");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[100])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_POWER"), "NO") == 0) {
					context.us().set(keys[101], context.sessionScope().get(keys[102]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_power");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[103])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_RACE"), "NO") == 0) {
					context.us().set(keys[104], context.sessionScope().get(keys[105]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_race");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[106])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_FEDID"), "NO") == 0) {
					context.us().set(keys[107], context.sessionScope().get(keys[108]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_fedid");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[109])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_ANNEX"), "NO") == 0) {
					context.us().set(keys[110], context.sessionScope().get(keys[111]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_annex");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[112])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_COUNTERFLAG"), "NO") == 0) {
					context.us().set(keys[113], context.sessionScope().get(keys[85]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_CounterFlag");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[114])) {
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_tick");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[115])) {
				if (Operator.compare(ParameterExists.call(context, "S_D_POWER"), "NO") == 0) {
					context.us().set(keys[116], context.sessionScope().get(keys[36]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "d_power");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[117])) {
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "d_shippower");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[118])) {
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_ci");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[119])) {
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_userid");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[120])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_PLANET"), "NO") == 0) {
					context.us().set(keys[66], context.sessionScope().get(keys[121]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_planet");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[122])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_TYPE"), "NO") == 0) {
					context.us().set(keys[65], context.sessionScope().get(keys[123]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_type");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[124])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_DEF"), "NO") == 0) {
					context.us().set(keys[68], context.sessionScope().get(keys[125]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_def");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[126])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_POP"), "NO") == 0) {
					context.us().set(keys[70], context.sessionScope().get(keys[127]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_pop");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[128])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_HOUSING"), "NO") == 0) {
					context.us().set(keys[72], context.sessionScope().get(keys[129]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_housing");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[130])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_COMMERCIAL"), "NO") == 0) {
					context.us().set(keys[74], context.sessionScope().get(keys[131]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_commercial");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[132])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_AGRICULTURE"), "NO") == 0) {
					context.us().set(keys[76], context.sessionScope().get(keys[133]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_agriculture");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[134])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_INDUSTRY"), "NO") == 0) {
					context.us().set(keys[78], context.sessionScope().get(keys[135]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_industry");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[136])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_MINING"), "NO") == 0) {
					context.us().set(keys[80], context.sessionScope().get(keys[137]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_mining");
			}
			// science
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[138])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_S_NAME"), "NO") == 0) {
					context.us().set(keys[46], context.sessionScope().get(keys[139]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_s_name");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[140])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_S_LVL"), "NO") == 0) {
					context.us().set(keys[47], context.sessionScope().get(keys[141]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_s_lvl");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[142])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_S_SKILL1"), "NO") == 0) {
					context.us().set(keys[49], context.sessionScope().get(keys[143]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_s_skill1");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[144])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_S_SKILL2"), "NO") == 0) {
					context.us().set(keys[53], context.sessionScope().get(keys[145]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_s_skill2");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[146])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_S_SKILL3"), "NO") == 0) {
					context.us().set(keys[57], context.sessionScope().get(keys[147]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_s_skill3");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[148])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_S_SKILL4"), "NO") == 0) {
					context.us().set(keys[61], context.sessionScope().get(keys[149]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_s_skill4");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[150])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_S_SKILL1LVL"), "NO") == 0) {
					context.us().set(keys[51], context.sessionScope().get(keys[151]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_s_skill1lvl");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[152])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_S_SKILL2LVL"), "NO") == 0) {
					context.us().set(keys[55], context.sessionScope().get(keys[153]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_s_skill2lvl");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[154])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_S_SKILL3LVL"), "NO") == 0) {
					context.us().set(keys[59], context.sessionScope().get(keys[155]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_s_skill3lvl");
			}
			if (IsDefined.call(context, Scope.SCOPE_SESSION, keys[156])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_S_SKILL4LVL"), "NO") == 0) {
					context.us().set(keys[63], context.sessionScope().get(keys[157]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_s_skill4lvl");
			}
			context.us().set(keys[158], context.urlScope().get(keys[19]));
		}
		context.write("\r\n\r\n\t\t");
		// check if attacker and defender are the same
		if (Operator.compare(context.us().get(keys[15]), 1.0) == 0
				&& Operator.compare(context.us().get(keys[16]), context.us().get(keys[82])) == 0) {
			context.write("\r\n\t\t\t");
			context.us().set(keys[159], ConstantsDouble._1);
			context.write("\r\n\t\t");
		} else {
			context.write("\r\n\t\t\t");
			context.us().set(keys[159], ConstantsDouble._0);
			context.write("\r\n\t\t");
		}
		context.write("\r\n\r\n\t");
		if (true) {
			// initial default values for scores
			context.us().set(keys[160], context.applicationScope().get(keys[161]));
			context.us().set(keys[162], ConstantsDouble._0);
			context.us().set(keys[163], ConstantsDouble._0);
			context.us().set(keys[164], ConstantsDouble._0);
			context.us().set(keys[165], ConstantsDouble._0);
			context.us().set(keys[166], ConstantsDouble._0);
			context.us().set(keys[167], ConstantsDouble._0);
			context.us().set(keys[168], ConstantsDouble._0);
			// attacker/defender report headers
			context.us().set(keys[169], ",actype,acname,dctype,dcname");
			context.us().set(keys[170], ",".concat(Caster.toString(context.us().get(keys[65]))).concat(",'")
					.concat(Right.call(context, UCase.call(context, FormatBaseN.call(context, Caster.toDoubleValue(context.urlScope().get(keys[32])), 36.0)), 2.0))
					.concat("',")
					.concat(Caster.toString(context.getVariable("session.col_".concat(Caster.toString(context.urlScope().get(keys[19]))).concat("_type"))))
					.concat(",'")
					.concat(Right.call(context, UCase.call(context, FormatBaseN.call(context, Caster.toDoubleValue(context.urlScope().get(keys[19])), 36.0)), 2.0))
					.concat("'"));
			// staff default values
			context.us().set(keys[171], ConstantsDouble._100);
			context.us().set(keys[172], ConstantsDouble._100);
			context.us().set(keys[173], ConstantsDouble._100);
			context.us().set(keys[174], ConstantsDouble._100);
			context.us().set(keys[175], context.urlScope().get(keys[19]));
			if (IsDefined.call(context, "session.staffc".concat(Caster.toString(context.us().get(keys[175]))))) {
				context.us().set(keys[176], context.getVariable("session.staffc".concat(Caster.toString(context.us().get(keys[175])))));
				context.us().set(keys[177], context.getVariable("session.staff".concat(Caster.toString(context.us().get(keys[176]))).concat("_skill1")));
				context.us().set(keys[178], context.getVariable("session.staff".concat(Caster.toString(context.us().get(keys[176]))).concat("_skill2")));
				context.us().set(keys[179], context.getVariable("session.staff".concat(Caster.toString(context.us().get(keys[176]))).concat("_skill3")));
				context.us().set(keys[180], context.getVariable("session.staff".concat(Caster.toString(context.us().get(keys[176]))).concat("_skill4")));
				// skill levels
				if (Operator.compare(Len.call(context, context.us().get(keys[177])), 0.0) > 0) {
					context.setVariable("s_staffc".concat(Caster.toString(context.us().get(keys[175]))).concat("_").concat(Caster.toString(context.us().get(keys[177]))),
							context.getVariable("session.staff".concat(Caster.toString(context.us().get(keys[176]))).concat("_skill1lvl")));
				}
				if (Operator.compare(Len.call(context, context.us().get(keys[178])), 0.0) > 0) {
					context.setVariable("s_staffc".concat(Caster.toString(context.us().get(keys[175]))).concat("_").concat(Caster.toString(context.us().get(keys[178]))),
							context.getVariable("session.staff".concat(Caster.toString(context.us().get(keys[176]))).concat("_skill2lvl")));
				}
				if (Operator.compare(Len.call(context, context.us().get(keys[179])), 0.0) > 0) {
					context.setVariable("s_staffc".concat(Caster.toString(context.us().get(keys[175]))).concat("_").concat(Caster.toString(context.us().get(keys[179]))),
							context.getVariable("session.staff".concat(Caster.toString(context.us().get(keys[176]))).concat("_skill3lvl")));
				}
				if (Operator.compare(Len.call(context, context.us().get(keys[180])), 0.0) > 0) {
					context.setVariable("s_staffc".concat(Caster.toString(context.us().get(keys[175]))).concat("_").concat(Caster.toString(context.us().get(keys[180]))),
							context.getVariable("session.staff".concat(Caster.toString(context.us().get(keys[176]))).concat("_skill4lvl")));
				}
			}
			// defender whose nickname starts with "@" gets a random science level by planet size
			if (Operator.compare(Left.call(context, Caster.toString(context.us().get(keys[98])), 1.0), "@") == 0) {
				context.us().set(keys[181], ConstantsDouble._0);
				if (Operator.compare(context.us().get(keys[66]), 250000.0) > 0) {
					context.us().set(keys[181], Caster.toRef(RandRange.call(context, 5.0, 6.0)));
				} else if (Operator.compare(context.us().get(keys[66]), 200000.0) > 0) {
					context.us().set(keys[181], Caster.toRef(RandRange.call(context, 4.0, 5.0)));
				} else if (Operator.compare(context.us().get(keys[66]), 150000.0) > 0) {
					context.us().set(keys[181], Caster.toRef(RandRange.call(context, 3.0, 4.0)));
				} else if (Operator.compare(context.us().get(keys[66]), 100000.0) > 0) {
					context.us().set(keys[181], Caster.toRef(RandRange.call(context, 2.0, 3.0)));
				}
				if (Operator.compare(context.us().get(keys[181]), 0.0) > 0) {
					context.us().set(keys[182], "1,2,3,4,5,6,7,8,9,14");
					context.us().set(keys[46], "@AI");
					context.us().set(keys[47], context.us().get(keys[181]));
					context.us().set(keys[183], ConstantsDouble._1);
					while (Operator.compare(context.us().get(keys[183]), RandRange.call(context, 3.0, 5.0)) <= 0) {
						context.us().set(keys[184], Caster.toRef(RandRange.call(context, 1.0, ListLen.call(context, Caster.toString(context.us().get(keys[182]))))));
						context.us().set(keys[185], ListGetAt.call(context, Caster.toString(context.us().get(keys[182])), Caster.toDoubleValue(context.us().get(keys[184]))));
						context.us().set(keys[182], ListDeleteAt.call(context, Caster.toString(context.us().get(keys[182])), Caster.toDoubleValue(context.us().get(keys[184]))));
						context.setVariable("TasS".concat(Caster.toString(context.us().get(keys[185]))), ConstantsDouble._10);
						context.us().set(keys[183], Operator.plusRef(context.us().get(keys[183]), ConstantsDouble._1));
					}
				}
			}
			// staff bonuses
			if (IsDefined.call(context, "s_staffc".concat(Caster.toString(context.us().get(keys[158]))).concat("_1"))) {
				context.us().set(keys[171], Operator.plusRef(context.us().get(keys[171]),
						context.getVariable("s_staffc".concat(Caster.toString(context.us().get(keys[158]))).concat("_1"))));
			}
			if (IsDefined.call(context, "s_staffc".concat(Caster.toString(context.us().get(keys[158]))).concat("_2"))) {
				context.us().set(keys[173], Operator.plusRef(context.us().get(keys[173]), Operator.multiplyRef(ConstantsDouble._2,
						context.getVariable("s_staffc".concat(Caster.toString(context.us().get(keys[158]))).concat("_2")))));
				context.us().set(keys[171], Operator.minusRef(context.us().get(keys[171]),
						context.getVariable("s_staffc".concat(Caster.toString(context.us().get(keys[158]))).concat("_2"))));
			}
			if (IsDefined.call(context, "s_staffc".concat(Caster.toString(context.us().get(keys[158]))).concat("_3"))) {
				context.us().set(keys[173], Operator.minusRef(context.us().get(keys[173]),
						context.getVariable("s_staffc".concat(Caster.toString(context.us().get(keys[158]))).concat("_3"))));
				context.us().set(keys[171], Operator.plusRef(context.us().get(keys[171]), Operator.multiplyRef(ConstantsDouble._2,
						context.getVariable("s_staffc".concat(Caster.toString(context.us().get(keys[158]))).concat("_3")))));
			}
			if (IsDefined.call(context, "s_staffc".concat(Caster.toString(context.us().get(keys[158]))).concat("_4"))) {
				context.us().set(keys[174], Operator.plusRef(context.us().get(keys[174]),
						context.getVariable("s_staffc".concat(Caster.toString(context.us().get(keys[158]))).concat("_4"))));
				context.us().set(keys[172], Operator.minusRef(context.us().get(keys[172]), Operator.multiplyRef(ConstantsDouble._2,
						context.getVariable("s_staffc".concat(Caster.toString(context.us().get(keys[158]))).concat("_4")))));
			}
			if (IsDefined.call(context, "s_staffc".concat(Caster.toString(context.us().get(keys[158]))).concat("_5"))) {
				context.us().set(keys[174], Operator.minusRef(context.us().get(keys[174]), Operator.multiplyRef(ConstantsDouble._2,
						context.getVariable("s_staffc".concat(Caster.toString(context.us().get(keys[158]))).concat("_5")))));
				call_000005_000006(context);
			}
			call_000005_000007(context);
		}
	}

	
	
	
      private final void call_000005_000006(PageContext pc) throws Throwable{
        pc.us().set(keys[172],Operator.plusRef(pc.us().get(keys[172]),Evaluate.call(pc,new Object[]{"s_staffc"+Caster.toString(pc.us().get(keys[158]))+"_5"})));
      }
      private final void call_000005_000007(PageContext pc) throws Throwable{
        if((Caster.toBooleanValue(IsDefined.call(pc,"s_staffc"+Caster.toString(pc.us().get(keys[158]))+"_6")))) {
          pc.us().set(keys[173],Operator.plusRef(pc.us().get(keys[173]),Operator.multiplyRef(ConstantsDouble._3,Evaluate.call(pc,new Object[]{"s_staffc"+Caster.toString(pc.us().get(keys[158]))+"_6"}))));
          pc.us().set(keys[171],Operator.minusRef(pc.us().get(keys[171]),Operator.multiplyRef(ConstantsDouble._2_5,Evaluate.call(pc,new Object[]{"s_staffc"+Caster.toString(pc.us().get(keys[158]))+"_6"}))));
        }
        if((Caster.toBooleanValue(IsDefined.call(pc,"s_staffc"+Caster.toString(pc.us().get(keys[158]))+"_7")))) {
          pc.us().set(keys[173],Operator.minusRef(pc.us().get(keys[173]),Operator.multiplyRef(ConstantsDouble._2_5,Evaluate.call(pc,new Object[]{"s_staffc"+Caster.toString(pc.us().get(keys[158]))+"_7"}))));
          pc.us().set(keys[171],Operator.plusRef(pc.us().get(keys[171]),Operator.multiplyRef(ConstantsDouble._3,Evaluate.call(pc,new Object[]{"s_staffc"+Caster.toString(pc.us().get(keys[158]))+"_7"}))));
        }
        if((Caster.toBooleanValue(IsDefined.call(pc,"s_staffc"+Caster.toString(pc.us().get(keys[158]))+"_8")))) {
          pc.us().set(keys[172],Operator.minusRef(pc.us().get(keys[172]),Evaluate.call(pc,new Object[]{"s_staffc"+Caster.toString(pc.us().get(keys[158]))+"_8"})));
        }
        if((Caster.toBooleanValue(IsDefined.call(pc,"s_staffc"+Caster.toString(pc.us().get(keys[158]))+"_9")))) {
          pc.us().set(keys[174],Operator.minusRef(pc.us().get(keys[174]),Evaluate.call(pc,new Object[]{"s_staffc"+Caster.toString(pc.us().get(keys[158]))+"_9"})));
        }
        if((Caster.toBooleanValue(IsDefined.call(pc,"s_staffc"+Caster.toString(pc.us().get(keys[158]))+"_14")))) {
          pc.us().set(keys[173],Operator.plusRef(pc.us().get(keys[173]),Evaluate.call(pc,new Object[]{"s_staffc"+Caster.toString(pc.us().get(keys[158]))+"_14"})));
        }
        if((Caster.toBooleanValue(IsDefined.call(pc,"s_staffc"+Caster.toString(pc.us().get(keys[158]))+"_106")))) {
          pc.us().set(keys[173],Operator.minusRef(pc.us().get(keys[173]),ConstantsDouble._5));
        }
        if((Caster.toBooleanValue(IsDefined.call(pc,"s_staffc"+Caster.toString(pc.us().get(keys[158]))+"_107")))) {
          pc.us().set(keys[171],Operator.minusRef(pc.us().get(keys[171]),ConstantsDouble._5));
        }
        if((Caster.toBooleanValue(ParameterExists.call(pc,"S_A_S_LVL")))) {
          if((Caster.toBooleanValue(ParameterExists.call(pc,"S_A_S_SKILL1")))&&(Operator.compare(pc.us().get(keys[49]),""))!=0) {
            
            pc.setVariable("TasS"+Caster.toString(pc.us().get(keys[49])),pc.us().get(keys[51]));
          }
          if((Caster.toBooleanValue(ParameterExists.call(pc,"S_A_S_SKILL2")))&&(Operator.compare(pc.us().get(keys[53]),""))!=0) {
            
            pc.setVariable("TasS"+Caster.toString(pc.us().get(keys[53])),pc.us().get(keys[55]));
          }
          if((Caster.toBooleanValue(ParameterExists.call(pc,"S_A_S_SKILL3")))&&(Operator.compare(pc.us().get(keys[57]),""))!=0) {
            
            pc.setVariable("TasS"+Caster.toString(pc.us().get(keys[57])),pc.us().get(keys[59]));
          }
          if((Caster.toBooleanValue(ParameterExists.call(pc,"S_A_S_SKILL4")))&&(Operator.compare(pc.us().get(keys[61]),""))!=0) {
            
            pc.setVariable("TasS"+Caster.toString(pc.us().get(keys[61])),pc.us().get(keys[63]));
          }
          if((Caster.toBooleanValue(IsDefined.call(pc,Scope.SCOPE_UNDEFINED,keys[186])))) {
            pc.us().set(keys[172],Operator.plusRef(pc.us().get(keys[172]),Evaluate.call(pc,new Object[]{"TasS1"})));
          }
          if((Caster.toBooleanValue(IsDefined.call(pc,Scope.SCOPE_UNDEFINED,keys[187])))) {
            pc.us().set(keys[174],Operator.plusRef(pc.us().get(keys[174]),Operator.multiplyRef(ConstantsDouble._2,Evaluate.call(pc,new Object[]{"TasS2"}))));
            pc.us().set(keys[172],Operator.minusRef(pc.us().get(keys[172]),Evaluate.call(pc,new Object[]{"TasS2"})));
          }
          if((Caster.toBooleanValue(IsDefined.call(pc,Scope.SCOPE_UNDEFINED,keys[188])))) {
            pc.us().set(keys[174],Operator.minusRef(pc.us().get(keys[174]),Evaluate.call(pc,new Object[]{"TasS3"})));
            pc.us().set(keys[172],Operator.plusRef(pc.us().get(keys[172]),Operator.multiplyRef(ConstantsDouble._2,Evaluate.call(pc,new Object[]{"TasS3"}))));
          }
          if((Caster.toBooleanValue(IsDefined.call(pc,Scope.SCOPE_UNDEFINED,keys[189])))) {
            pc.us().set(keys[173],Operator.plusRef(pc.us().get(keys[173]),Evaluate.call(pc,new Object[]{"TasS4"})));
            pc.us().set(keys[171],Operator.minusRef(pc.us().get(keys[171]),Operator.multiplyRef(ConstantsDouble._2,Evaluate.call(pc,new Object[]{"TasS4"}))));
          }
          if((Caster.toBooleanValue(IsDefined.call(pc,Scope.SCOPE_UNDEFINED,keys[190])))) {
            pc.us().set(keys[173],Operator.minusRef(pc.us().get(keys[173]),Operator.multiplyRef(ConstantsDouble._2,Evaluate.call(pc,new Object[]{"TasS5"}))));
            pc.us().set(keys[171],Operator.plusRef(pc.us().get(keys[171]),Evaluate.call(pc,new Object[]{"TasS5"})));
          }
          if((Caster.toBooleanValue(IsDefined.call(pc,Scope.SCOPE_UNDEFINED,keys[191])))) {
            pc.us().set(keys[174],Operator.plusRef(pc.us().get(keys[174]),Operator.multiplyRef(ConstantsDouble._3,Evaluate.call(pc,new Object[]{"TasS6"}))));
            pc.us().set(keys[172],Operator.minusRef(pc.us().get(keys[172]),Operator.multiplyRef(ConstantsDouble._2_5,Evaluate.call(pc,new Object[]{"TasS6"}))));
          }
          if((Caster.toBooleanValue(IsDefined.call(pc,Scope.SCOPE_UNDEFINED,keys[192])))) {
            pc.us().set(keys[174],Operator.minusRef(pc.us().get(keys[174]),Operator.multiplyRef(ConstantsDouble._2_5,Evaluate.call(pc,new Object[]{"TasS7"}))));
            pc.us().set(keys[172],Operator.plusRef(pc.us().get(keys[172]),Operator.multiplyRef(ConstantsDouble._3,Evaluate.call(pc,new Object[]{"TasS7"}))));
          }
          if((Caster.toBooleanValue(IsDefined.call(pc,Scope.SCOPE_UNDEFINED,keys[193])))) {
            pc.us().set(keys[171],Operator.minusRef(pc.us().get(keys[171]),Evaluate.call(pc,new Object[]{"TasS8"})));
          }
          if((Caster.toBooleanValue(IsDefined.call(pc,Scope.SCOPE_UNDEFINED,keys[194])))) {
            pc.us().set(keys[173],Operator.minusRef(pc.us().get(keys[173]),Evaluate.call(pc,new Object[]{"TasS9"})));
          }
          if((Caster.toBooleanValue(IsDefined.call(pc,Scope.SCOPE_UNDEFINED,keys[195])))) {
            pc.us().set(keys[174],Operator.plusRef(pc.us().get(keys[174]),Evaluate.call(pc,new Object[]{"TasS14"})));
          }
          if((Caster.toBooleanValue(IsDefined.call(pc,Scope.SCOPE_UNDEFINED,keys[196])))) {
            pc.us().set(keys[174],Operator.minusRef(pc.us().get(keys[174]),ConstantsDouble._5));
          }
          if((Caster.toBooleanValue(IsDefined.call(pc,Scope.SCOPE_UNDEFINED,keys[197])))) {
            pc.us().set(keys[172],Operator.minusRef(pc.us().get(keys[172]),ConstantsDouble._5));
          }
        }
        if((Operator.compare(pc.sessionScope().get(keys[198]),200000D)<0)) {
          pc.us().set(keys[1],ConstantsDouble._1);
        }
        else if((Operator.compare(pc.sessionScope().get(keys[198]),10000000D)>0)) {
          pc.us().set(keys[1],ConstantsDouble._0_7);
        }
        else if((Operator.compare(pc.sessionScope().get(keys[198]),1000000D)>0)) {
          pc.us().set(keys[1],Caster.toDouble(.75));
        }
        if((Operator.compare(pc.us().get(keys[94]),500000D)<0)) {
          pc.us().set(keys[199],ConstantsDouble._0);
        }
        else {
          pc.us().set(keys[200],Caster.toRef(Fix.call(pc,Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(pc.us().get(keys[66]),pc.us().get(keys[94])),ConstantsDouble._100)))));
          if((Operator.compare(pc.us().get(keys[200]),20D)<=0)) {
            pc.us().set(keys[199],ConstantsDouble._1);
            if((Operator.compare(pc.us().get(keys[101]),pc.us().get(keys[2]))>0)&&(Operator.compare(pc.formScope().get(KeyConstants._TYPE),"3")!=0)&&(Operator.compare(pc.formScope().get(KeyConstants._TYPE),"6")!=0)) {
              pc.formScope().set(KeyConstants._TYPE,ConstantsDouble._6);
            }
          }
          else {
            pc.us().set(keys[199],ConstantsDouble._0);
          }
        }
      }
      private final void call_000008(PageContext pc) throws Throwable{
        pc.write("\r\n\r\n\t");
        pc.us().set(keys[201],"");
        pc.write("\r\n\t");
        // collect the ids of ships whose class is below 20
        Array loop_array=ListUtil.listToArrayRemoveEmpty(Caster.toString(Evaluate.call(pc,new Object[]{"Session.ship"+Caster.toString(pc.us().get(keys[158]))})),',');
        int loop_itemCount = loop_array.size();
        int loop_index = 1;
        VariableReference loop_vr = VariableInterpreter.getVariableReference(pc,"id");
        while(loop_index<=loop_itemCount) {loop_vr.set(pc, loop_array.getE(loop_index));
          pc.write("\r\n\t\t");
          pc.us().set(keys[202],Evaluate.call(pc,new Object[]{"Session.ship"+Caster.toString(pc.us().get(keys[158]))+"_"+Caster.toString(pc.us().get(KeyConstants._ID))+"_type"}));
          pc.write("\r\n\t\t");
          if((Operator.compare(Evaluate.call(pc,new Object[]{"application.s_getvalue_ship_"+Caster.toString(pc.us().get(keys[202]))+"_class"}),20D)<0)) {
            pc.write("\r\n\t\t\t");
            pc.us().set(keys[201],ListAppend.call(pc,Caster.toString(pc.us().get(keys[201])),Caster.toString(pc.us().get(KeyConstants._ID)),","));
            pc.write("\r\n\t\t");
          }
          pc.write("\r\n\t");
        loop_index++;}
        pc.write("\r\n\r\n\t");
      }
      private final void call_000009(PageContext pc) throws Throwable{
        pc.us().set(keys[203],ListToArray.call(pc,Caster.toString(pc.us().get(keys[201]))));
        pc.us().set(keys[204],pc.get(pc.us().getCollection(keys[203]),KeyConstants._1));
        pc.us().set(keys[205],Evaluate.call(pc,new Object[]{"Session.ship"+Caster.toString(pc.us().get(keys[158]))+"_"+Caster.toString(pc.us().get(keys[204]))+"_power"}));
        pc.us().set(keys[206],ConstantsDouble._1);
        pc.us().set(keys[207],ConstantsDouble._0);
        pc.us().set(keys[183],ConstantsDouble._1);
        // sum the power of all collected ships
        while(Operator.compare(pc.us().get(keys[183]),ArrayLen.call(pc,Caster.toArray(pc.us().get(keys[203]))))<=0) {
          pc.us().set(keys[208],pc.get(pc.us().getCollection(keys[203]),KeyImpl.init(Caster.toString(pc.us().get(keys[183])))));
          pc.us().set(keys[207],Operator.plusRef(pc.us().get(keys[207]),Evaluate.call(pc,new Object[]{"Session.ship"+Caster.toString(pc.us().get(keys[158]))+"_"+Caster.toString(pc.us().get(keys[208]))+"_power"})));
          pc.us().set(keys[183],Operator.plusRef(pc.us().get(keys[183]),ConstantsDouble._1));
        }
        if((Operator.compare(pc.us().get(keys[205]),Evaluate.call(pc,new Object[]{Caster.toString(pc.us().get(keys[207]))+"*0.9"}))>0)) {
          pc.us().set(keys[206],ConstantsDouble._0_4);
        }
        else if((Operator.compare(pc.us().get(keys[205]),Evaluate.call(pc,new Object[]{Caster.toString(pc.us().get(keys[207]))+"*0.8"}))>0)) {
          pc.us().set(keys[206],ConstantsDouble._0_5);
        }
        else if((Operator.compare(pc.us().get(keys[205]),Evaluate.call(pc,new Object[]{Caster.toString(pc.us().get(keys[207]))+"*0.7"}))>0)) {
          pc.us().set(keys[206],ConstantsDouble._0_6);
        }
        else if((Operator.compare(pc.us().get(keys[205]),Evaluate.call(pc,new Object[]{Caster.toString(pc.us().get(keys[207]))+"*0.6"}))>0)) {
          pc.us().set(keys[206],ConstantsDouble._0_7);
        }
        else if((Operator.compare(pc.us().get(keys[205]),Evaluate.call(pc,new Object[]{Caster.toString(pc.us().get(keys[207]))+"*0.5"}))>0)) {
          pc.us().set(keys[206],Caster.toDouble(.75));
        }
        else if((Operator.compare(pc.us().get(keys[205]),Evaluate.call(pc,new Object[]{Caster.toString(pc.us().get(keys[207]))+"*0.4"}))>0)) {
          pc.us().set(keys[206],ConstantsDouble._0_8);
        }
        if((Operator.compare(pc.us().get(keys[206]),1D)==0)) {
          if((Operator.compare(pc.sessionScope().get(keys[25]),pc.us().get(keys[101]))<=0)) {
            pc.us().set(keys[171],Operator.plusRef(pc.us().get(keys[171]),ConstantsDouble._15));
            pc.us().set(keys[173],Operator.plusRef(pc.us().get(keys[173]),ConstantsDouble._15));
          }
          else if((Operator.compare(pc.sessionScope().get(keys[25]),Fix.call(pc,Caster.toDoubleValue(Operator.multiplyRef(pc.us().get(keys[101]),ConstantsDouble._1_1)))))<0) {
            pc.us().set(keys[171],Operator.plusRef(pc.us().get(keys[171]),ConstantsDouble._12));
            pc.us().set(keys[173],Operator.plusRef(pc.us().get(keys[173]),ConstantsDouble._12));
          }
          else if((Operator.compare(pc.sessionScope().get(keys[25]),Fix.call(pc,Caster.toDoubleValue(Operator.multiplyRef(pc.us().get(keys[101]),ConstantsDouble._1_2)))))<0) {
            pc.us().set(keys[171],Operator.plusRef(pc.us().get(keys[171]),ConstantsDouble._10));
            pc.us().set(keys[173],Operator.plusRef(pc.us().get(keys[173]),ConstantsDouble._10));
          }
          else if((Operator.compare(pc.sessionScope().get(keys[25]),Fix.call(pc,Caster.toDoubleValue(Operator.multiplyRef(pc.us().get(keys[101]),ConstantsDouble._1_3)))))<0) {
            pc.us().set(keys[171],Operator.plusRef(pc.us().get(keys[171]),ConstantsDouble._7));
            pc.us().set(keys[173],Operator.plusRef(pc.us().get(keys[173]),ConstantsDouble._7));
          }
        }
        if((Operator.compare(pc.us().get(keys[101]),5000000000D)>0)) {
          pc.us().set(keys[0],Operator.minusRef(pc.us().get(keys[0]),ConstantsDouble._1));
        }
        if((Operator.compare(pc.us().get(keys[68]),0D)>0)) {
          pc.us().set(keys[209],Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(pc.applicationScope().get(KeyImpl.init("at_type"+Caster.toString(pc.formScope().get( KeyConstants._TYPE))+"_a")),Operator.minusRef(ConstantsDouble._100,pc.us().get(keys[68]))),ConstantsDouble._100),Operator.divRef(pc.us().get(keys[173]),ConstantsDouble._100)));
        }
        else {
          pc.us().set(keys[209],Operator.multiplyRef(pc.applicationScope().get(KeyImpl.init("at_type"+Caster.toString(pc.formScope().get( KeyConstants._TYPE))+"_a")),Operator.divRef(pc.us().get(keys[173]),ConstantsDouble._100)));
        }
        pc.us().set(keys[210],Operator.multiplyRef(pc.applicationScope().get(KeyImpl.init("at_type"+Caster.toString(pc.formScope().get( KeyConstants._TYPE))+"_d")),Operator.divRef(pc.us().get(keys[174]),ConstantsDouble._100)));
        pc.us().set(keys[211],ConstantsDouble._0);
        pc.us().set(keys[212],ConstantsDouble._0);
        pc.us().set(keys[213],"");
        pc.us().set(keys[214],"");
        pc.us().set(keys[36],ConstantsDouble._0);
        pc.us().set(keys[215],ConstantsDouble._0);
        pc.us().set(keys[216],ConstantsDouble._0);
        pc.us().set(keys[217],"");
        pc.us().set(keys[218],"");
        pc.us().set(keys[219],ConstantsDouble._0);
        pc.us().set(keys[220],ConstantsDouble._0);
        pc.us().set(keys[221],ConstantsDouble._0);
        pc.us().set(keys[222],ConstantsDouble._0);
        pc.setVariable("PrLost"+Caster.toString(pc.sessionScope().get(keys[20])),ConstantsDouble._0);
        pc.setVariable("PrLost"+Caster.toString(pc.us().get(keys[82])),ConstantsDouble._0);
        pc.setVariable("Query"+Caster.toString(pc.sessionScope().get(keys[20])),"");
        pc.setVariable("Query"+Caster.toString(pc.us().get(keys[82])),",shipupdate=shipupdate+1");
        pc.us().set(keys[223],"");
        pc.us().set(keys[224],"");
        pc.us().set(keys[225],"");
        pc.us().set(keys[226],Operator.multiplyRef(pc.us().get(keys[101]),Caster.toDouble(.22)));
        pc.us().set(keys[227],"");
        pc.us().set(keys[228],"");
        pc.us().set(keys[38],ConstantsDouble._0);
        pc.us().set(keys[102],pc.us().get(keys[207]));
      }

	/**
	 * Page that registers one ship per pass: call_000010 sets up its hull, call_000011 its weapons,
	 * shields and table row, and call_000012 scales either its hull or its weapons. The per-ship page
	 * variables all end in the ship's ID, so each ID must be unique.
	 */
	private final void call_000010(PageContext pc) throws Throwable {
		// Reset the weapon factor on every pass so the race bonus below is not carried over from
		// the previous ship.
		pc.us().set(keys[229], pc.us().get(keys[209]));
		{
			pc.us().set(
					KeyConstants._ID,
					pc.get(
							pc.us().getCollection(keys[203]),
							KeyImpl.init(Caster.toString(pc.us().get(
									keys[183])))));
		}
		// The built string is evaluated as an expression, so keys[158] and the ID must form a
		// valid variable name. A missing session entry raises an error instead of giving an empty
		// value.
		pc.us().set(
				KeyConstants._TYPE,
				Evaluate.call(
						pc,
						new Object[] { "Session.ship"
								.concat(Caster.toString(pc.us().get(keys[158])))
								.concat("_")
								.concat(Caster.toString(pc.us().get(
										KeyConstants._ID))).concat("_type") }));
		pc.us().set(
				keys[24],
				Evaluate.call(
						pc,
						new Object[] { "Session.ship"
								.concat(Caster.toString(pc.us().get(keys[158])))
								.concat("_")
								.concat(Caster.toString(pc.us().get(
										KeyConstants._ID))).concat("_amount") }));
		// Two-way mapping between type and ID. If two ships share a type, a_t<type> keeps only the
		// last ID.
		pc.setVariable("a_t".concat(Caster.toString(pc.us().get(
				KeyConstants._TYPE))), pc.us().get(KeyConstants._ID));
		pc.setVariable("a_type_".concat(Caster.toString(pc.us().get(
				KeyConstants._ID))), pc.us().get(KeyConstants._TYPE));
		// Per-unit hull is the base hull scaled by a percentage and truncated toward zero. For
		// example, a base of 500 at 80 gives fix(500 * 0.8) = 400, and a base of 3 at 20 gives
		// fix(0.6) = 0.
		pc.us().set(
				keys[230],
				Caster.toRef(Fix.call(
						pc,
						Caster.toDoubleValue(Operator.multiplyRef(
								Evaluate.call(
										pc,
										new Object[] { "application.s_getvalue_ship_"
												.concat(
														Caster.toString(pc.us()
																.get(KeyConstants._TYPE)))
												.concat("_hull") }),
								Operator.divRef(pc.us().get(keys[171]),
										ConstantsDouble._100))))));
		// When keys[159] is 1, only a_hullori_ is scaled: by 1.15 or by ConstantsDouble._1_1.
		// keys[230], and with it a_hull_, keeps the unscaled value.
		if ((Operator.compare(pc.us().get(keys[159]), 1.0D) != 0 ? false
				: true)) {
			if ((Operator.compare(pc.sessionScope().get(keys[13]),
					3.0D) != 0 ? false : true)) {
				pc.setVariable(
						"a_hullori_".concat(Caster.toString(pc.us().get(
								KeyConstants._ID))),
						Operator.multiplyRef(
								pc.us().get(keys[230]),
								Caster.toDouble(1.15D)));
			} else {
				if ((Operator.compare(pc.sessionScope().get(keys[13]),
						2.0D) != 0 ? false : true)) {
					pc.setVariable("a_hullori_".concat(Caster.toString(pc.us()
							.get(KeyConstants._ID))), Operator.multiplyRef(
							pc.us().get(keys[230]), ConstantsDouble._1_1));
				} else {
					pc.setVariable("a_hullori_".concat(Caster.toString(pc.us()
							.get(KeyConstants._ID))), pc.us().get(keys[230]));
				}
			}
		} else {
			// The race bonus applies only when session keys[13] is 4. It changes keys[230], so it
			// reaches both a_hullori_ and a_hull_.
			if ((Operator.compare(pc.sessionScope().get(keys[13]),
					4.0D) != 0 ? false : true)) {
				pc.us().set(
						keys[231],
						Evaluate.call(
								pc,
								new Object[] { "application.s_getvalue_ship_"
										.concat(
												Caster.toString(pc.us().get(
														KeyConstants._TYPE)))
										.concat("_race") }));
				// races 1-3 and 6 upwards get more hull and firepower
				if ((Operator.compare(pc.us().get(keys[231]), 1.0D) < 0 ? false
						: true)
						&& (Operator.compare(pc.us().get(keys[231]),
								3.0D) > 0 ? false : true)
						|| (Operator.compare(pc.us().get(keys[231]),
								6.0D) < 0 ? false : true)) {
					pc.us().set(
							keys[230],
							Operator.multiplyRef(pc.us().get(keys[230]),
									ConstantsDouble._1_2));
					// This raises the factor that call_000011 multiplies into every weapon value.
					// For example, 1 becomes 1.2.
					pc.us().set(
							keys[229],
							Operator.plusRef(pc.us().get(keys[229]),
									ConstantsDouble._0_2));
				}
			}
			pc.setVariable(
					"a_hullori_".concat(Caster.toString(pc.us().get(
							KeyConstants._ID))), pc.us().get(keys[230]));
		}
		// Floor the per-unit hull at 1 so that a truncated value of 0 cannot zero the total.
		// a_hullori_ is written before this line and keeps the unfloored value.
		if ((Operator.compare(pc.us().get(keys[230]), 1.0D) >= 0 ? false
				: true)) {
			pc.us().set(keys[230], ConstantsDouble._1);
		}
		// Total hull is per-unit hull times amount. For example, 400 * 10 = 4000.
		pc.setVariable(
				"a_hull_".concat(Caster.toString(pc.us().get(KeyConstants._ID))),
				Operator.multiplyRef(pc.us().get(keys[230]),
						pc.us().get(keys[24])));
		pc.setVariable(
				"a_userid_".concat(Caster.toString(pc.us()
						.get(KeyConstants._ID))),
				pc.sessionScope().get(keys[20]));
		pc.setVariable("a_amount_".concat(Caster.toString(pc.us().get(
				KeyConstants._ID))), pc.us().get(keys[24]));
		pc.setVariable("a_captured_".concat(Caster.toString(pc.us().get(
				KeyConstants._ID))), ConstantsDouble._0);
		// A class of 0 or below shows only the name. A positive class adds the class name in a
		// styled span.
		if (!(Operator.compare(
				Evaluate.call(
						pc,
						new Object[] { "application.s_getvalue_ship_".concat(
								Caster.toString(pc.us().get(KeyConstants._TYPE)))
								.concat("_class") }), 0.0D) <= 0 ? false : true)) {
			pc.setVariable(
					"a_shipname_".concat(Caster.toString(pc.us().get(
							KeyConstants._ID))),
					Evaluate.call(
							pc,
							new Object[] { "application.en_s_getvalue_ship_"
									.concat(
											Caster.toString(pc.us().get(
													KeyConstants._TYPE)))
									.concat("_name") }));
		} else {
			pc.setVariable(
					"a_shipname_".concat(Caster.toString(pc.us().get(
							KeyConstants._ID))),
					Caster.toString(Evaluate.call(
							pc,
							new Object[] { "application.en_s_getvalue_ship_"
									.concat(
											Caster.toString(pc.us().get(
													KeyConstants._TYPE)))
									.concat("_name") }))
							.concat(" <font class=cg>")
							.concat(Caster.toString(Evaluate.call(
									pc,
									new Object[] { "application.s_getvalue_ship_"
											.concat(
													Caster.toString(pc.us()
															.get(KeyConstants._TYPE)))
											.concat("_classname") })))
							.concat("</font>"));
		}
		// Running ship counter. call_000011 reads it, so call_000010 must run first for the same
		// ship, because it also sets ID, TYPE, keys[24] and keys[229].
		pc.us().set(keys[38], Operator.plusRef(pc.us().get(keys[38]), ConstantsDouble._1));
	}

	private final void call_000011(PageContext pc) throws Throwable {

		// ListAppend adds no leading comma to an empty list. The two strings built by hand below
		// always start with a comma.
		pc.us().set(
				keys[227],
				ListAppend.call(pc, Caster.toString(pc.us().get(keys[227]))
						, Caster.toString(pc.us().get(KeyConstants._ID))
						, ","));
		pc.us().set(
				keys[25],
				Evaluate.call(
						pc,
						new Object[] { "Session.ship"
								.concat(Caster.toString(pc.us().get(keys[158])))
								.concat("_")
								.concat(Caster.toString(pc.us().get(
										KeyConstants._ID))).concat("_power") }));
		pc.us()
				.set(
						keys[169],
						Caster.toString(pc.us().get(keys[169]))
								.concat(",a".concat(
										Caster.toString(pc.us().get(keys[38])))
										.concat("type")));
		pc.us().set(
				keys[170],
				Caster.toString(pc.us().get(keys[170]))
						.concat(",".concat(
								Caster.toString(pc.us().get(KeyConstants._TYPE)))));
		pc.setVariable(
				"a_rc_".concat(Caster.toString(pc.us().get(KeyConstants._ID))),
				pc.us().get(keys[38]));
		pc.setVariable(
				"a_nic_".concat(Caster.toString(pc.us().get(KeyConstants._ID))),
				pc.sessionScope().get(keys[232]));
		pc.setVariable(
				"a_range_".concat(Caster.toString(pc.us().get(KeyConstants._ID))),
				Evaluate.call(
						pc,
						new Object[] { "application.s_getvalue_ship_"
								.concat(
										Caster.toString(pc.us().get(
												KeyConstants._TYPE)))
								.concat("_range") }));
		pc.setVariable(
				"a_power_".concat(Caster.toString(pc.us().get(KeyConstants._ID))),
				pc.us().get(keys[25]));
		// All five weapon values use the factor from call_000010. Shields, return fire and long
		// range are never scaled.
		pc.setVariable(
				"a_weapon_".concat(Caster.toString(pc.us().get(KeyConstants._ID))),
				Operator.multiplyRef(
						Evaluate.call(
								pc,
								new Object[] { "application.s_getvalue_ship_"
										.concat(
												Caster.toString(pc.us().get(
														KeyConstants._TYPE)))
										.concat("_weapon") }),
						pc.us().get(keys[229])));
		pc.setVariable(
				"a_weapon_".concat(Caster.toString(pc.us().get(KeyConstants._ID)))
						.concat("_1"),
				Operator.multiplyRef(
						Evaluate.call(
								pc,
								new Object[] { "application.s_getvalue_ship_"
										.concat(
												Caster.toString(pc.us().get(
														KeyConstants._TYPE)))
										.concat("_weapon1") }),
						pc.us().get(keys[229])));
		pc.setVariable(
				"a_weapon_".concat(Caster.toString(pc.us().get(KeyConstants._ID)))
						.concat("_2"),
				Operator.multiplyRef(
						Evaluate.call(
								pc,
								new Object[] { "application.s_getvalue_ship_"
										.concat(
												Caster.toString(pc.us().get(
														KeyConstants._TYPE)))
										.concat("_weapon2") }),
						pc.us().get(keys[229])));
		pc.setVariable(
				"a_weapon_".concat(Caster.toString(pc.us().get(KeyConstants._ID)))
						.concat("_3"),
				Operator.multiplyRef(
						Evaluate.call(
								pc,
								new Object[] { "application.s_getvalue_ship_"
										.concat(
												Caster.toString(pc.us().get(
														KeyConstants._TYPE)))
										.concat("_weapon3") }),
						pc.us().get(keys[229])));
		pc.setVariable(
				"a_weapon_".concat(Caster.toString(pc.us().get(KeyConstants._ID)))
						.concat("_4"),
				Operator.multiplyRef(
						Evaluate.call(
								pc,
								new Object[] { "application.s_getvalue_ship_"
										.concat(
												Caster.toString(pc.us().get(
														KeyConstants._TYPE)))
										.concat("_weapon4") }),
						pc.us().get(keys[229])));
		pc.setVariable(
				"a_shield_".concat(Caster.toString(pc.us().get(KeyConstants._ID)))
						.concat("_1"),
				Evaluate.call(
						pc,
						new Object[] { "application.s_getvalue_ship_".concat(
								Caster.toString(pc.us().get(KeyConstants._TYPE)))
								.concat("_shield1") }));
		pc.setVariable(
				"a_shield_".concat(Caster.toString(pc.us().get(KeyConstants._ID)))
						.concat("_2"),
				Evaluate.call(
						pc,
						new Object[] { "application.s_getvalue_ship_".concat(
								Caster.toString(pc.us().get(KeyConstants._TYPE)))
								.concat("_shield2") }));
		pc.setVariable(
				"a_shield_".concat(Caster.toString(pc.us().get(KeyConstants._ID)))
						.concat("_3"),
				Evaluate.call(
						pc,
						new Object[] { "application.s_getvalue_ship_".concat(
								Caster.toString(pc.us().get(KeyConstants._TYPE)))
								.concat("_shield3") }));
		pc.setVariable(
				"a_shield_".concat(Caster.toString(pc.us().get(KeyConstants._ID)))
						.concat("_4"),
				Evaluate.call(
						pc,
						new Object[] { "application.s_getvalue_ship_".concat(
								Caster.toString(pc.us().get(KeyConstants._TYPE)))
								.concat("_shield4") }));
		pc.setVariable(
				"a_returnfire_".concat(Caster.toString(pc.us().get(KeyConstants._ID))),
				Evaluate.call(
						pc,
						new Object[] { "application.s_getvalue_ship_".concat(
								Caster.toString(pc.us().get(KeyConstants._TYPE)))
								.concat("_returnfire") }));
		pc.setVariable(
				"a_longrange_".concat(Caster.toString(pc.us().get(KeyConstants._ID))),
				Evaluate
						.call(pc, new Object[] { "application.s_getvalue_ship_".concat(
								Caster.toString(pc.us().get(KeyConstants._TYPE)))
								.concat("_longrange") }));
		// Because && binds tighter than ||, this means: (keys[116] below fix(maxpr * 1,100,000)
		// and session keys[13] at most 6) or session keys[13] above 6. For example, a maxpr of 2
		// gives a limit of 2,200,000.
		if ((Operator.compare(
				pc.us().get(keys[116]),
				Fix.call(pc, Caster.toDoubleValue(Operator
						.multiplyRef(
								Evaluate.call(pc, new Object[] { "application.server".concat(
										Caster.toString(pc.sessionScope().get(keys[11])))
										.concat("_maxpr") }),
								Caster.toDouble(1100000.0D))))) >= 0 ? false
				: true)
				&& (Operator.compare(pc.sessionScope().get(keys[13]),
						6.0D) > 0 ? false : true)
				|| (Operator.compare(pc.sessionScope().get(keys[13]), 6.0D) <= 0 ? false
						: true)) {
			// Capture rate as a fraction. For example, 150 gives 1.5 before the cap below.
			pc.us()
					.set(
							keys[233],
							Operator.divRef(Evaluate.call(pc,
									new Object[] { "application.s_getvalue_ship_"
											.concat(
													Caster.toString(pc.us()
															.get(KeyConstants._TYPE)))
											.concat("_capture") }), ConstantsDouble._100));
			// capture rate is capped at 1 when the level matches and is 6 or below
			if ((Operator.compare(pc.us().get(keys[233]), 1.0D) <= 0 ? false
					: true)
					&& (Operator.compare(pc.sessionScope().get(keys[13]),
							pc.us().get(keys[104])) != 0 ? false
							: true)
					&& (Operator.compare(pc.us().get(keys[104]), 6.0D) > 0 ? false
							: true)) {
				pc.us().set(keys[233], ConstantsDouble._1);
			}
			pc.setVariable(
					"a_capture_".concat(Caster.toString(pc.us()
							.get(KeyConstants._ID))), pc.us().get(keys[233]));
			// The flag is checked against the raw value, not the capped one. This method only ever
			// sets it to 1 and never resets it.
			if (Operator.compare(
					Evaluate.call(
							pc,
							new Object[] { "application.s_getvalue_ship_".concat(
									Caster.toString(pc.us().get(KeyConstants._TYPE)))
									.concat("_capture") }), 0.0D) > 0) {
				pc.setVariable("a_captureflag", ConstantsDouble._1);
			}
		}
		// Fire counters start at 0 for every ship registered.
		pc.setVariable(
				"fire_".concat(Caster.toString(pc.us().get(KeyConstants._ID))),
				ConstantsDouble._0);
		pc.setVariable(
				"rfire_".concat(Caster.toString(pc.us().get(KeyConstants._ID))),
				ConstantsDouble._0);
		// One table row per ship, holding the name, amount and power. The name is read back
		// through Evaluate, so a_shipname_ must already be set by call_000010.
		pc.us()
				.set(
						keys[228],
						Caster.toString(pc.us().get(keys[228]))
								.concat("<tr class=tb1 align=right><td align=left class=fs nowrap>&nbsp;"
										.concat(
												Caster.toString(Evaluate.call(
														pc,
														new Object[] { "a_shipname_".concat(Caster
																.toString(pc.us().get(
																		KeyConstants._ID))) })))
										.concat(
												"&nbsp;</td><td class=fs nowrap>&nbsp;")
										.concat(
												NumberFormat.call(pc,
														pc.us().get(keys[24]),
																"_,_,_,_,_,_,_,_")).concat(
												"&nbsp;</td><td class=fs nowrap>&nbsp;")
										.concat(
												NumberFormat.call(pc,
														pc.us().get(keys[25]),
																"_,_,_,_,_,_,_,_")).concat(
												"&nbsp;</td></tr>")));
	}

	/**
	 * A ship with no positive main weapon gets its hull and original hull scaled by keys[206]. Any
	 * other ship gets all five weapon values scaled instead. Shields never change. Each call
	 * multiplies the current values, so calling twice for one ID compounds the factor. For
	 * example, with a factor of 1.5, a weapon of 20 becomes 30 and then 45.
	 */
	private final void call_000012(PageContext pc) throws Throwable {
		if ((Operator.compare(
				Evaluate.call(
						pc,
						new Object[] { "a_weapon_".concat(
								Caster.toString(pc.us().get(keys[204]))) }), 0.0D) > 0 ? false
				: true)) {
			pc.setVariable("a_hullori_".concat(Caster.toString(pc.us().get(
					keys[204]))), Operator.multiplyRef(
					Evaluate.call(
							pc,
							new Object[] { "a_hullori_".concat(Caster
									.toString(pc.us().get(keys[204]))) }), pc
							.us().get(keys[206])));
			pc.setVariable(
					"a_hull_".concat(Caster.toString(pc.us().get(keys[204]))),
					Operator.multiplyRef(
							Evaluate.call(
									pc,
									new Object[] { "a_hull_".concat(Caster
											.toString(pc.us().get(keys[204]))) }), pc.us()
									.get(keys[206])));
		} else {
			pc.setVariable("a_weapon_".concat(Caster.toString(pc.us().get(
					keys[204]))), Operator.multiplyRef(
					Evaluate
							.call(
									pc,
									new Object[] { "a_weapon_".concat(Caster
											.toString(pc.us().get(keys[204]))) }), pc
							.us().get(keys[206])));
			pc.setVariable("a_weapon_".concat(Caster.toString(pc.us().get(
					keys[204]))).concat("_1"), Operator.multiplyRef(Evaluate.call(
					pc,
					new Object[] { "a_weapon_".concat(
							Caster.toString(pc.us().get(keys[204]))).concat("_1") }), pc
					.us().get(keys[206])));
			pc.setVariable("a_weapon_".concat(Caster.toString(pc.us().get(
					keys[204]))).concat("_2"), Operator.multiplyRef(Evaluate.call(
					pc,
					new Object[] { "a_weapon_".concat(
							Caster.toString(pc.us().get(keys[204]))).concat("_2") }), pc
					.us().get(keys[206])));
			pc.setVariable("a_weapon_".concat(Caster.toString(pc.us().get(
					keys[204]))).concat("_3"), Operator.multiplyRef(Evaluate.call(
					pc,
					new Object[] { "a_weapon_".concat(
							Caster.toString(pc.us().get(keys[204]))).concat("_3") }), pc
					.us().get(keys[206])));
			pc.setVariable("a_weapon_".concat(Caster.toString(pc.us().get(
					keys[204]))).concat("_4"), Operator.multiplyRef(Evaluate.call(
					pc,
					new Object[] { "a_weapon_".concat(
							Caster.toString(pc.us().get(keys[204]))).concat("_4") }), pc
					.us().get(keys[206])));
		}
	}

  private final void call_000013(PageContext pageContext) throws Throwable {

pageContext.write("\r\n\r\n\t\r\n\t\r\n\t");
  pageContext.us().set(keys[234], ConstantsDouble._1);
pageContext.write("\r\n\t");
    if(Operator.compare(pageContext.us().get(keys[159]), 1.0D) != 0?false:true) {
pageContext.write("\r\n\t\t");
      //------------ cfquery ------------
      pageContext.outputStart();
      try {
        Query query=(Query) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_attack3.cfm:725");
        try {
          query.hasBody(true);
          /* datasource */
          query.setDatasource(pageContext.us().get(keys[21]));
          /* name */
          query.setName("s");
          // run the tag
          int doStartTag=query.doStartTag();
          if(doStartTag!=Tag.SKIP_BODY) {
            pageContext.initBody(query,doStartTag);
            try {
              do {
pageContext.write("select id,power,amount,type,userid from ship_user");
pageContext.writePSQ(lucee.runtime.functions.string.Right.call(pageContext,Caster.toString(pageContext.us().get(keys[82])),
1D));
pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[11])));
pageContext.write(" where col=");
pageContext.writePSQ(Caster.toString(Caster.toDoubleValue(pageContext.urlScope().get(keys[32]))));
pageContext.write(" order by power desc");
              } while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
            }
            catch(Throwable __cftry){
              query.doCatch(__cftry);
            }
            finally{
              if(doStartTag!=Tag.EVAL_BODY_INCLUDE)pageContext.popBody();
              query.doFinally();
            }
          }
          if(query.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
        }
        finally {
          ((PageContextImpl)pageContext).reuse(query);
        }
      }
      finally {
        pageContext.outputEnd();
      }

//------------ END cfquery ------------

pageContext.write("\r\n\t");
    }
    else {
pageContext.write("\r\n\t\t");
// if keys[104] is 4, 5, 8 or 10
      if(Operator.compare(pageContext.us().get(keys[104]), 4.0D) == 0
          || Operator.compare(pageContext.us().get(keys[104]), 5.0D) == 0
          || Operator.compare(pageContext.us().get(keys[104]), 8.0D) == 0
          || Operator.compare(pageContext.us().get(keys[104]), 10.0D) == 0) {
pageContext.write("\r\n\t\t\t");
 pageContext.us().set(keys[235], pageContext.applicationScope().get(keys[161]));
pageContext.write("\r\n\t\t");
      }
pageContext.write("\r\n\t\t");
      if(Operator.compare(pageContext.us().get(keys[12]), 1.0D) != 0?false:true) {
pageContext.write("\r\n\t\t\t");
// if(Len(fedid) eq 0)
        if(Operator.compare((Object)Len.call(pageContext,pageContext.us().get(keys[107])), 0.0D) != 0?false:true) {
pageContext.write("\r\n\t\t\t\t");
          // OPLIST = ''
 pageContext.us().set(keys[236], "");
pageContext.write("\r\n\t\t\t");
        }
        else {
pageContext.write("\r\n\t\t\t\t");
          //------------ cfquery ------------
          pageContext.outputStart();
          try {
            Query query=(Query) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_attack3.cfm:734");
            try {
              query.hasBody(true);
              /* datasource */
              query.setDatasource(pageContext.us().get(keys[21]));
              /* name */
              query.setName("FedIDList");
              // run the tag
              int doStartTag=query.doStartTag();
              if(doStartTag!=Tag.SKIP_BODY) {
                pageContext.initBody(query,doStartTag);
                try {
                  do {
pageContext.write("SELECT id from `user` where fedid=");
pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[107])));
                  } while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                }
                catch(Throwable __cftry){
                  query.doCatch(__cftry);
                }
                finally{
                  if(doStartTag!=Tag.EVAL_BODY_INCLUDE)pageContext.popBody();
                  query.doFinally();
                }
              }
              if(query.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
            finally {
              ((PageContextImpl)pageContext).reuse(query);
            }
          }
          finally {
            pageContext.outputEnd();
          }

//------------ END cfquery ------------

pageContext.write("\r\n\t\t\t\t");
          //------------ cfquery ------------
          pageContext.outputStart();
          try {
            Query query=(Query) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_attack3.cfm:735");
            try {
              query.hasBody(true);
              /* datasource */
              query.setDatasource(pageContext.us().get(keys[21]));
              /* name */
              query.setName("lowerRange");
              // run the tag
              int doStartTag=query.doStartTag();
              if(doStartTag!=Tag.SKIP_BODY) {
                pageContext.initBody(query,doStartTag);
                try {
                  do {
pageContext.write("SELECT id from ship_usero");
pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[11])));
pageContext.write(" where power<");
pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[226])));
pageContext.write(" and (userid in (0 ");
                    // append every id of FedIDList
                    lucee.runtime.type.Query go_cfoutput_1_query = pageContext.getQuery("FedIDList");
                    int go_cfoutput_1_id = pageContext.getId();
                    int go_cfoutput_1_currentrow = go_cfoutput_1_query.getCurrentrow(go_cfoutput_1_id);
                    if(go_cfoutput_1_query.getRecordcount() > 0) {
                      int go_cfoutput_1_startrow = 1;
                      NumberIterator go_cfoutput_1_iterator = NumberIterator.load(go_cfoutput_1_startrow, go_cfoutput_1_query.getRecordcount());
                      pageContext.us().addQuery(go_cfoutput_1_query);
                      int go_cfoutput_1_row = go_cfoutput_1_startrow - 1;
                      try {
                        while(go_cfoutput_1_iterator.isValid(go_cfoutput_1_row + 1)
                            && go_cfoutput_1_query.go(go_cfoutput_1_iterator.current(), go_cfoutput_1_id)) {
                          go_cfoutput_1_row = go_cfoutput_1_iterator.current();
pageContext.write(",");
pageContext.writePSQ(Caster.toString(pageContext.us().get(KeyConstants._ID)));
                        }
                      }
                      finally {
                        go_cfoutput_1_query.go(go_cfoutput_1_currentrow, go_cfoutput_1_id);
                        pageContext.us().removeQuery();
                        NumberIterator.release(go_cfoutput_1_iterator);
                      }
                    } // end: if
pageContext.write(") and userid<>");
pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[82])));
pageContext.write(") order by power desc LIMIT 0,3");
                  } while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                }
                catch(Throwable __cftry){
                  query.doCatch(__cftry);
                }
                finally{
                  if(doStartTag!=Tag.EVAL_BODY_INCLUDE)pageContext.popBody();
                  query.doFinally();
                }
              }
              if(query.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
            finally {
              ((PageContextImpl)pageContext).reuse(query);
            }
          }
          finally {
            pageContext.outputEnd();
          }

//------------ END cfquery ------------

pageContext.write("\r\n\t\t\t\t");
          // OPLIST = ValueList(lowerRange.id)
 pageContext.us().set(keys[236], lucee.runtime.functions.query.ValueList.call(pageContext,lucee.runtime.op.Caster.toQueryColumn(pageContext.getCollection(pageContext.us().getCollection(keys[237]),KeyConstants._ID),pageContext)));
pageContext.write("\r\n\t\t\t\t");
          // add lowerRange.RecordCount to the row limit
 Operator.unaryPrPl(pageContext,keys[234],Caster.toDoubleValue(lucee.runtime.util.VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(keys[237]))));
pageContext.write("\r\n\t\t\t");
        }
pageContext.write("\r\n\t\t");
      }
      // if(Len(fedid) eq 0)
      else if(Operator.compare((Object)Len.call(pageContext,pageContext.us().get(keys[107])), 0.0D) != 0?false:true) {
pageContext.write("\r\n\t\t\t");
        //------------ cfquery ------------
        pageContext.outputStart();
        try {
          Query query=(Query) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_attack3.cfm:740");
          try {
            query.hasBody(true);
            /* datasource */
            query.setDatasource(pageContext.us().get(keys[21]));
            /* name */
            query.setName("lowerRange");
            // run the tag
            int doStartTag=query.doStartTag();
            if(doStartTag!=Tag.SKIP_BODY) {
              pageContext.initBody(query,doStartTag);
              try {
                do {
pageContext.write("\r\n                select id from ship_usero");
pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[11])));
pageContext.write(" where power<");
pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[226])));
pageContext.write(" and (annex=");
pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[82])));
// if(Len(userid) gt 0)
                  if(Operator.compare((Object)Len.call(pageContext,pageContext.us().get(keys[110])), 0.0D) <= 0?false:true) {
pageContext.write(" or userid=");
pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[110])));
                  }
pageContext.write(") order by id desc LIMIT 0,1");
                } while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
              }
              catch(Throwable __cftry){
                query.doCatch(__cftry);
              }
              finally{
                if(doStartTag!=Tag.EVAL_BODY_INCLUDE)pageContext.popBody();
                query.doFinally();
              }
            }
            if(query.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
          }
          finally {
            ((PageContextImpl)pageContext).reuse(query);
          }
        }
        finally {
          pageContext.outputEnd();
        }

//------------ END cfquery ------------

pageContext.write("\r\n\t\t\t");
        // OPLIST = ValueList(lowerRange.id)
 pageContext.us().set(keys[236], lucee.runtime.functions.query.ValueList.call(pageContext,lucee.runtime.op.Caster.toQueryColumn(pageContext.getCollection(pageContext.us().getCollection(keys[237]),KeyConstants._ID),pageContext)));
pageContext.write("\r\n\t\t\t");
        // add lowerRange.RecordCount to the row limit
 Operator.unaryPrPl(pageContext,keys[234],Caster.toDoubleValue(lucee.runtime.util.VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(keys[237]))));
pageContext.write("\r\n\t\t");
      }
      else {
pageContext.write("\r\n\t\t\t");
        //------------ cfquery ------------
        pageContext.outputStart();
        try {
          Query query=(Query) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_attack3.cfm:745");
          try {
            query.hasBody(true);
            /* datasource */
            query.setDatasource(pageContext.us().get(keys[21]));
            /* name */
            query.setName("lowerRange");
            // run the tag
            int doStartTag=query.doStartTag();
            if(doStartTag!=Tag.SKIP_BODY) {
              pageContext.initBody(query,doStartTag);
              try {
                do {
pageContext.write(" SELECT id from ship_usero");
pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[11])));
pageContext.write(" where power<");
pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[226])));
pageContext.write(" and (annex=");
pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[82])));
// if(Len(userid) gt 0)
                  if(Operator.compare((Object)Len.call(pageContext,pageContext.us().get(keys[110])), 0.0D) <= 0?false:true) {
pageContext.write(" or userid=");
pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[110])));
                  }
pageContext.write(") order by id desc LIMIT 0,1");
                } while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
              }
              catch(Throwable __cftry){
                query.doCatch(__cftry);
              }
              finally{
                if(doStartTag!=Tag.EVAL_BODY_INCLUDE)pageContext.popBody();
                query.doFinally();
              }
            }
            if(query.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
          }
          finally {
            ((PageContextImpl)pageContext).reuse(query);
          }
        }
        finally {
          pageContext.outputEnd();
        }

//------------ END cfquery ------------

pageContext.write("\r\n\t\t\t");
          // if(Len(fedid) gt 0)
          if(Operator.compare((Object)Len.call(pageContext,pageContext.us().get(keys[107])), 0.0D) <= 0?false:true) {
pageContext.write("\r\n\t\t\t\t");
            //------------ cfquery ------------
            pageContext.outputStart();
            try {
              Query query=(Query) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_attack3.cfm:747");
              try {
                query.hasBody(true);
                /* datasource */
                query.setDatasource(pageContext.us().get(keys[21]));
                /* name */
                query.setName("FedIDList");
                // run the tag
                int doStartTag=query.doStartTag();
                if(doStartTag!=Tag.SKIP_BODY) {
                  pageContext.initBody(query,doStartTag);
                  try {
                    do {
pageContext.write("SELECT id from `user` where fedid=");
pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[107])));
                    } while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                  }
                  catch(Throwable __cftry){
                    query.doCatch(__cftry);
                  }
                  finally{
                    if(doStartTag!=Tag.EVAL_BODY_INCLUDE)pageContext.popBody();
                    query.doFinally();
                  }
                }
                if(query.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
              }
              finally {
                ((PageContextImpl)pageContext).reuse(query);
              }
            }
            finally {
              pageContext.outputEnd();
            }

//------------ END cfquery ------------

pageContext.write("\r\n\t\t\t\t");
            //------------ cfquery ------------
            pageContext.outputStart();
            try {
              Query query=(Query) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_attack3.cfm:748");
              try {
                query.hasBody(true);
                /* datasource */
                query.setDatasource(pageContext.us().get(keys[21]));
                /* name */
                query.setName("s3");
                // run the tag
                int doStartTag=query.doStartTag();
                if(doStartTag!=Tag.SKIP_BODY) {
                  pageContext.initBody(query,doStartTag);
                  try {
                    do {
pageContext.write("select id from ship_usero");
pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[11])));
pageContext.write(" where power<");
pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[226])));
pageContext.write(" and (userid in (0 ");
                      // append every id of FedIDList
                      lucee.runtime.type.Query go_cfoutput_2_query = pageContext.getQuery("FedIDList");
                      int go_cfoutput_2_id = pageContext.getId();
                      int go_cfoutput_2_currentrow = go_cfoutput_2_query.getCurrentrow(go_cfoutput_2_id);
                      if(go_cfoutput_2_query.getRecordcount() > 0) {
                        int go_cfoutput_2_startrow = 1;
                        NumberIterator go_cfoutput_2_iterator = NumberIterator.load(go_cfoutput_2_startrow, go_cfoutput_2_query.getRecordcount());
                        pageContext.us().addQuery(go_cfoutput_2_query);
                        int go_cfoutput_2_row = go_cfoutput_2_startrow - 1;
                        try {
                          while(go_cfoutput_2_iterator.isValid(go_cfoutput_2_row + 1)
                              && go_cfoutput_2_query.go(go_cfoutput_2_iterator.current(), go_cfoutput_2_id)) {
                            go_cfoutput_2_row = go_cfoutput_2_iterator.current();
pageContext.write(",");
pageContext.writePSQ(Caster.toString(pageContext.us().get(KeyConstants._ID)));
                          }
                        }
                        finally {
                          go_cfoutput_2_query.go(go_cfoutput_2_currentrow, go_cfoutput_2_id);
                          pageContext.us().removeQuery();
                          NumberIterator.release(go_cfoutput_2_iterator);
                        }
                      } // end: if
pageContext.write(") and userid<>");
pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[82])));
pageContext.write(") order by power desc LIMIT 0, ");
pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[0])));
                    } while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                  }
                  catch(Throwable __cftry){
                    query.doCatch(__cftry);
                  }
                  finally{
                    if(doStartTag!=Tag.EVAL_BODY_INCLUDE)pageContext.popBody();
                    query.doFinally();
                  }
                }
                if(query.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
              }
              finally {
                ((PageContextImpl)pageContext).reuse(query);
              }
            }
            finally {
              pageContext.outputEnd();
            }

//------------ END cfquery ------------

pageContext.write("\r\n\t\t\t\t");
// if(lowerRange.RecordCount gt 0)
            if(Operator.compare(lucee.runtime.util.VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(keys[237])), 0.0D) <= 0?false:true) {
pageContext.write("\r\n\t\t\t\t\t");
              // OPLIST = ListAppend(ValueList(s3.id), lowerRange.id, ',')
 pageContext.us().set(keys[236], lucee.runtime.functions.list.ListAppend.call(pageContext,lucee.runtime.functions.query.ValueList.call(pageContext,lucee.runtime.op.Caster.toQueryColumn(pageContext.getCollection(pageContext.us().getCollection(keys[238]),KeyConstants._ID),pageContext)),lucee.runtime.op.Caster.toString(pageContext.get(pageContext.us().getCollection(keys[237]), KeyConstants._ID)),","));
pageContext.write("\r\n\t\t\t\t\t");
              // add lowerRange.RecordCount to the row limit
 Operator.unaryPrPl(pageContext,keys[234],Caster.toDoubleValue(lucee.runtime.util.VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(keys[237]))));
pageContext.write("\r\n\t\t\t\t");
            }
            else {
pageContext.write("\r\n\t\t\t\t\t");
              // OPLIST = ValueList(s3.id)
 pageContext.us().set(keys[236], lucee.runtime.functions.query.ValueList.call(pageContext,lucee.runtime.op.Caster.toQueryColumn(pageContext.getCollection(pageContext.us().getCollection(keys[238]),KeyConstants._ID),pageContext)));
pageContext.write("\r\n\t\t\t\t\t");
              // add s3.RecordCount to the row limit
 Operator.unaryPrPl(pageContext,keys[234],Caster.toDoubleValue(lucee.runtime.util.VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(keys[238]))));
pageContext.write("\r\n\t\t\t\t");
            }
pageContext.write("\r\n\t\t\t");
          }
          else {
pageContext.write("\r\n\t\t\t\t");
            // OPLIST = ValueList(lowerRange.id)
 pageContext.us().set(keys[236], lucee.runtime.functions.query.ValueList.call(pageContext,lucee.runtime.op.Caster.toQueryColumn(pageContext.getCollection(pageContext.us().getCollection(keys[237]),KeyConstants._ID),pageContext)));
pageContext.write("\r\n\t\t\t\t");
            // add lowerRange.RecordCount to the row limit
 Operator.unaryPrPl(pageContext,keys[234],Caster.toDoubleValue(lucee.runtime.util.VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(keys[237]))));
pageContext.write("\r\n\t\t\t");
          }
pageContext.write("\r\n\t\t\t\r\n\t\t");
      }
pageContext.write("\r\n\r\n\r\n\t\t");
// if(IsDefined('OPLIST') and Len(OPLIST) gt 0)
      if(lucee.runtime.functions.other.ParameterExists.call(pageContext,"OPLIST") && Operator.compare((Object)Len.call(pageContext,pageContext.us().get(keys[236])), 0.0D) > 0) {
        // row limit = 6 + ListLen(OPLIST)
 pageContext.us().set(keys[234], Operator.plusRef(ConstantsDouble._6,Caster.toRef(lucee.runtime.functions.list.ListLen.call(pageContext,Caster.toString(pageContext.us().get(keys[236]))))));
      }
pageContext.write("\r\n\r\n\r\n\t\t");
      //------------ cfquery ------------
      pageContext.outputStart();
      try {
        Query query=(Query) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_attack3.cfm:776");
        try {
          query.hasBody(true);
          /* datasource */
          query.setDatasource(pageContext.us().get(keys[21]));
          /* name */
          query.setName("s");
          // run the tag
          int doStartTag=query.doStartTag();
          if(doStartTag!=Tag.SKIP_BODY) {
            pageContext.initBody(query,doStartTag);
            try {
              do {
pageContext.write("select id,power,amount,type,userid from ship_user");
pageContext.writePSQ(lucee.runtime.functions.string.Right.call(pageContext,Caster.toString(pageContext.us().get(keys[82])),
1D));
pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[11])));
pageContext.write(" where col=");
pageContext.writePSQ(Caster.toString(Caster.toDoubleValue(pageContext.urlScope().get(keys[32]))));
pageContext.write(" ");
// if(IsDefined('OPLIST') and Len(OPLIST) gt 0)
                if(lucee.runtime.functions.other.ParameterExists.call(pageContext,"OPLIST") && Operator.compare((Object)Len.call(pageContext,pageContext.us().get(keys[236])), 0.0D) > 0) {
pageContext.write("union all ");
pageContext.write(" SELECT id,power,amount,type,userid from ship_usero");
pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[11])));
pageContext.write(" where id in (");
pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[236])));
pageContext.write(") order by power desc LIMIT 0,");
pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[234])));
                }
                else {
pageContext.write("order by power desc LIMIT 0,6");
                }
pageContext.write(" ");
              } while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
            }
            catch(Throwable __cftry){
              query.doCatch(__cftry);
            }
            finally{
              if(doStartTag!=Tag.EVAL_BODY_INCLUDE)pageContext.popBody();
              query.doFinally();
            }
          }
          if(query.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
        }
        finally {
          ((PageContextImpl)pageContext).reuse(query);
        }
      }
      finally {
        pageContext.outputEnd();
      }

//------------ END cfquery ------------

pageContext.write("\r\n\r\n\t");
    }
pageContext.write("\r\n\r\n\t");
 pageContext.us().set(keys[239], "");
pageContext.write("\r\n\t");
  }

  private final void call_000014(PageContext pageContext) throws Throwable {

pageContext.write("\r\n\t\t");
 pageContext.us().set(keys[9], lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pageContext,new Object[]{"application.langd795_"
.concat(lucee.runtime.op.Caster.toString(pageContext.us().get(keys[10])))
}))
.concat("<br><img src=").concat(lucee.runtime.op.Caster.toString(pageContext.us().get(keys[29])))
.concat("sp_.gif height=5><br><a href=").concat(lucee.runtime.op.Caster.toString(pageContext.us().get(keys[17])))
.concat("?").concat(f_fed_forum_cfm$cf.urlPart(pageContext.urlScope().get(keys[18])))
.concat("f=mi_ship><img src=").concat(lucee.runtime.op.Caster.toString(pageContext.us().get(keys[29])))
.concat("b_ar.gif> ").concat(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pageContext,new Object[]{"application.langc1623_"
.concat(lucee.runtime.op.Caster.toString(pageContext.us().get(keys[10])))
})))
.concat("</a>"));
pageContext.write("\r\n\r\n\t\t");
 pageContext.us().set(keys[220], ConstantsDouble._0);
pageContext.write("\r\n\t\t");
 pageContext.us().set(keys[219], ConstantsDouble._0);
pageContext.write("\r\n\t\t");
 pageContext.us().set(keys[240], "");
pageContext.write("\r\n\t");
  }

	/**
	 * Writes a framed text looked up by name through Evaluate, then sets keys[220] to 2 and clears
	 * keys[240]. keys[219] becomes 0 when the form field TYPE equals 5 and 2 otherwise, including
	 * when TYPE is not numeric.
	 */
	private final void call_000015(PageContext context) throws Throwable {
	    // html code
	    context.write("\r\n\t\t");

	    // evaluate tag
	    context.outputStart();
	    // Keeps outputEnd paired with outputStart even when the Evaluate lookup throws, for
	    // example when the built variable name does not exist.
	    try {
	        // html code
	        context.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
	        // evaluate func
	        context.write(Caster.toString(Evaluate.call(context,new Object[]{"application.langd795_"+Caster.toString(context.us().get(keys[10]))})));
	        // html code
	        context.write("</td></tr></table></td></tr></table>&nbsp;<br>");
	    } finally {
	        // evaluate tag
	        context.outputEnd();
	    }

	    // html code
	    context.write("\r\n\t\t");

	    // evaluate assign
	    context.us().set(keys[220],ConstantsDouble._2);

	    // html code
	    context.write("\r\n\t\t");

	    // evaluate assign
	    context.us().set(keys[240],"");

	    // html code
	    context.write("\r\n\t");

	    // evaluate if
	    if(
	        Operator.compare(context.formScope().get(KeyConstants._TYPE),5.0)==0
	    ) {
	        // html code
	        context.write("\r\n\t\t\t");

	        // evaluate assign
	        context.us().set(keys[219],ConstantsDouble._0);

	        // html code
	        context.write(" \r\n\t\t");
	    }
	    else {
	        // html code
	        context.write("\r\n\t\t\t");

	        // evaluate assign
	        context.us().set(keys[219],ConstantsDouble._2);

	        // html code
	        context.write(" \r\n\t\t");
	    }

	    // html code
	    context.write("\r\n\t");

	}

	/**
	 * Sets up the accumulators, then walks query "s" and stores per-row variables under names
	 * ending in the row number from keys[183], such as d_sid_3 or d_hull_3. The value in keys[230]
	 * is fix(hull * keys[172] / 100), so a hull of 500 at 80 gives 400. When keys[104] is 4, that
	 * is scaled by 1.2 or 1.1, and keys[229] gains 0.2 or 0.1. It is then raised to at least 1,
	 * and d_hull is that value times keys[24]. Ids other than keys[82] are gathered in keys[239]
	 * without duplicates. If that list is not empty, query "re" is run and a nic_ variable is set
	 * for each id it returns.
	 */
	private final void call_000016(PageContext context) throws Throwable {
	    // html code
	    context.write("\r\n\t\t\r\n\r\n\t\t");

	    // evaluate assign
	    context.us().set(keys[241],"");

	    // html code
	    context.write("\r\n\t\t");

	    // evaluate assign
	    context.us().set(keys[242],ConstantsDouble._1);

	    // html code
	    context.write("\r\n\t\t");

	    // evaluate assign
	    context.us().set(keys[243],"");

	    // html code
	    context.write("\r\n\t\t");

	    // evaluate assign
	    context.us().set(keys[38],ConstantsDouble._0);

	    // html code
	    context.write("\r\n\t\t");

	    // evaluate assign
	    context.us().set(keys[244],ConstantsDouble._1);

	    // html code
	    context.write("\r\n\t\t");

	    // evaluate query
	    lucee.runtime.type.Query query = context.getQuery("s");
	    // Cursor positions of a query are kept per id. Using this page's id keeps this loop from
	    // moving the row seen by other users of the same query object.
	    int pcId=context.getId();
	    // Saved so the finally block can restore the cursor.
	    int currentRow = query.getCurrentrow(pcId);
	    // An empty result skips the loop entirely, so no query is pushed and none is popped.
	    if(
	        query.getRecordcount()>0
	    ){
	        // Rows are counted from 1.
	        int nStartRow=1;
	        // The iterator is taken from a pool and must be handed back with release in the
	        // finally block.
	        NumberIterator it=NumberIterator.load(nStartRow,query.getRecordcount());
	        // Starts at 0 so the first isValid check is for row 1.
	        int row=nStartRow-1;
	        // From here on, unscoped names read through context.us(), such as ID, TYPE and
	        // CURRENTROW, resolve against the current row of "s".
	        context.us().addQuery(query);
	        // The finally block below must run for every exit, so that the cursor, query stack and
	        // iterator are always restored.
	        try {
	            // Visits rows 1 to the record count in order and stops early if go() cannot move
	            // the cursor. In each row the counter keys[38] rises only while keys[242] is 1,
	            // and only the first 10 such rows join keys[243] and add keys[25] to keys[36].
	            // keys[244] starts at 1 and rises only while it is at most 4, so at most r1 to r4
	            // are appended to keys[169]. With keys[38] at 3 and keys[244] at 2 on a row whose
	            // keys[20] differs from keys[82], keys[169] gains ",d3type,d3r,r2". keys[242] is
	            // set back to 1 only on rows whose keys[20] differs from keys[82]. Once the
	            // INSERTSTACKLEFT branch sets it to 0, later rows where they match stay excluded
	            // until such a row appears.
	            while(it.isValid(row+1) && query.go(it.current(),pcId)){
	                // Keeps the last visited row so the next check looks at row+1.
	                row=it.current();

	                // html code
	                context.write("\r\n\t\t\t");

	                // evaluate if
	                if(
	                    true
	                ) {
	                    // evaluate assign
	                    context.us().set(keys[183],context.us().get(KeyConstants._CURRENTROW));

	                    // evaluate double assign
	                    context.setVariable("d_sid_"+Caster.toString(context.us().get(keys[183])),context.us().get(KeyConstants._ID));

	                    // evaluate double assign
	                    context.setVariable("d_t"+Caster.toString(context.us().get(KeyConstants._TYPE)),context.us().get(keys[183]));

	                    // evaluate double assign
	                    context.setVariable("d_type_"+Caster.toString(context.us().get(keys[183])),context.us().get(KeyConstants._TYPE));

	                    // evaluate double assign
	                    context.setVariable("d_userid_"+Caster.toString(context.us().get(keys[183])),context.us().get(keys[20]));

	                    // evaluate assign
	                    context.us().set(keys[229],context.us().get(keys[210]));

	                    // evaluate assign
	                    context.us().set(keys[230],Caster.toRef(Fix.call(context,Caster.toDoubleValue(Operator.multiplyRef(Evaluate.call(context,new Object[]{"application.s_getvalue_ship_"+Caster.toString(context.us().get(KeyConstants._TYPE))+"_hull"}),Operator.divRef(context.us().get(keys[172]),ConstantsDouble._100))))));

	                    // evaluate if
	                    if(
	                        Operator.compare(context.us().get(keys[104]),4.0)==0
	                    ) {
	                        // evaluate if
	                        if(
	                            Operator.compare(context.us().get(keys[20]),context.us().get(keys[82]))==0
	                        ) {
	                            // evaluate assign
	                            context.us().set(keys[231],Evaluate.call(context,new Object[]{"application.s_getvalue_ship_"+Caster.toString(context.us().get(KeyConstants._TYPE))+"_race"}));

	                            // evaluate if
	                            if(
	                                Operator.compare(context.us().get(keys[231]),1.0)>=0 &&
	                                Operator.compare(context.us().get(keys[231]),3.0)<=0 ||
	                                Operator.compare(context.us().get(keys[231]),6.0)>=0
	                            ) {
	                                // evaluate assign
	                                context.us().set(keys[230],Operator.multiplyRef(context.us().get(keys[230]),ConstantsDouble._1_2));

	                                // evaluate assign
	                                context.us().set(keys[229],Operator.plusRef(context.us().get(keys[229]),ConstantsDouble._0_2));
	                            }
	                        }
	                        else {
	                            // evaluate assign
	                            context.us().set(keys[230],Operator.multiplyRef(context.us().get(keys[230]),ConstantsDouble._1_1));

	                            // evaluate assign
	                            context.us().set(keys[229],Operator.plusRef(context.us().get(keys[229]),ConstantsDouble._0_1));
	                        }
	                    }

	                    // evaluate if
	                    if(
	                        Operator.compare(context.us().get(keys[230]),1.0)<0
	                    ) {
	                        // evaluate assign
	                        context.us().set(keys[230],ConstantsDouble._1);
	                    }

	                    // evaluate double assign
	                    context.setVariable("d_hullori_"+Caster.toString(context.us().get(keys[183])),context.us().get(keys[230]));

	                    // evaluate double assign
	                    context.setVariable("d_hull_"+Caster.toString(context.us().get(keys[183])),Operator.multiplyRef(context.us().get(keys[230]),context.us().get(keys[24])));

	                    // evaluate double assign
	                    context.setVariable("d_amount_"+Caster.toString(context.us().get(keys[183])),context.us().get(keys[24]));

	                    // evaluate double assign
	                    context.setVariable("d_captured_"+Caster.toString(context.us().get(keys[183])),ConstantsDouble._0);

	                    // evaluate if
	                    if(
	                        Operator.compare(Evaluate.call(context,new Object[]{"application.s_getvalue_ship_"+Caster.toString(context.us().get(KeyConstants._TYPE))+"_class"}),0.0)>0
	                    ) {
	                        // evaluate double assign
	                        context.setVariable("d_shipname_"+Caster.toString(context.us().get(keys[183])),Caster.toString(Evaluate.call(context,new Object[]{"application.en_s_getvalue_ship_"+Caster.toString(context.us().get(KeyConstants._TYPE))+"_name"}))+" <font class=cg>"+Caster.toString(Evaluate.call(context,new Object[]{"application.s_getvalue_ship_"+Caster.toString(context.us().get(KeyConstants._TYPE))+"_classname"}))+"</font>");
	                    }
	                    else {
	                        // evaluate double assign
	                        context.setVariable("d_shipname_"+Caster.toString(context.us().get(keys[183])),Evaluate.call(context,new Object[]{"application.en_s_getvalue_ship_"+Caster.toString(context.us().get(KeyConstants._TYPE))+"_name"}));
	                    }

	                    // evaluate if
	                    if(
	                        Operator.compare(context.us().get(keys[20]),context.us().get(keys[82]))!=0
	                    ) {
	                        // evaluate assign
	                        context.us().set(keys[242],ConstantsDouble._1);

	                        // evaluate if
	                        if(
	                            Operator.compare(ListFind.call(context,Caster.toString(context.us().get(keys[239])),Caster.toString(context.us().get(keys[20])),","),0.0)==0
	                        ) {
	                            // evaluate assign
	                            context.us().set(keys[239],ListAppend.call(context,Caster.toString(context.us().get(keys[239])),Caster.toString(context.us().get(keys[20])),","));
	                        }
	                    }
	                    else {
	                        // evaluate if
	                        if(
	                            ParameterExists.call(context,"INSERTSTACKLEFT")
	                        ) {
	                            // evaluate if
	                            if(
	                                Operator.compare(context.us().get(keys[235]),0.0)>0
	                            ) {
	                                // evaluate assign
	                                context.us().set(keys[235],Operator.minusRef(context.us().get(keys[235]),ConstantsDouble._1));
	                            }
	                            else {
	                                // evaluate assign
	                                context.us().set(keys[242],ConstantsDouble._0);
	                            }
	                        }
	                    }

	                    // evaluate if
	                    if(
	                        Operator.compare(context.us().get(keys[242]),1.0)==0
	                    ) {
	                        // evaluate assign
	                        context.us().set(keys[38],Operator.plusRef(context.us().get(keys[38]),ConstantsDouble._1));

	                        // evaluate if
	                        if(
	                            Operator.compare(context.us().get(keys[38]),10.0)<=0
	                        ) {
	                            // evaluate assign
	                            context.us().set(keys[243],ListAppend.call(context,Caster.toString(context.us().get(keys[243])),Caster.toString(context.us().get(keys[183])),","));

	                            // evaluate assign
	                            context.us().set(keys[36],Operator.plusRef(context.us().get(keys[36]),context.us().get(keys[25])));

	                            // evaluate if
	                            if(
	                                Operator.compare(context.us().get(keys[20]),context.us().get(keys[82]))==0
	                            ) {
	                                // evaluate assign
	                                context.us().set(keys[169],Caster.toString(context.us().get(keys[169]))+",d"+Caster.toString(context.us().get(keys[38]))+"type,d"+Caster.toString(context.us().get(keys[38]))+"r");

	                                // evaluate assign
	                                context.us().set(keys[170],Caster.toString(context.us().get(keys[170]))+","+Caster.toString(context.us().get(KeyConstants._TYPE))+",0");
	                            }
	                            else {
	                                // evaluate if
	                                if(
	                                    Operator.compare(context.us().get(keys[244]),4.0)<=0
	                                ) {
	                                    // evaluate assign
	                                    context.us().set(keys[169],Caster.toString(context.us().get(keys[169]))+",d"+Caster.toString(context.us().get(keys[38]))+"type,d"+Caster.toString(context.us().get(keys[38]))+"r,r"+Caster.toString(context.us().get(keys[244])));

	                                    // evaluate assign
	                                    context.us().set(keys[170],Caster.toString(context.us().get(keys[170]))+","+Caster.toString(context.us().get(KeyConstants._TYPE))+",1,"+Caster.toString(context.us().get(keys[20])));

	                                    // evaluate assign
	                                    context.us().set(keys[244],Operator.plusRef(context.us().get(keys[244]),ConstantsDouble._1));
	                                }
	                            }
	                        }

	                        // evaluate double assign
	                        context.setVariable("d_rc_"+Caster.toString(context.us().get(keys[183])),context.us().get(KeyConstants._CURRENTROW));

	                        // evaluate double assign
	                        context.setVariable("d_nic_"+Caster.toString(context.us().get(keys[183])),context.us().get(keys[98]));

	                        // evaluate double assign
	                        context.setVariable("d_range_"+Caster.toString(context.us().get(keys[183])),Evaluate.call(context,new Object[]{"application.s_getvalue_ship_"+Caster.toString(context.us().get(KeyConstants._TYPE))+"_range"}));

	                        // evaluate double assign
	                        context.setVariable("d_power_"+Caster.toString(context.us().get(keys[183])),context.us().get(keys[25]));

	                        // evaluate double assign
	                        context.setVariable("d_weapon_"+Caster.toString(context.us().get(keys[183])),Operator.multiplyRef(Evaluate.call(context,new Object[]{"application.s_getvalue_ship_"+Caster.toString(context.us().get(KeyConstants._TYPE))+"_weapon"}),context.us().get(keys[229])));

	                        // evaluate double assign
	                        context.setVariable("d_weapon_"+Caster.toString(context.us().get(keys[183]))+"_1",Operator.multiplyRef(Evaluate.call(context,new Object[]{"application.s_getvalue_ship_"+Caster.toString(context.us().get(KeyConstants._TYPE))+"_weapon1"}),context.us().get(keys[229])));

	                        // evaluate double assign
	                        context.setVariable("d_weapon_"+Caster.toString(context.us().get(keys[183]))+"_2",Operator.multiplyRef(Evaluate.call(context,new Object[]{"application.s_getvalue_ship_"+Caster.toString(context.us().get(KeyConstants._TYPE))+"_weapon2"}),context.us().get(keys[229])));

	                        // evaluate double assign
	                        context.setVariable("d_weapon_"+Caster.toString(context.us().get(keys[183]))+"_3",Operator.multiplyRef(Evaluate.call(context,new Object[]{"application.s_getvalue_ship_"+Caster.toString(context.us().get(KeyConstants._TYPE))+"_weapon3"}),context.us().get(keys[229])));

	                        // evaluate double assign
	                        context.setVariable("d_weapon_"+Caster.toString(context.us().get(keys[183]))+"_4",Operator.multiplyRef(Evaluate.call(context,new Object[]{"application.s_getvalue_ship_"+Caster.toString(context.us().get(KeyConstants._TYPE))+"_weapon4"}),context.us().get(keys[229])));

	                        // evaluate double assign
	                        context.setVariable("d_shield_"+Caster.toString(context.us().get(keys[183]))+"_1",Evaluate.call(context,new Object[]{"application.s_getvalue_ship_"+Caster.toString(context.us().get(KeyConstants._TYPE))+"_shield1"}));

	                        // evaluate double assign
	                        context.setVariable("d_shield_"+Caster.toString(context.us().get(keys[183]))+"_2",Evaluate.call(context,new Object[]{"application.s_getvalue_ship_"+Caster.toString(context.us().get(KeyConstants._TYPE))+"_shield2"}));

	                        // evaluate double assign
	                        context.setVariable("d_shield_"+Caster.toString(context.us().get(keys[183]))+"_3",Evaluate.call(context,new Object[]{"application.s_getvalue_ship_"+Caster.toString(context.us().get(KeyConstants._TYPE))+"_shield3"}));

	                        // evaluate double assign
	                        context.setVariable("d_shield_"+Caster.toString(context.us().get(keys[183]))+"_4",Evaluate.call(context,new Object[]{"application.s_getvalue_ship_"+Caster.toString(context.us().get(KeyConstants._TYPE))+"_shield4"}));

	                        // evaluate double assign
	                        context.setVariable("d_returnfire_"+Caster.toString(context.us().get(keys[183])),Evaluate.call(context,new Object[]{"application.s_getvalue_ship_"+Caster.toString(context.us().get(KeyConstants._TYPE))+"_returnfire"}));

	                        // evaluate double assign
	                        context.setVariable("d_longrange_"+Caster.toString(context.us().get(keys[183])),Evaluate.call(context,new Object[]{"application.s_getvalue_ship_"+Caster.toString(context.us().get(KeyConstants._TYPE))+"_longrange"}));

	                        // evaluate if
	                        if(
	                            (
	                            Operator.compare(context.us().get(keys[101]),Fix.call(context,Caster.toDoubleValue(Operator.multiplyRef(Evaluate.call(context,new Object[]{"application.server"+Caster.toString(context.sessionScope().get(keys[11]))+"_maxpr"}),Caster.toDouble(1.1E06)))))<0 &&
	                            !(
	                            Operator.compare(context.us().get(keys[104]),6.0)>0
	                            ) ||
	                            Operator.compare(context.us().get(keys[104]),6.0)>0
	                            ) &&
	                            Operator.compare(context.us().get(keys[20]),context.us().get(keys[82]))==0
	                        ) {
	                            // evaluate assign
	                            context.us().set(keys[233],Operator.divRef(Evaluate.call(context,new Object[]{"application.s_getvalue_ship_"+Caster.toString(context.us().get(KeyConstants._TYPE))+"_capture"}),ConstantsDouble._100));

	                            // evaluate if
	                            if(
	                                Operator.compare(context.us().get(keys[233]),1.0)>0 &&
	                                Operator.compare(context.sessionScope().get(keys[13]),context.us().get(keys[104]))==0 &&
	                                !(
	                                Operator.compare(context.us().get(keys[104]),6.0)>0
	                                )
	                            ) {
	                                // evaluate assign
	                                context.us().set(keys[233],ConstantsDouble._1);
	                            }

	                            // evaluate double assign
	                            context.setVariable("d_capture_"+Caster.toString(context.us().get(keys[183])),ConstantsDouble._0);

	                            // evaluate if
	                            if(
	                                Operator.compare(Evaluate.call(context,new Object[]{"application.s_getvalue_ship_"+Caster.toString(context.us().get(KeyConstants._TYPE))+"_capture"}),0.0)>0
	                            ) {
	                                // evaluate assign
	                                context.setVariable("d_captureflag",ConstantsDouble._1);
	                            }
	                        }
	                        else {
	                            // evaluate double assign
	                            context.setVariable("d_capture_"+Caster.toString(context.us().get(keys[183])),ConstantsDouble._0);
	                        }

	                        // evaluate double assign
	                        context.setVariable("fire_"+Caster.toString(context.us().get(keys[183])),ConstantsDouble._0);

	                        // evaluate double assign
	                        context.setVariable("rfire_"+Caster.toString(context.us().get(keys[183])),ConstantsDouble._0);

	                        // evaluate assign
	                        context.us().set(keys[241],Caster.toString(context.us().get(keys[241]))+"<tr class=tb1 align=right><td align=left class=fs nowrap>&nbsp;"+Caster.toString(Evaluate.call(context,new Object[]{"d_shipname_"+Caster.toString(context.us().get(keys[183]))}))+"&nbsp;</td><td class=fs nowrap>&nbsp;"+NumberFormat.call(context,context.us().get(keys[24]),"_,_,_,_,_,_,_,_")+"&nbsp;</td><td class=fs nowrap>&nbsp;"+NumberFormat.call(context,context.us().get(keys[25]),"_,_,_,_,_,_,_,_")+"&nbsp;</td></tr>");
	                    }
	                }

	                // html code
	                context.write("\r\n\t\t");
	            }
	        }
	        finally {
	            // Puts the cursor of "s" for this id back where it was before the loop, so code
	            // after this still sees the same current row. It runs even when the loop body
	            // throws.
	            query.go(currentRow,pcId);
	            // Pairs with addQuery. Without it, unscoped names such as ID and TYPE would keep
	            // resolving against "s" after the loop.
	            context.us().removeQuery();
	            // After release the iterator must not be used again.
	            NumberIterator.release(it);
	        }
	    }

	    // html code
	    context.write("\r\n\t\t");

	    // evaluate if
	    if(
	        Operator.compare(Len.call(context,context.us().get(keys[239])),0.0)!=0
	    ) {
	        // html code
	        context.write("\r\n\t\t\t");

	        // evaluate tag
	        context.outputStart();
	        // Reached only when the id list in keys[239] is not empty, so the IN list in the SQL
	        // is never empty. The try block makes outputEnd always pair with outputStart.
	        try {
	            // evaluate tag
	            Query call_cfquery0 = (Query) ((PageContextImpl)context).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_attack3.cfm:924");
	            // The tag object comes from a pool via use() and is returned by reuse() in the
	            // finally block, even when the query fails.
	            try {
	                // The SQL text is produced by the tag body below.
	                call_cfquery0.hasBody(true);
	                // The datasource is whatever keys[21] holds at this moment.
	                call_cfquery0.setDatasource(context.us().get(keys[21]));
	                // The result is stored as "re", and getQuery("re") below reads it under that
	                // name. Both names must change together.
	                call_cfquery0.setName("re");
	                // The return value decides whether and how the body is evaluated.
	                int call_cfquery0_rtn = call_cfquery0.doStartTag();
	                // A start result of 0 (SKIP_BODY) means the SQL body is not evaluated at all.
	                if(call_cfquery0_rtn!=Tag.SKIP_BODY) {
	                    // Sets up body output according to the start result.
	                    context.initBody(call_cfquery0,call_cfquery0_rtn);
	                    try {
	                        // Writes the SQL text of the body. It repeats only while doAfterBody
	                        // returns 2 (EVAL_BODY_AGAIN).
	                        do {
	                            // html code
	                            context.write("select id, nic from `user` where id in (");

	                            // evaluate query param
	                            context.writePSQ(Caster.toString(context.us().get(keys[239])));

	                            // html code
	                            context.write(")");
	                        } while(call_cfquery0.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
	                    }
	                    catch(Throwable t) {
	                        // Errors from the body go to the tag, which decides whether to
	                        // rethrow.
	                        call_cfquery0.doCatch(t);
	                    }
	                    finally {
	                        // A start result of 1 (EVAL_BODY_INCLUDE) writes straight to the
	                        // output and pushes no buffer, so there is nothing to pop.
	                        if(call_cfquery0_rtn!=Tag.EVAL_BODY_INCLUDE)
	                            context.popBody();
	                        // Runs whether or not the body threw.
	                        call_cfquery0.doFinally();
	                    }
	                }
	                // An end result of 5 (SKIP_PAGE) stops the rest of the request.
	                if(call_cfquery0.doEndTag()==Tag.SKIP_PAGE)
	                    throw Abort.newInstance(Abort.SCOPE_PAGE);
	            }
	            finally {
	                ((PageContextImpl)context).reuse(call_cfquery0);
	            }
	        } finally {
	            // evaluate tag
	            context.outputEnd();
	        }

	        // html code
	        context.write("\r\n\t\t\t");

	        // evaluate query
	        lucee.runtime.type.Query query2 = context.getQuery("re");
	        // Cursor state for "re" is kept per page id, as for "s".
	        int pcId2=context.getId();
	        // Saved for the restore in the finally block.
	        int currentRow2 = query2.getCurrentrow(pcId2);
	        // No rows means no nic_ variables are set.
	        if(
	            query2.getRecordcount()>0
	        ){
	            // Rows are counted from 1.
	            int nStartRow=1;
	            NumberIterator it=NumberIterator.load(nStartRow,query2.getRecordcount());
	            // Starts at 0 so row 1 is checked first.
	            int row=nStartRow-1;
	            // Makes ID and the nic column resolve against the current row of "re".
	            context.us().addQuery(query2);
	            try {
	                // For each returned row, stores keys[245] under nic_ followed by that row's
	                // ID. Ids from the list with no matching row get no variable.
	                while(it.isValid(row+1) && query2.go(it.current(),pcId2)){
	                    row=it.current();

	                    // html code
	                    context.write("\r\n\t\t\t\t");

	                    // evaluate double assign
	                    context.setVariable("nic_"+Caster.toString(context.us().get(KeyConstants._ID)),context.us().get(keys[245]));

	                    // html code
	                    context.write("\r\n\t\t\t");
	                }
	            }
	            finally {
	                // Restores the cursor of "re" for this id, as is done for "s" above.
	                query2.go(currentRow2,pcId2);
	                // Pairs with addQuery(query2).
	                context.us().removeQuery();
	                // Hands the iterator back to the pool.
	                NumberIterator.release(it);
	            }
	        }

	        // html code
	        context.write("\r\n\t\t");
	    }

	    // html code
	    context.write("\r\n\r\n\t\t");

	}

  private final void call_000017(PageContext pc) throws Throwable {
    // Scale the values down in steps, depending on which fraction of keys[36] the value in S exceeds
    if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._S), keys[25]), Evaluate.call(pc, new Object[]{Caster.toString(pc.us().get(keys[36])).concat("*0.5")})) > 0) {
      if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._S), keys[25]), Evaluate.call(pc, new Object[]{Caster.toString(pc.us().get(keys[36])).concat("*0.9")})) > 0) {
        if (Operator.compare(pc.us().get(keys[246]), 0.0D) <= 0) {
          pc.us().set(keys[247], Operator.multiplyRef(pc.us().get(keys[247]), ConstantsDouble._0_4));
          pc.us().set(keys[248], Operator.multiplyRef(pc.us().get(keys[248]), ConstantsDouble._0_4));
        } else 
        {
          pc.us().set(keys[246], Operator.multiplyRef(pc.us().get(keys[246]), ConstantsDouble._0_4));
          pc.us().set(keys[249], Operator.multiplyRef(pc.us().get(keys[249]), ConstantsDouble._0_4));
          pc.us().set(keys[250], Operator.multiplyRef(pc.us().get(keys[250]), ConstantsDouble._0_4));
          pc.us().set(keys[251], Operator.multiplyRef(pc.us().get(keys[251]), ConstantsDouble._0_4));
          pc.us().set(keys[252], Operator.multiplyRef(pc.us().get(keys[252]), ConstantsDouble._0_4));
        }
      } else if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._S), keys[25]), Evaluate.call(pc, new Object[]{Caster.toString(pc.us().get(keys[36])).concat("*0.8")})) > 0) {
        if (Operator.compare(pc.us().get(keys[246]), 0.0D) <= 0) {
          pc.us().set(keys[247], Operator.multiplyRef(pc.us().get(keys[247]), ConstantsDouble._0_5));
          pc.us().set(keys[248], Operator.multiplyRef(pc.us().get(keys[248]), ConstantsDouble._0_5));
        } else 
        {
          pc.us().set(keys[246], Operator.multiplyRef(pc.us().get(keys[246]), ConstantsDouble._0_5));
          pc.us().set(keys[249], Operator.multiplyRef(pc.us().get(keys[249]), ConstantsDouble._0_5));
          pc.us().set(keys[250], Operator.multiplyRef(pc.us().get(keys[250]), ConstantsDouble._0_5));
          pc.us().set(keys[251], Operator.multiplyRef(pc.us().get(keys[251]), ConstantsDouble._0_5));
          pc.us().set(keys[252], Operator.multiplyRef(pc.us().get(keys[252]), ConstantsDouble._0_5));
        }
      } else if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._S), keys[25]), Evaluate.call(pc, new Object[]{Caster.toString(pc.us().get(keys[36])).concat("*0.7")})) > 0) {
        if (Operator.compare(pc.us().get(keys[246]), 0.0D) <= 0) {
          pc.us().set(keys[247], Operator.multiplyRef(pc.us().get(keys[247]), ConstantsDouble._0_6));
          pc.us().set(keys[248], Operator.multiplyRef(pc.us().get(keys[248]), ConstantsDouble._0_6));
        } else 
        {
          pc.us().set(keys[246], Operator.multiplyRef(pc.us().get(keys[246]), ConstantsDouble._0_6));
          pc.us().set(keys[249], Operator.multiplyRef(pc.us().get(keys[249]), ConstantsDouble._0_6));
          pc.us().set(keys[250], Operator.multiplyRef(pc.us().get(keys[250]), ConstantsDouble._0_6));
          pc.us().set(keys[251], Operator.multiplyRef(pc.us().get(keys[251]), ConstantsDouble._0_6));
          pc.us().set(keys[252], Operator.multiplyRef(pc.us().get(keys[252]), ConstantsDouble._0_6));
        }
      } else if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._S), keys[25]), Evaluate.call(pc, new Object[]{Caster.toString(pc.us().get(keys[36])).concat("*0.6")})) > 0) {
        if (Operator.compare(pc.us().get(keys[246]), 0.0D) <= 0) {
          pc.us().set(keys[247], Operator.multiplyRef(pc.us().get(keys[247]), ConstantsDouble._0_7));
          pc.us().set(keys[248], Operator.multiplyRef(pc.us().get(keys[248]), ConstantsDouble._0_7));
        } else 
        {
          pc.us().set(keys[246], Operator.multiplyRef(pc.us().get(keys[246]), ConstantsDouble._0_7));
          pc.us().set(keys[249], Operator.multiplyRef(pc.us().get(keys[249]), ConstantsDouble._0_7));
          pc.us().set(keys[250], Operator.multiplyRef(pc.us().get(keys[250]), ConstantsDouble._0_7));
          pc.us().set(keys[251], Operator.multiplyRef(pc.us().get(keys[251]), ConstantsDouble._0_7));
          pc.us().set(keys[252], Operator.multiplyRef(pc.us().get(keys[252]), ConstantsDouble._0_7));
        }
      } else if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._S), keys[25]), Evaluate.call(pc, new Object[]{Caster.toString(pc.us().get(keys[36])).concat("*0.5")})) > 0) {
        if (Operator.compare(pc.us().get(keys[246]), 0.0D) <= 0) {
          pc.us().set(keys[247], Operator.multiplyRef(pc.us().get(keys[247]), Caster.toDouble(0.75)));
          pc.us().set(keys[248], Operator.multiplyRef(pc.us().get(keys[248]), Caster.toDouble(0.75)));
        } else {
          pc.us().set(keys[246], Operator.multiplyRef(pc.us().get(keys[246]), Caster.toDouble(0.75)));
          pc.us().set(keys[249], Operator.multiplyRef(pc.us().get(keys[249]), Caster.toDouble(0.75)));
          pc.us().set(keys[250], Operator.multiplyRef(pc.us().get(keys[250]), Caster.toDouble(0.75)));
          pc.us().set(keys[251], Operator.multiplyRef(pc.us().get(keys[251]), Caster.toDouble(0.75)));
          pc.us().set(keys[252], Operator.multiplyRef(pc.us().get(keys[252]), Caster.toDouble(0.75)));
        }
      }
    } else if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._S), keys[25]), Evaluate.call(pc, new Object[]{Caster.toString(pc.us().get(keys[36])).concat("*0.4")})) > 0) {
      if (Operator.compare(pc.us().get(keys[246]), 0.0D) <= 0) {
        pc.us().set(keys[247], Operator.multiplyRef(pc.us().get(keys[247]), ConstantsDouble._0_8));
        pc.us().set(keys[248], Operator.multiplyRef(pc.us().get(keys[248]), ConstantsDouble._0_8));
      } else {
        pc.us().set(keys[246], Operator.multiplyRef(pc.us().get(keys[246]), ConstantsDouble._0_8));
        pc.us().set(keys[249], Operator.multiplyRef(pc.us().get(keys[249]), ConstantsDouble._0_8));
        pc.us().set(keys[250], Operator.multiplyRef(pc.us().get(keys[250]), ConstantsDouble._0_8));
        pc.us().set(keys[251], Operator.multiplyRef(pc.us().get(keys[251]), ConstantsDouble._0_8));
        pc.us().set(keys[252], Operator.multiplyRef(pc.us().get(keys[252]), ConstantsDouble._0_8));
      }
    }

    if (Operator.compare(pc.us().get(keys[159]), 1.0D) == 0)
    {
      pc.us().set(keys[215], ConstantsDouble._0);
      pc.us().set(keys[216], ConstantsDouble._0);
    }
    if (IsDefined.call(pc, "session.staffc" + Caster.toString(pc.us().get(keys[158])))) {
      pc.us().set(keys[253], Evaluate.call(pc, new Object[]{"session.staffc" + Caster.toString(pc.us().get(keys[158]))}));
      pc.us().set(keys[254], "<br>&nbsp;" + Caster.toString(Evaluate.call(pc, new Object[]{"session.staff" + Caster.toString(pc.us().get(keys[253]))})) + "&nbsp;<font class=fsg>Lvl " + Caster.toString(Evaluate.call(pc, new Object[]{"session.staff" + Caster.toString(pc.us().get(keys[253])) + "_lvl"})) + "&nbsp;");
    } else {
      pc.us().set(keys[254], "");
    }
    if (ParameterExists.call(pc, "S_A_S_LVL"))
      pc.us().set(keys[255], "&nbsp;" + Caster.toString(pc.us().get(keys[46])) + "&nbsp;<font class=fsg>Lvl " + Caster.toString(pc.us().get(keys[47])) + "&nbsp;");
    else {
      pc.us().set(keys[255], "");
    }
    WriteOutput.call(pc, "<table cellspacing=0 cellpadding=0 width=75%><tr valign=top><td width=50%><table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>" + Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1624_" + Caster.toString(pc.us().get(keys[10]))})) + "\r\n</b> &nbsp; </td></tr></table></td></tr></table><img src=" + Caster.toString(pc.us().get(keys[29])) + "sp_.gif height=2><br><table cellspacing=0 cellpadding=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb1><td align=right>&nbsp;" + Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1625_" + Caster.toString(pc.us().get(keys[10]))})) + "\r\n&nbsp;" + "</td>" + "<Td>&nbsp;" + Caster.toString(Evaluate.call(pc, new Object[]{"application.en_pop_planettype_" + Caster.toString(Evaluate.call(pc, new Object[]{"Session.col_" + Caster.toString(pc.us().get(keys[158])) + "_type"})) + "_name"})) + " " + Right.call(pc, UCase.call(pc, FormatBaseN.call(pc, Caster.toDoubleValue(pc.us().get(keys[158])), 36.0D)), 2.0D) + "&nbsp;" + "</td></tr>" + "<tr class=tb1><td align=right>&nbsp;" + Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1626_" + Caster.toString(pc.us().get(keys[10]))})) + "\r\n&nbsp;" + "</td>" + "<Td>&nbsp;" + NumberFormat.call(pc, pc.us().get(keys[102]), "_,_,_,_,_,_,_,_,_,_") + " <font class=fsg>" + Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1627_" + Caster.toString(pc.us().get(keys[10]))})) + "\r\n" + "</font>&nbsp;" + Caster.toString(pc.us().get(keys[254])) + "</td></tr></table></td></tr></table><img src=" + Caster.toString(pc.us().get(keys[29])) + "sp_.gif height=2><br><table cellspacing=0 cellpadding=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0 align=center><td class=fs width=1%>&nbsp;" + Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1628_" + Caster.toString(pc.us().get(keys[10]))})) + "\r\n&nbsp;" + "</td>" + "<Td class=fs>&nbsp;" + Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1629_" + Caster.toString(pc.us().get(keys[10]))})) + "\r\n&nbsp;" + "</td>" + "<td class=fs>&nbsp;" + Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1630_" + Caster.toString(pc.us().get(keys[10]))})) + "\r\n&nbsp;" + "</td></tr>" + Caster.toString(pc.us().get(keys[228])) + "</table></td></tr></table>" + "</td><td><img src=" + Caster.toString(pc.us().get(keys[29])) + "sp_.gif width=10></td><td width=50%><table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>" + Caster.toString(pc.us().get(keys[98])) + Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1631_" + Caster.toString(pc.us().get(keys[10]))})) + "\r\n</b> &nbsp; </td></tr></table></td></tr></table><img src=" + Caster.toString(pc.us().get(keys[29])) + "sp_.gif height=2><br><table cellspacing=0 cellpadding=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb1><td align=right>&nbsp;" + Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1625_" + Caster.toString(pc.us().get(keys[10]))})) + "\r\n&nbsp;" + "</td>" + "<Td>&nbsp;" + Caster.toString(Evaluate.call(pc, new Object[]{"application.en_pop_planettype_" + Caster.toString(pc.us().get(keys[65])) + "_name"})) + " " + Right.call(pc, UCase.call(pc, FormatBaseN.call(pc, Caster.toDoubleValue(pc.urlScope().get(keys[32])), 36.0D)), 2.0D) + "&nbsp;" + "</td></tr>" + "<tr class=tb1><td align=right>&nbsp;" + Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1626_" + Caster.toString(pc.us().get(keys[10]))})) + "\r\n&nbsp;" + "</td>" + "<Td>&nbsp;" + NumberFormat.call(pc, pc.us().get(keys[36]), "_,_,_,_,_,_,_,_,_,_") + " <font class=fsg>" + Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1627_" + Caster.toString(pc.us().get(keys[10]))})) + "\r\n" + "</font>&nbsp;" + Caster.toString(pc.us().get(keys[255])) + "</td></tr></table></td></tr></table><img src=" + Caster.toString(pc.us().get(keys[29])) + "sp_.gif height=2><br><table cellspacing=0 cellpadding=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0 align=center><td class=fs width=1%>&nbsp;" + Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1628_" + Caster.toString(pc.us().get(keys[10]))})) + "\r\n&nbsp;" + "</td>" + "<Td class=fs>&nbsp;" + Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1629_" + Caster.toString(pc.us().get(keys[10]))})) + "\r\n&nbsp;" + "</td>" + "<td class=fs>&nbsp;" + Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1630_" + Caster.toString(pc.us().get(keys[10]))})) + "\r\n&nbsp;" + "</td></tr>" + Caster.toString(pc.us().get(keys[241])) + "</table></td></tr></table></td></tr></table>");

    pc.us().set(keys[256], "");
    pc.us().set(keys[257], pc.us().get(keys[227]));
    pc.us().set(keys[258], pc.us().get(keys[243]));

    pc.us().set(keys[211], Caster.toRef(ListLen.call(pc, Caster.toString(pc.us().get(keys[257])), ",")));
    pc.us().set(keys[212], Caster.toRef(ListLen.call(pc, Caster.toString(pc.us().get(keys[258])), ",")));

    if (Operator.compare(pc.us().get(keys[211]), pc.us().get(keys[212])) > 0) {
      pc.us().set(keys[259], pc.us().get(keys[211]));
    } else {
      pc.us().set(keys[259], pc.us().get(keys[212]));
    }

    pc.us().set(keys[260], ConstantsDouble._0);
    pc.us().set(keys[261], ConstantsDouble._1);
  }

  private final void call_000018(PageContext pc) throws Throwable {
    pc.us().set(keys[261], Operator.plusRef(pc.us().get(keys[261]), ConstantsDouble._1));
    pc.us().set(keys[256], "");
  }

  private final void call_000019(PageContext pc) throws Throwable {
    pc.us().set(keys[260], ConstantsDouble._1);
  }

  private final void call_000020(PageContext pc) throws Throwable {
    pc.us().set(keys[260], Operator.plusRef(pc.us().get(keys[260]), ConstantsDouble._1));
  }

    // call_000021 resolves a single round of combat between two fleets: it picks the ships
    // involved, applies weapon and shield values, updates hull and capture counts, and appends
    // the battle report text.
    /**
     * Resolves the pairing for position keys[260]. Up to keys[211] the first ship comes from
     * keys[257] (the a side) and faces one from keys[258] (the d side). Past keys[211] but within
     * keys[212] the lists swap. Past both, keys[263] stays 0 and nothing else happens. Ship data
     * is read through Evaluate, with each name built from a side prefix, a field name and a ship
     * id. Every such variable must already be defined, because Evaluate on an undefined name
     * throws. That covers range, hull, hullori, weapon_1..4, shield_1..4, returnfire, longrange,
     * capture, captured, fire_, rfire_, nic, shipname, _list2 and _count.
     */
    private final void call_000021(PageContext context) throws Throwable {
        // keys[262] gates the second ship's own turn after the first. Selection paths that do not
        // set it to 1 leave the second ship without that turn, and a destruction in the first
        // exchange clears it again. keys[263] marks that a pairing was made at all. While it is 0,
        // all firing, loss reporting and the spacer line are skipped.
        context.us().set(this.keys[262], ConstantsDouble._0);
        context.us().set(this.keys[263], ConstantsDouble._0);
        // keys[211] is also the upper bound of random picks in keys[257], so positions up to it
        // have a ship of their own in that list.
        if ((Operator.compare(context.us().get(this.keys[260]), context.us().get(this.keys[211])) > 0 ? 0 : 1) != 0) {
            context.us()
                    .set(this.keys[264],
                    ListGetAt.call(context, Caster.toString(context.us().get(this.keys[257])),
                    Caster.toDoubleValue(context.us().get(this.keys[260])), ","));
            context.us().set(this.keys[263], ConstantsDouble._1);
            // Past keys[212] there is no d ship at the same position, so the opponent is drawn at
            // random from positions 1..keys[212]. RandRange includes both ends.
            if ((Operator.compare(context.us().get(this.keys[260]),
                    context.us().get(this.keys[212])) <= 0 ? 0 : 1) != 0) {
                context.us()
                        .set(this.keys[265],
                        ListGetAt.call(context, Caster.toString(context.us().get(this.keys[258])),
                        RandRange.call(context, 1.0, Caster.toDoubleValue(context.us().get(this.keys[212]))), ","));
                context.us().set(this.keys[262], ConstantsDouble._1);
                // the side with the longer range fires first
                if ((Operator.compare(
                        Evaluate.call(context, new Object[]{"d_range_".concat(Caster.toString(context.us().get(this.keys[265])))}),
                        Evaluate.call(context, new Object[]{"a_range_".concat(Caster.toString(context.us().get(this.keys[264])))})) < 0 ? 0 : 1) != 0) {
                    // The d side also goes first on equal range, because the a side is handed the
                    // first shot only when d_range is below a_range.
                    context.us().set(this.keys[266], "d");
                    context.us().set(this.keys[267], context.us().get(this.keys[265]));
                    context.us().set(this.keys[237], "a");
                    context.us().set(this.keys[268], context.us().get(this.keys[264]));
                } else {
                    context.us().set(this.keys[266], "a");
                    context.us().set(this.keys[267], context.us().get(this.keys[264]));
                    context.us().set(this.keys[237], "d");
                    context.us().set(this.keys[268], context.us().get(this.keys[265]));
                }
            } else {
                // Normally the opponent sits at the same position in keys[243]. If that ship's
                // d_hull is 0 or less it is out of the fight, and a random ship from keys[258] is
                // used instead.
                if ((Operator.compare(
                        Evaluate.call(context, new Object[]{"d_hull_".concat(
                        ListGetAt.call(context, Caster.toString(context.us().get(this.keys[243])),
                        Caster.toDoubleValue(context.us().get(this.keys[260])), ","))}),
                        0.0) > 0 ? 0 : 1) != 0) {
                    context.us()
                            .set(this.keys[265],
                            ListGetAt.call(context, Caster.toString(context.us().get(this.keys[258])),
                            RandRange.call(context, 1.0, Caster.toDoubleValue(context.us().get(this.keys[212]))), ","));
                    context.us().set(this.keys[262], ConstantsDouble._1);
                    if ((Operator.compare(
                            Evaluate.call(context, new Object[]{"d_range_".concat(Caster.toString(context.us().get(this.keys[265])))}),
                            Evaluate.call(context, new Object[]{"a_range_".concat(Caster.toString(context.us().get(this.keys[264])))})) < 0 ? 0 : 1) != 0) {
                        context.us().set(this.keys[266], "d");
                        context.us().set(this.keys[267], context.us().get(this.keys[265]));
                        context.us().set(this.keys[237], "a");
                        context.us().set(this.keys[268], context.us().get(this.keys[264]));
                    } else {
                        context.us().set(this.keys[266], "a");
                        context.us().set(this.keys[267], context.us().get(this.keys[264]));
                        context.us().set(this.keys[237], "d");
                        context.us().set(this.keys[268], context.us().get(this.keys[265]));
                    }
                } else {
                    // Otherwise the first ship's a_rc value selects a position in keys[243]. A
                    // value above the row count of query S is treated as out of range and replaced
                    // by a random pick, and keys[262] stays 0 on that path.
                    if ((Operator.compare(Evaluate.call(context, new Object[]{"a_rc_".concat(Caster.toString(context.us().get(this.keys[264])))}),
                            VariableUtilImpl.recordcount(context, context.us().getCollection(KeyConstants._S))) <= 0 ? 0 : 1) != 0) {
                        context.us()
                                .set(this.keys[265],
                                ListGetAt.call(context, Caster.toString(context.us().get(this.keys[258])),
                                RandRange.call(context, 1.0, Caster.toDoubleValue(context.us().get(this.keys[212]))), ","));
                    } else {
                        context.us()
                                .set(this.keys[265],
                                ListGetAt.call(context, Caster.toString(context.us().get(this.keys[243])),
                                Caster.toDoubleValue(
                                Evaluate.call(context, new Object[]{"a_rc_".concat(Caster.toString(context.us().get(this.keys[264])))})), ","));
                        // The ship at that position must still be listed in keys[258]. When
                        // ListFind gives 0, another ship is drawn from positions 1..keys[212]-1
                        // instead.
                        if ((Operator.compare(
                                ListFind.call(context, Caster.toString(context.us().get(this.keys[258])), Caster.toString(context.us().get(this.keys[265])), ","), 0.0) != 0 ? 0 : 1) != 0) {
                            // When keys[212] is 1 or less there is no smaller range to draw from.
                            // The whole keys[258] value is then used as the id, which is a single
                            // id only when the list holds one entry.
                            if ((Operator.compare(context.us().get(this.keys[212]), 1.0) <= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(this.keys[265],
                                        ListGetAt.call(context, Caster.toString(context.us().get(this.keys[258])),
                                        RandRange.call(context, 1.0, Caster.toDoubleValue(Operator.minusRef(context.us().get(this.keys[212]), ConstantsDouble._1))), ","));
                            } else {
                                context.us().set(this.keys[265], context.us().get(this.keys[258]));
                            }
                        } else {
                            // keys[262] is set only when the chosen target is still listed.
                            context.us().set(this.keys[262], ConstantsDouble._1);
                        }
                    }
                    if ((Operator.compare(
                            Evaluate.call(context, new Object[]{"d_range_".concat(Caster.toString(context.us().get(this.keys[265])))}),
                            Evaluate.call(context, new Object[]{"a_range_".concat(Caster.toString(context.us().get(this.keys[264])))})) < 0 ? 0 : 1) != 0) {
                        context.us().set(this.keys[266], "d");
                        context.us().set(this.keys[267], context.us().get(this.keys[265]));
                        context.us().set(this.keys[237], "a");
                        context.us().set(this.keys[268], context.us().get(this.keys[264]));
                    } else {
                        context.us().set(this.keys[266], "a");
                        context.us().set(this.keys[267], context.us().get(this.keys[264]));
                        context.us().set(this.keys[237], "d");
                        context.us().set(this.keys[268], context.us().get(this.keys[265]));
                    }
                }
            }
        } else {
            // Past keys[211] the first ship is taken from keys[258] at the same position, and its
            // opponent is drawn at random from keys[257].
            if ((Operator.compare(context.us().get(this.keys[260]), context.us().get(this.keys[212])) > 0 ? 0 : 1) != 0) {
                context.us()
                        .set(this.keys[264],
                        ListGetAt.call(context, Caster.toString(context.us().get(this.keys[258])),
                        Caster.toDoubleValue(context.us().get(this.keys[260])), ","));
                context.us().set(this.keys[263], ConstantsDouble._1);
                if ((Operator.compare(context.us().get(this.keys[260]),
                        context.us().get(this.keys[211])) < 0 ? 0 : 1) != 0) {
                    context.us()
                            .set(this.keys[265],
                            ListGetAt.call(context, Caster.toString(context.us().get(this.keys[257])),
                            RandRange.call(context, 1.0, Caster.toDoubleValue(context.us().get(this.keys[211]))), ","));
                    // Here keys[264] holds the d ship and keys[265] the a ship, so the range names
                    // pair up the other way round. Ties still go to the d side.
                    if ((Operator.compare(
                            Evaluate.call(context, new Object[]{"d_range_".concat(Caster.toString(context.us().get(this.keys[264])))}),
                            Evaluate.call(context, new Object[]{"a_range_".concat(Caster.toString(context.us().get(this.keys[265])))})) < 0 ? 0 : 1) != 0) {
                        context.us().set(this.keys[266], "d");
                        context.us().set(this.keys[267], context.us().get(this.keys[264]));
                        context.us().set(this.keys[237], "a");
                        context.us().set(this.keys[268], context.us().get(this.keys[265]));
                    } else {
                        context.us().set(this.keys[266], "a");
                        context.us().set(this.keys[267], context.us().get(this.keys[265]));
                        context.us().set(this.keys[237], "d");
                        context.us().set(this.keys[268], context.us().get(this.keys[264]));
                    }
                    context.us().set(this.keys[262], ConstantsDouble._1);
                }
            }
        }
        // From here on, keys[266] and keys[267] are the side prefix and id of the ship that shoots
        // first. keys[237] and keys[268] are those of its target. keys[269] and keys[270] total
        // the units each of the two loses in this call.
        if ((Operator.compare(context.us().get(this.keys[263]), 1.0) != 0 ? 0 : 1) != 0) {
            context.us().set(this.keys[269], ConstantsDouble._0);
            context.us().set(this.keys[270], ConstantsDouble._0);
            // the first ship fires on the second
            if (((((Operator.compare(
                    Evaluate.call(context,
                    new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_weapon_").concat(Caster.toString(context.us().get(this.keys[267])))}),
                    0.0) <= 0 ? 0 : 1) != 0 &&
                    (Operator.compare(
                    Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_weapon_").concat(
                    Caster.toString(context.us().get(this.keys[267])))}),
                    0.0) <= 0 ? 0 : 1) != 0 ? 1 : 0) != 0 &&
                    (Operator.compare(
                    Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_hull_").concat(
                    Caster.toString(context.us().get(this.keys[268])))}),
                    0.0) <= 0 ? 0 : 1) != 0 ? 1 : 0) != 0 &&
                    (Operator.compare(Evaluate.call(context, new Object[]{"fire_".concat(Caster.toString(context.us().get(this.keys[267])))}),
                    context.us().get(this.keys[261])) >= 0 ? 0 : 1) != 0 ? 1 : 0) != 0) {
                // The check above requires fire_ to be below keys[261]. Storing keys[261] here
                // therefore limits the ship to one own turn until keys[261] changes.
                context.setVariable("fire_".concat(Caster.toString(context.us().get(this.keys[267]))), context.us().get(this.keys[261]));
                // Units are hull divided by hullori, rounded up, so a damaged unit still counts:
                // hull 250 with hullori 100 gives 3. keys[271] is the shooter's count and scales
                // its damage. keys[272] is the target's count before the hit.
                context.us()
                        .set(this.keys[271],
                        Caster.toRef(Ceiling.call(context,
                        Caster.toDoubleValue(Operator.divRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_hull_").concat(
                        Caster.toString(context.us().get(this.keys[267])))}),
                        Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_hullori_").concat(
                        Caster.toString(context.us().get(this.keys[267])))}))))));
                // This count is taken before the hit, so the loss is this value minus keys[275].
                context.us()
                        .set(this.keys[272],
                        Caster.toRef(Ceiling.call(context,
                        Caster.toDoubleValue(Operator.divRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_hull_").concat(
                        Caster.toString(context.us().get(this.keys[268])))}),
                        Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_hullori_").concat(
                        Caster.toString(context.us().get(this.keys[268])))}))))));
                // a target not yet listed takes a frontal hit, otherwise it is flanked
                if ((Operator.compare(
                        ListFind.call(context, Caster.toString(context.us().get(this.keys[256])),
                        Caster.toString(context.us().get(this.keys[268])), ","), 0.0) != 0 ? 0 : 1) != 0) {
                    // Appending the target id to keys[256] makes every later hit on it through
                    // this check a flank. The list holds bare ids without a side prefix, so an a
                    // ship and a d ship with the same id share one entry.
                    context.us()
                            .set(this.keys[256],
                            ListAppend.call(context, Caster.toString(context.us().get(this.keys[256])),
                            Caster.toString(context.us().get(this.keys[268])), ","));
                    context.us().set(this.keys[273], "<font color=#af5082>fires</font>");
                    // Damage is the sum over the four slots of weapon_n × (1 - shield_n), times
                    // the shooter's unit count. Example: weapon_1 of 10 against shield_1 of 0.25,
                    // other slots 0, with 3 units, gives 10 × 0.75 × 3 = 22.5. A shield of 1
                    // removes that slot's damage, and a shield above 1 makes the term negative.
                    context.us()
                            .set(this.keys[274],
                            Operator.multiplyRef(Operator.plusRef(Operator.plusRef(Operator.plusRef(Operator.multiplyRef(
                            Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_weapon_").concat(
                            Caster.toString(context.us().get(this.keys[267]))).concat("_1")}),
                            Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shield_").concat(
                            Caster.toString(context.us().get(this.keys[268]))).concat("_1")}))),
                            Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_weapon_").concat(
                            Caster.toString(context.us().get(this.keys[267]))).concat("_2")}),
                            Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shield_").concat(
                            Caster.toString(context.us().get(this.keys[268]))).concat("_2")})))),
                            Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_weapon_").concat(
                            Caster.toString(context.us().get(this.keys[267]))).concat("_3")}),
                            Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shield_").concat(
                            Caster.toString(context.us().get(this.keys[268]))).concat("_3")})))),
                            Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_weapon_").concat(
                            Caster.toString(context.us().get(this.keys[267]))).concat("_4")}),
                            Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shield_").concat(
                            Caster.toString(context.us().get(this.keys[268]))).concat("_4")})))),
                            context.us().get(this.keys[271])));
                } else {
                    // A flank multiplies the same damage by ConstantsDouble._1_9. The 22.5 example
                    // becomes 22.5 × 1.9 = 42.75.
                    context.us().set(this.keys[273], "<font color=#bb5e00>flanks</font>");
                    context.us()
                            .set(this.keys[274],
                            Operator.multiplyRef(Operator.multiplyRef(Operator.plusRef(Operator.plusRef(Operator.plusRef(Operator.multiplyRef(
                            Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_weapon_").concat(
                            Caster.toString(context.us().get(this.keys[267]))).concat("_1")}),
                            Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shield_").concat(
                            Caster.toString(context.us().get(this.keys[268]))).concat("_1")}))),
                            Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_weapon_").concat(
                            Caster.toString(context.us().get(this.keys[267]))).concat("_2")}),
                            Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shield_").concat(
                            Caster.toString(context.us().get(this.keys[268]))).concat("_2")})))),
                            Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_weapon_").concat(
                            Caster.toString(context.us().get(this.keys[267]))).concat("_3")}),
                            Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shield_").concat(
                            Caster.toString(context.us().get(this.keys[268]))).concat("_3")})))),
                            Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_weapon_").concat(
                            Caster.toString(context.us().get(this.keys[267]))).concat("_4")}),
                            Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shield_").concat(
                            Caster.toString(context.us().get(this.keys[268]))).concat("_4")})))),
                            context.us().get(this.keys[271])), ConstantsDouble._1_9));
                }
                // The units left after the hit are rounded up the same way. With hull 250, hullori
                // 100 and damage 42.75, the result is ceil(2.0725) = 3, so this hit costs the
                // target no unit.
                context.us()
                        .set(this.keys[275],
                        Caster.toRef(Ceiling.call(context,
                        Caster.toDoubleValue(Operator.divRef(Operator.minusRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_hull_").concat(
                        Caster.toString(context.us().get(this.keys[268])))}), context.us().get(this.keys[274])),
                        Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_hullori_").concat(
                        Caster.toString(context.us().get(this.keys[268])))}))))));
                // target destroyed
                if ((Operator.compare(context.us().get(this.keys[275]), 0.0) > 0 ? 0 : 1) != 0) {
                    // Setting rfire_ to keys[261] keeps the destroyed ship out of any return-fire
                    // check while keys[261] is unchanged.
                    context.setVariable("rfire_".concat(Caster.toString(context.us().get(this.keys[268]))), context.us().get(this.keys[261]));
                    // A destroyed target loses every unit it had before the hit.
                    context.us().set(this.keys[270], context.us().get(this.keys[272]));
                    context.setVariable(Caster.toString(context.us().get(this.keys[237])).concat("_hull_").concat(
                            Caster.toString(context.us().get(this.keys[268]))), ConstantsDouble._0);
                    // The id is removed from the side's _list2 by position, so it must be in that
                    // list. ListFind returns 0 when it is absent, and 0 is not a valid position
                    // for ListDeleteAt.
                    context.setVariable(
                            Caster.toString(context.us().get(this.keys[237])).concat("_list2"),
                            ListDeleteAt.call(context,
                            Caster.toString(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_list2")})),
                            ListFind.call(context,
                            Caster.toString(
                            Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_list2")})),
                            Caster.toString(context.us().get(this.keys[268])), ","), ","));
                    // keys[260] drops by one only on this path. Destruction in the other exchanges
                    // leaves it as it is.
                    context.us().set(this.keys[260], Operator.minusRef(context.us().get(this.keys[260]), ConstantsDouble._1));
                    // _count and _list2 are both reduced, so they stay in step for this side.
                    context.setVariable(Caster.toString(context.us().get(this.keys[237])).concat("_count"),
                            Operator.minusRef(Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_count")}),
                            ConstantsDouble._1));
                    // Clearing keys[262] cancels the destroyed target's own turn below.
                    context.us().set(this.keys[262], ConstantsDouble._0);
                    // Names are escaped through htmlText, while the font tags around them go into
                    // keys[223] as raw HTML.
                    context.us()
                            .set(this.keys[223],
                            Caster.toString(context.us().get(this.keys[223]))
                            .concat(htmlText(context, Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_nic_").concat(Caster.toString(
                            context.us().get(this.keys[267])))})).concat("`s ")
                            .concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shipname_").concat(
                            Caster.toString(context.us().get(this.keys[267])))}))).concat(" <font color=#af5082>destroys</font> ")
                            .concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_nic_").concat(
                            Caster.toString(context.us().get(this.keys[268])))}))).concat("`s ")
                            .concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shipname_").concat(
                            Caster.toString(context.us().get(this.keys[268])))}))).concat("<br>")));
                } else {
                    // The target keeps its reduced hull, and the return-fire unit count below is
                    // computed from it.
                    context.setVariable(Caster.toString(context.us().get(this.keys[237])).concat("_hull_").concat(
                            Caster.toString(context.us().get(this.keys[268]))), Operator.minusRef(
                            Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_hull_").concat(
                            Caster.toString(context.us().get(this.keys[268])))}),
                            context.us().get(this.keys[274])));
                    // Units lost are the count before minus the count after, e.g. 3 - 2 = 1.
                    context.us()
                            .set(this.keys[270], Operator.minusRef(context.us().get(this.keys[272]), context.us().get(this.keys[275])));
                    // the surviving target returns fire
                    if (((((Operator.compare(
                            Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_returnfire_").concat(
                            Caster.toString(context.us().get(this.keys[268])))}),
                            1.0) != 0 ? 0 : 1) != 0 &&
                            (Operator.compare(Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_longrange_").concat(
                            Caster.toString(context.us().get(this.keys[267])))}),
                            0.0) != 0 ? 0 : 1) != 0 ? 1 : 0) != 0 &&
                            (Operator.compare(Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_weapon_").concat(Caster.toString(
                            context.us().get(this.keys[268])))}),
                            0.0) <= 0 ? 0 : 1) != 0 ? 1 : 0) != 0 && (Operator.compare(Evaluate.call(context,
                            new Object[]{"rfire_".concat(Caster.toString(context.us().get(this.keys[268])))}),
                            context.us().get(this.keys[261])) >= 0 ? 0 : 1) != 0 ? 1 : 0) != 0) {
                        // Return fire needs the target's returnfire equal to 1, the shooter's
                        // longrange equal to 0, target weapons above 0 and rfire_ below keys[261].
                        // A shooter with longrange other than 0 never draws return fire. Setting
                        // rfire_ allows this only once per keys[261] value.
                        context.setVariable("rfire_".concat(Caster.toString(context.us().get(this.keys[268]))), context.us().get(this.keys[261]));
                        // Return fire is half the shield-adjusted weapon sum, times the target's
                        // unit count taken from its hull after the hit, with no flank factor.
                        // Example: weapon_1 of 10 against shield_1 of 0.25 with 2 units left gives
                        // 10 × 0.75 / 2 × 2 = 7.5.
                        context.us()
                                .set(this.keys[276],
                                Operator.multiplyRef(Operator.divRef(Operator.plusRef(Operator.plusRef(Operator.plusRef(Operator.multiplyRef(
                                Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_weapon_").concat(
                                Caster.toString(context.us().get(this.keys[268]))).concat("_1")}),
                                Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shield_").concat(
                                Caster.toString(context.us().get(this.keys[267]))).concat("_1")}))),
                                Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_weapon_").concat(
                                Caster.toString(context.us().get(this.keys[268]))).concat("_2")}),
                                Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shield_").concat(
                                Caster.toString(context.us().get(this.keys[267]))).concat("_2")})))),
                                Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_weapon_").concat(
                                Caster.toString(context.us().get(this.keys[268]))).concat("_3")}),
                                Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shield_").concat(
                                Caster.toString(context.us().get(this.keys[267]))).concat("_3")})))),
                                Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_weapon_").concat(
                                Caster.toString(context.us().get(this.keys[268]))).concat("_4")}),
                                Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shield_").concat(
                                Caster.toString(context.us().get(this.keys[267]))).concat("_4")})))),
                                ConstantsDouble._2),
                                Caster.toRef(Ceiling.call(context,
                                Caster.toDoubleValue(Operator.divRef(Evaluate.call(context,
                                new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_hull_").concat(Caster.toString(context.us().get(this.keys[268])))}),
                                Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_hullori_").concat(
                                Caster.toString(context.us().get(this.keys[268])))})))))));
                        // The first ship's units left after return fire are rounded up like the
                        // others.
                        context.us()
                                .set(this.keys[277],
                                Caster.toRef(Ceiling.call(context,
                                Caster.toDoubleValue(Operator.divRef(Operator.minusRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_hull_").concat(
                                Caster.toString(context.us().get(this.keys[267])))}), context.us().get(this.keys[276])),
                                Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_hullori_").concat(
                                Caster.toString(context.us().get(this.keys[267])))}))))));
                        if ((Operator.compare(context.us().get(this.keys[277]), 0.0) > 0 ? 0 : 1) != 0) {
                            // Return fire that destroys the first ship counts all of its units as
                            // lost. It also clears keys[262], so the second ship's own turn is
                            // skipped. Unlike the target's destruction above, keys[260] and rfire_
                            // are left alone here.
                            context.us().set(this.keys[269], context.us().get(this.keys[271]));
                            context.setVariable(Caster.toString(context.us().get(this.keys[266])).concat("_hull_").concat(
                                    Caster.toString(context.us().get(this.keys[267]))), ConstantsDouble._0);
                            context.setVariable(
                                    Caster.toString(context.us().get(this.keys[266])).concat("_list2"),
                                    ListDeleteAt.call(context,
                                    Caster.toString(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_list2")})),
                                    ListFind.call(context,
                                    Caster.toString(
                                    Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_list2")})),
                                    Caster.toString(context.us().get(this.keys[267])), ","), ","));
                            context.setVariable(Caster.toString(context.us().get(this.keys[266])).concat("_count"),
                                    Operator.minusRef(Evaluate.call(context,
                                    new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_count")}),
                                    ConstantsDouble._1));
                            context.us().set(this.keys[262], ConstantsDouble._0);
                        } else {
                            // Otherwise only the units actually lost to return fire are recorded.
                            context.us()
                                    .set(this.keys[269],
                                    Operator.minusRef(context.us().get(this.keys[271]), context.us().get(this.keys[277])));
                            context.setVariable(Caster.toString(context.us().get(this.keys[266])).concat("_hull_").concat(
                                    Caster.toString(context.us().get(this.keys[267]))), Operator.minusRef(
                                    Evaluate.call(context,
                                    new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_hull_").concat(
                                    Caster.toString(context.us().get(this.keys[267])))}), context.us().get(this.keys[276])));
                        }
                        // When return fire happens, the report line reads "engages" and the fires
                        // or flanks word in keys[273] is not shown.
                        context.us()
                                .set(this.keys[223],
                                Caster.toString(context.us().get(this.keys[223]))
                                .concat(htmlText(context, Evaluate.call(context,
                                new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_nic_").concat(Caster.toString(
                                context.us().get(this.keys[267])))})).concat("`s ")
                                .concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shipname_").concat(
                                Caster.toString(context.us().get(this.keys[267])))}))).concat(" engages ")
                                .concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_nic_").concat(Caster.toString(
                                context.us().get(this.keys[268])))}))).concat("`s ")
                                .concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shipname_").concat(
                                Caster.toString(context.us().get(this.keys[268])))}))).concat("<br>")));
                    } else {
                        context.us()
                                .set(this.keys[223],
                                Caster.toString(context.us().get(this.keys[223]))
                                .concat(htmlText(context, Evaluate.call(context,
                                new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_nic_").concat(Caster.toString(
                                context.us().get(this.keys[267])))})).concat("`s ")
                                .concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shipname_").concat(
                                Caster.toString(context.us().get(this.keys[267])))}))).concat(" ")
                                .concat(Caster.toString(context.us().get(this.keys[273])))
                                .concat(" at ").concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_nic_").concat(
                                Caster.toString(context.us().get(this.keys[268])))}))).concat("`s ")
                                .concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shipname_").concat(
                                Caster.toString(context.us().get(this.keys[268])))}))).concat("<br>")));
                    }
                }
            }
            // the second ship fires back if it is still in range
            if ((Operator.compare(context.us().get(this.keys[262]), 1.0) != 0 ? 0 : 1) != 0 &&
                    ((((Operator.compare(Evaluate.call(context,
                    new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_weapon_").concat(Caster.toString(context.us().get(this.keys[268])))}),
                    0.0) <= 0 ? 0 : 1) != 0 &&
                    (Operator.compare(Evaluate.call(context,
                    new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_weapon_").concat(Caster.toString(context.us().get(this.keys[268])))}),
                    0.0) <= 0 ? 0 : 1) != 0 ? 1 : 0) != 0 &&
                    (Operator.compare(Evaluate.call(context,
                    new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_hull_").concat(Caster.toString(context.us().get(this.keys[267])))}),
                    0.0) <= 0 ? 0 : 1) != 0 ? 1 : 0) != 0 &&
                    (Operator.compare(Evaluate.call(context, new Object[]{"fire_".concat(Caster.toString(context.us().get(this.keys[268])))}),
                    context.us().get(this.keys[261])) >= 0 ? 0 : 1) != 0 ? 1 : 0) != 0) {
                // This is the first turn with the roles swapped: keys[237]/keys[268] now shoot and
                // keys[266]/keys[267] are hit. It runs only with keys[262] still 1, weapons above
                // 0, a target with hull above 0, and the shooter's own fire_ below keys[261].
                // keys[271] and keys[272] are recomputed for the new shooter and target.
                context.setVariable("fire_".concat(Caster.toString(context.us().get(this.keys[268]))), context.us().get(this.keys[261]));
                context.us()
                        .set(this.keys[271],
                        Caster.toRef(Ceiling.call(context,
                        Caster.toDoubleValue(Operator.divRef(Evaluate.call(context,
                        new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_hull_").concat(
                        Caster.toString(context.us().get(this.keys[268])))}),
                        Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_hullori_").concat(
                        Caster.toString(context.us().get(this.keys[268])))}))))));
                context.us()
                        .set(this.keys[272],
                        Caster.toRef(Ceiling.call(context,
                        Caster.toDoubleValue(Operator.divRef(Evaluate.call(context,
                        new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_hull_").concat(
                        Caster.toString(context.us().get(this.keys[267])))}),
                        Evaluate.call(context,
                        new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_hullori_").concat(
                        Caster.toString(context.us().get(this.keys[267])))}))))));
                // This uses the same keys[256] list, so a first ship already hit once through such
                // a check this call is flanked.
                if ((Operator.compare(ListFind.call(context, Caster.toString(context.us().get(this.keys[256])),
                        Caster.toString(context.us().get(this.keys[267])), ","), 0.0) != 0 ? 0 : 1) != 0) {
                    context.us()
                            .set(this.keys[256],
                            ListAppend.call(context, Caster.toString(context.us().get(this.keys[256])),
                            Caster.toString(context.us().get(this.keys[267])), ","));
                    context.us().set(this.keys[273], "<font color=#af5082>fires</font>");
                    context.us()
                            .set(this.keys[274],
                            Operator.multiplyRef(Operator.plusRef(Operator.plusRef(Operator.plusRef(Operator.multiplyRef(
                            Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_weapon_").concat(
                            Caster.toString(context.us().get(this.keys[268]))).concat("_1")}),
                            Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shield_").concat(
                            Caster.toString(context.us().get(this.keys[267]))).concat("_1")}))),
                            Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_weapon_").concat(
                            Caster.toString(context.us().get(this.keys[268]))).concat("_2")}),
                            Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shield_").concat(
                            Caster.toString(context.us().get(this.keys[267]))).concat("_2")})))),
                            Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_weapon_").concat(
                            Caster.toString(context.us().get(this.keys[268]))).concat("_3")}),
                            Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shield_").concat(
                            Caster.toString(context.us().get(this.keys[267]))).concat("_3")})))),
                            Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_weapon_").concat(
                            Caster.toString(context.us().get(this.keys[268]))).concat("_4")}),
                            Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shield_").concat(
                            Caster.toString(context.us().get(this.keys[267]))).concat("_4")})))),
                            context.us().get(this.keys[271])));
                } else {
                    context.us().set(this.keys[273], "<font color=#bb5e00>flanks</font>");
                    context.us()
                            .set(this.keys[274],
                            Operator.multiplyRef(Operator.multiplyRef(Operator.plusRef(Operator.plusRef(Operator.plusRef(Operator.multiplyRef(
                            Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_weapon_").concat(
                            Caster.toString(context.us().get(this.keys[268]))).concat("_1")}),
                            Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shield_").concat(
                            Caster.toString(context.us().get(this.keys[267]))).concat("_1")}))),
                            Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_weapon_").concat(
                            Caster.toString(context.us().get(this.keys[268]))).concat("_2")}),
                            Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shield_").concat(
                            Caster.toString(context.us().get(this.keys[267]))).concat("_2")})))),
                            Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_weapon_").concat(
                            Caster.toString(context.us().get(this.keys[268]))).concat("_3")}),
                            Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shield_").concat(
                            Caster.toString(context.us().get(this.keys[267]))).concat("_3")})))),
                            Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_weapon_").concat(
                            Caster.toString(context.us().get(this.keys[268]))).concat("_4")}),
                            Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shield_").concat(
                            Caster.toString(context.us().get(this.keys[267]))).concat("_4")})))),
                            context.us().get(this.keys[271])), ConstantsDouble._1_9));
                }
                context.us()
                        .set(this.keys[275],
                        Caster.toRef(Ceiling.call(context,
                        Caster.toDoubleValue(Operator.divRef(Operator.minusRef(Evaluate.call(context,
                        new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_hull_").concat(
                        Caster.toString(context.us().get(this.keys[267])))}), context.us().get(this.keys[274])),
                        Evaluate.call(context,
                        new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_hullori_").concat(
                        Caster.toString(context.us().get(this.keys[267])))}))))));
                if ((Operator.compare(context.us().get(this.keys[275]), 0.0) > 0 ? 0 : 1) != 0) {
                    context.setVariable("rfire_".concat(Caster.toString(context.us().get(this.keys[267]))), context.us().get(this.keys[261]));
                    // Here keys[269] is set to the first ship's unit count before this hit, which
                    // replaces any loss stored in it earlier. The survive branch below adds to it
                    // instead.
                    context.us().set(this.keys[269], context.us().get(this.keys[272]));
                    context.setVariable(Caster.toString(context.us().get(this.keys[266])).concat("_hull_").concat(
                            Caster.toString(context.us().get(this.keys[267]))), ConstantsDouble._0);
                    context.setVariable(
                            Caster.toString(context.us().get(this.keys[266])).concat("_list2"),
                            ListDeleteAt.call(context,
                            Caster.toString(Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_list2")})),
                            ListFind.call(context,
                            Caster.toString(Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_list2")})),
                            Caster.toString(context.us().get(this.keys[267])), ","), ","));
                    context.setVariable(Caster.toString(context.us().get(this.keys[266])).concat("_count"), Operator.minusRef(
                            Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_count")}),
                            ConstantsDouble._1));
                    context.us()
                            .set(this.keys[223],
                            Caster.toString(context.us().get(this.keys[223]))
                            .concat(htmlText(context, Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_nic_").concat(Caster.toString(
                            context.us().get(this.keys[268])))})).concat("`s ")
                            .concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shipname_").concat(
                            Caster.toString(context.us().get(this.keys[268])))}))).concat(" <font color=#af5082>destroys</font> ")
                            .concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_nic_").concat(Caster.toString(
                            context.us().get(this.keys[267])))}))).concat("`s ")
                            .concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shipname_").concat(
                            Caster.toString(context.us().get(this.keys[267])))}))).concat("<br>")));
                } else {
                    context.setVariable(Caster.toString(context.us().get(this.keys[266])).concat("_hull_").concat(
                            Caster.toString(context.us().get(this.keys[267]))), Operator.minusRef(
                            Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_hull_").concat(
                            Caster.toString(context.us().get(this.keys[267])))}), context.us().get(this.keys[274])));
                    // Losses from this turn are added to what return fire already cost the first
                    // ship.
                    context.us()
                            .set(this.keys[269], Operator.plusRef(context.us().get(this.keys[269]),
                            Operator.minusRef(context.us().get(this.keys[272]), context.us().get(this.keys[275]))));
                    // The return-fire rules are the same with the sides swapped. The first ship
                    // needs returnfire equal to 1 and its own rfire_ below keys[261], and the
                    // second ship's longrange must be 0.
                    if (((((Operator.compare(Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_returnfire_").concat(
                            Caster.toString(context.us().get(this.keys[267])))}),
                            1.0) != 0 ? 0 : 1) != 0 &&
                            (Operator.compare(Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_longrange_").concat(
                            Caster.toString(context.us().get(this.keys[268])))}),
                            0.0) != 0 ? 0 : 1) != 0 ? 1 : 0) != 0 &&
                            (Operator.compare(Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_weapon_").concat(Caster.toString(
                            context.us().get(this.keys[267])))}),
                            0.0) <= 0 ? 0 : 1) != 0 ? 1 : 0) != 0 &&
                            (Operator.compare(Evaluate.call(context, new Object[]{"rfire_".concat(
                            Caster.toString(context.us().get(this.keys[267])))}),
                            context.us().get(this.keys[261])) >= 0 ? 0 : 1) != 0 ? 1 : 0) != 0) {
                        context.setVariable("rfire_".concat(Caster.toString(context.us().get(this.keys[267]))), context.us().get(this.keys[261]));
                        // Half strength again, scaled by the second ship's units left after this
                        // hit.
                        context.us()
                                .set(this.keys[276],
                                Operator.multiplyRef(Operator.divRef(Operator.plusRef(Operator.plusRef(Operator.plusRef(Operator.multiplyRef(
                                Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_weapon_").concat(
                                Caster.toString(context.us().get(this.keys[267]))).concat("_1")}),
                                Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shield_").concat(
                                Caster.toString(context.us().get(this.keys[268]))).concat("_1")}))),
                                Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_weapon_").concat(
                                Caster.toString(context.us().get(this.keys[267]))).concat("_2")}),
                                Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shield_").concat(
                                Caster.toString(context.us().get(this.keys[268]))).concat("_2")})))),
                                Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_weapon_").concat(
                                Caster.toString(context.us().get(this.keys[267]))).concat("_3")}),
                                Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shield_").concat(
                                Caster.toString(context.us().get(this.keys[268]))).concat("_3")})))),
                                Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_weapon_").concat(
                                Caster.toString(context.us().get(this.keys[267]))).concat("_4")}),
                                Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shield_").concat(
                                Caster.toString(context.us().get(this.keys[268]))).concat("_4")})))),
                                ConstantsDouble._2),
                                Caster.toRef(Ceiling.call(context,
                                Caster.toDoubleValue(Operator.divRef(Evaluate.call(context,
                                new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_hull_").concat(
                                Caster.toString(context.us().get(this.keys[267])))}),
                                Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_hullori_").concat(
                                Caster.toString(context.us().get(this.keys[267])))})))))));
                        context.us()
                                .set(this.keys[277],
                                Caster.toRef(Ceiling.call(context,
                                Caster.toDoubleValue(Operator.divRef(Operator.minusRef(Evaluate.call(context,
                                new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_hull_").concat(
                                Caster.toString(context.us().get(this.keys[268])))}), context.us().get(this.keys[276])),
                                Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_hullori_").concat(
                                Caster.toString(context.us().get(this.keys[268])))}))))));
                        if ((Operator.compare(context.us().get(this.keys[277]), 0.0) > 0 ? 0 : 1) != 0) {
                            // Destruction replaces the stored loss for the second ship with its
                            // full count before the shot.
                            context.us().set(this.keys[270], context.us().get(this.keys[271]));
                            context.setVariable(Caster.toString(context.us().get(this.keys[237])).concat("_hull_").concat(
                                    Caster.toString(context.us().get(this.keys[268]))), ConstantsDouble._0);
                            context.setVariable(
                                    Caster.toString(context.us().get(this.keys[237])).concat("_list2"),
                                    ListDeleteAt.call(context,
                                    Caster.toString(
                                    Evaluate.call(context,
                                    new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_list2")})),
                                    ListFind.call(context,
                                    Caster.toString(
                                    Evaluate.call(context,
                                    new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_list2")})),
                                    Caster.toString(context.us().get(this.keys[268])), ","), ","));
                            context.setVariable(
                                    Caster.toString(context.us().get(this.keys[237])).concat("_count"),
                                    Operator.minusRef(
                                    Evaluate.call(context,
                                    new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_count")}),
                                    ConstantsDouble._1));
                        } else {
                            // A survivor's losses are added to what it lost earlier in this call.
                            context.us()
                                    .set(this.keys[270], Operator.plusRef(context.us().get(this.keys[270]),
                                    Operator.minusRef(context.us().get(this.keys[271]), context.us().get(this.keys[277]))));
                            context.setVariable(Caster.toString(context.us().get(this.keys[237])).concat("_hull_").concat(
                                    Caster.toString(context.us().get(this.keys[268]))), Operator.minusRef(
                                    Evaluate.call(context,
                                    new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_hull_").concat(
                                    Caster.toString(context.us().get(this.keys[268])))}), context.us().get(this.keys[276])));
                        }
                        context.us()
                                .set(this.keys[223],
                                Caster.toString(context.us().get(this.keys[223]))
                                .concat(htmlText(context, Evaluate.call(context,
                                new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_nic_").concat(Caster.toString(
                                context.us().get(this.keys[268])))})).concat("`s ")
                                .concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shipname_").concat(
                                Caster.toString(context.us().get(this.keys[268])))}))).concat(" engages ")
                                .concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_nic_").concat(Caster.toString(
                                context.us().get(this.keys[267])))}))).concat("`s ")
                                .concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shipname_").concat(
                                Caster.toString(context.us().get(this.keys[267])))}))).concat("<br>")));
                    } else {
                        context.us()
                                .set(this.keys[223],
                                Caster.toString(context.us().get(this.keys[223]))
                                .concat(htmlText(context, Evaluate.call(context,
                                new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_nic_").concat(Caster.toString(
                                context.us().get(this.keys[268])))})).concat("`s ")
                                .concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shipname_").concat(
                                Caster.toString(context.us().get(this.keys[268])))}))).concat(" ")
                                .concat(Caster.toString(context.us().get(this.keys[273])))
                                .concat(" at ").concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_nic_").concat(
                                Caster.toString(context.us().get(this.keys[267])))}))).concat("`s ")
                                .concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shipname_").concat(
                                Caster.toString(context.us().get(this.keys[267])))}))).concat("<br>")));
                    }
                }
            }
            // report losses and credit captured units
            if ((Operator.compare(context.us().get(this.keys[269]), 0.0) <= 0 ? 0 : 1) != 0) {
                // A ship's losses are multiplied by its opponent's capture factor, truncated
                // toward zero by Fix, and added to the losing ship's own _captured_ counter. This
                // happens only when the opponent's capture is above 0 and the losing ship's
                // capture is exactly 0. Example: 5 units lost against capture 0.3 adds Fix(1.5) =
                // 1.
                if (((Operator.compare(Evaluate.call(context,
                        new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_capture_").concat(Caster.toString(context.us().get(this.keys[268])))}),
                        0.0) <= 0 ? 0 : 1) != 0 &&
                        (Operator.compare(Evaluate.call(context,
                        new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_capture_").concat(
                        Caster.toString(context.us().get(this.keys[267])))}),
                        0.0) != 0 ? 0 : 1) != 0 ? 1 : 0) != 0) {
                    context.setVariable(Caster.toString(context.us().get(this.keys[266])).concat("_captured_").concat(
                            Caster.toString(context.us().get(this.keys[267]))), Operator.plusRef(
                            Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_captured_").concat(
                            Caster.toString(context.us().get(this.keys[267])))}),
                            Caster.toRef(Fix.call(context,
                            Caster.toDoubleValue(Operator.multiplyRef(context.us().get(this.keys[269]),
                            Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_capture_").concat(
                            Caster.toString(context.us().get(this.keys[268])))})))))));
                }
                // The loss line is appended whether or not anything was captured.
                context.us()
                        .set(this.keys[223],
                        Caster.toString(context.us().get(this.keys[223]))
                        .concat(" ".concat(htmlText(context,
                        Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_nic_").concat(
                        Caster.toString(context.us().get(this.keys[267])))})))
                        .concat(" lost ").concat(Caster.toString(context.us().get(this.keys[269]))).concat(" units ")));
            }
            if ((Operator.compare(context.us().get(this.keys[270]), 0.0) <= 0 ? 0 : 1) != 0) {
                // The same capture rule applies to the second ship's losses, using the first
                // ship's capture factor.
                if (((Operator.compare(Evaluate.call(context,
                        new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_capture_").concat(Caster.toString(context.us().get(this.keys[267])))}),
                        0.0) <= 0 ? 0 : 1) != 0 &&
                        (Operator.compare(Evaluate.call(context,
                        new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_capture_").concat(
                        Caster.toString(context.us().get(this.keys[268])))}),
                        0.0) != 0 ? 0 : 1) != 0 ? 1 : 0) != 0) {
                    context.setVariable(Caster.toString(context.us().get(this.keys[237])).concat("_captured_").concat(
                            Caster.toString(context.us().get(this.keys[268]))), Operator.plusRef(
                            Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_captured_").concat(
                            Caster.toString(context.us().get(this.keys[268])))}),
                            Caster.toRef(Fix.call(context,
                            Caster.toDoubleValue(Operator.multiplyRef(context.us().get(this.keys[270]),
                            Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_capture_").concat(
                            Caster.toString(context.us().get(this.keys[267])))})))))));
                }
                context.us()
                        .set(this.keys[223],
                        Caster.toString(context.us().get(this.keys[223]))
                        .concat(" ".concat(htmlText(context,
                        Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_nic_").concat(
                        Caster.toString(context.us().get(this.keys[268])))})))
                        .concat(" lost ").concat(Caster.toString(context.us().get(this.keys[270]))).concat(" units ")));
            }
            // A spacer line closes every resolved pairing, with keys[29] as the path prefix of the
            // image.
            context.us()
                    .set(this.keys[223],
                    Caster.toString(context.us().get(this.keys[223]))
                    .concat("<img src=".concat(Caster.toString(context.us().get(this.keys[29])))
                    .concat("sp_.gif height=5><br>")));
        }
    }

    /**
     * Converts any value to a string and escapes it with HTMLEditFormat, so markup characters in
     * names appear as text in the report instead of being read as tags.
     */
    private static String htmlText(PageContext context, Object value) throws Throwable {
        return HTMLEditFormat.call(context, Caster.toString(value));
    }

	// The part between the battle rounds and the win flag: counts what every stack has left, hands
	// the ship losses and captures to s_endturn as SQL (TARGETSHIPQUERY for the target's own stacks,
	// DOQUERY for the rest) and writes the result tables through call_000022_000023.
	private final void call_000022(PageContext pc) throws Throwable {
		pc.write("\r\n\r\n\t\t");
		// captured ships join the attacker's stack of their type, or a new stack on the attacking colony
		pc.us().set(keys[278], "");
		pc.us().set(keys[279], "");
		Array capStack = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(keys[243])), ",");
		VariableReference capId = VariableInterpreter.getVariableReference(pc, "id");
		for (int capIdx = 1; capIdx <= capStack.size(); capIdx++) {
			capId.set(pc, capStack.getE(capIdx));
			// if(evaluate("d_captured_#id#") gt 0)
			if (Operator.compare(Evaluate.call(pc, new Object[]{"d_captured_" + Caster.toString(pc.us().get(KeyConstants._ID))}), 0.0) > 0) {
				pc.us().set(keys[280], Evaluate.call(pc, new Object[]{"d_type_" + Caster.toString(pc.us().get(KeyConstants._ID))}));
				pc.us().set(keys[281], Evaluate.call(pc, new Object[]{"d_captured_" + Caster.toString(pc.us().get(KeyConstants._ID))}));
				// session.SHIPUPKEEP = session.SHIPUPKEEP + CAPAMOUNT * upkeep
				pc.sessionScope().set(keys[283], Operator.plusRef(pc.sessionScope().get(keys[283]),
						Operator.multiplyRef(pc.us().get(keys[281]), unitUpkeep(pc, pc.us().get(keys[280])))));
				// if(IsDefined("a_t#CAPTYPE#") and ListFind(A_LIST, evaluate("a_t#CAPTYPE#")))
				if (IsDefined.call(pc, "a_t" + Caster.toString(pc.us().get(keys[280])))
						&& Operator.compare(ListFind.call(pc, Caster.toString(pc.us().get(keys[227])),
								Caster.toString(Evaluate.call(pc, new Object[]{"a_t" + Caster.toString(pc.us().get(keys[280]))})), ","), 0.0) > 0) {
					// ID2 = a_t#CAPTYPE#: the units join that stack, with the unit hull it has
					pc.us().set(keys[282], Evaluate.call(pc, new Object[]{"a_t" + Caster.toString(pc.us().get(keys[280]))}));
					pc.setVariable("a_amount_" + Caster.toString(pc.us().get(keys[282])), Operator.plusRef(
							Evaluate.call(pc, new Object[]{"a_amount_" + Caster.toString(pc.us().get(keys[282]))}), pc.us().get(keys[281])));
					pc.setVariable("a_hull_" + Caster.toString(pc.us().get(keys[282])), Operator.plusRef(
							Evaluate.call(pc, new Object[]{"a_hull_" + Caster.toString(pc.us().get(keys[282]))}),
							Operator.multiplyRef(pc.us().get(keys[281]), Evaluate.call(pc, new Object[]{"a_hullori_" + Caster.toString(pc.us().get(keys[282]))}))));
				} else {
					// A_LIST99 = the captured types the attacker has no stack of
					if (Operator.compare(ListFind.call(pc, Caster.toString(pc.us().get(keys[278])), Caster.toString(pc.us().get(keys[280])), ","), 0.0) == 0) {
						pc.us().set(keys[278], ListAppend.call(pc, Caster.toString(pc.us().get(keys[278])), Caster.toString(pc.us().get(keys[280])), ","));
						pc.setVariable("a_capamount_" + Caster.toString(pc.us().get(keys[280])), ConstantsDouble._0);
					}
					pc.setVariable("a_capamount_" + Caster.toString(pc.us().get(keys[280])), Operator.plusRef(
							Evaluate.call(pc, new Object[]{"a_capamount_" + Caster.toString(pc.us().get(keys[280]))}), pc.us().get(keys[281])));
				}
			}
		}
		Array newStack = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(keys[278])), ",");
		VariableReference newType = VariableInterpreter.getVariableReference(pc, "CAPTYPE");
		for (int newIdx = 1; newIdx <= newStack.size(); newIdx++) {
			newType.set(pc, newStack.getE(newIdx));
			pc.us().set(keys[281], Evaluate.call(pc, new Object[]{"a_capamount_" + Caster.toString(pc.us().get(keys[280]))}));
			// CAPQUERY = CAPQUERY & " insert into ship_user#right(session.userid,1)##session.server# (userid,col,type,amount,power) values (...);"
			pc.us().set(keys[279], Caster.toString(pc.us().get(keys[279]))
					.concat(" insert into ship_user")
					.concat(Caster.toString(Caster.toDoubleValue(Right.call(pc, Caster.toString(pc.sessionScope().get(keys[20])), 1.0))))
					.concat(Caster.toString(Caster.toDoubleValue(pc.sessionScope().get(keys[11]))))
					.concat(" (userid,col,type,amount,power) values (")
					.concat(Caster.toString(Caster.toDoubleValue(pc.sessionScope().get(keys[20])))).concat(",")
					.concat(Caster.toString(Caster.toDoubleValue(pc.us().get(keys[158])))).concat(",")
					.concat(Caster.toString(Caster.toDoubleValue(pc.us().get(keys[280])))).concat(",")
					.concat(Caster.toString(Caster.toDoubleValue(pc.us().get(keys[281])))).concat(",")
					.concat(Caster.toString(Caster.toDoubleValue(Operator.multiplyRef(pc.us().get(keys[281]),
							Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_" + Caster.toString(pc.us().get(keys[280])) + "_power"})))))
					.concat(");"));
		}

		// the attacker's stacks: units left, losses, ship_user rows and the session ship cache
		pc.us().set(keys[289], ConstantsDouble._0);
		pc.us().set(keys[221], pc.us().get(keys[102]));
		Array aStack = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(keys[227])), ",");
		VariableReference aId = VariableInterpreter.getVariableReference(pc, "id");
		for (int aIdx = 1; aIdx <= aStack.size(); aIdx++) {
			aId.set(pc, aStack.getE(aIdx));
			pc.us().set(KeyConstants._TYPE, Evaluate.call(pc, new Object[]{"a_type_" + Caster.toString(pc.us().get(KeyConstants._ID))}));
			pc.us().set(keys[24], Evaluate.call(pc, new Object[]{"a_amount_" + Caster.toString(pc.us().get(KeyConstants._ID))}));
			// ALIVE = units left, hull over unit hull rounded up as in the rounds, at most AMOUNT
			pc.us().set(keys[284], pc.us().get(keys[24]));
			if (Operator.compare(Evaluate.call(pc, new Object[]{"a_hull_" + Caster.toString(pc.us().get(KeyConstants._ID))}), 0.0) <= 0) {
				pc.us().set(keys[284], ConstantsDouble._0);
			} else if (Operator.compare(Evaluate.call(pc, new Object[]{"a_hullori_" + Caster.toString(pc.us().get(KeyConstants._ID))}), 0.0) > 0
					&& Operator.compare(Ceiling.call(pc, Caster.toDoubleValue(Operator.divRef(
							Evaluate.call(pc, new Object[]{"a_hull_" + Caster.toString(pc.us().get(KeyConstants._ID))}),
							Evaluate.call(pc, new Object[]{"a_hullori_" + Caster.toString(pc.us().get(KeyConstants._ID))})))), pc.us().get(keys[24])) < 0) {
				pc.us().set(keys[284], Caster.toRef(Ceiling.call(pc, Caster.toDoubleValue(Operator.divRef(
						Evaluate.call(pc, new Object[]{"a_hull_" + Caster.toString(pc.us().get(KeyConstants._ID))}),
						Evaluate.call(pc, new Object[]{"a_hullori_" + Caster.toString(pc.us().get(KeyConstants._ID))}))))));
			}
			pc.us().set(keys[285], Operator.minusRef(pc.us().get(keys[24]), pc.us().get(keys[284])));
			pc.setVariable("a_amountdead_" + Caster.toString(pc.us().get(KeyConstants._ID)), pc.us().get(keys[285]));
			pc.setVariable("a_amount_" + Caster.toString(pc.us().get(KeyConstants._ID)), pc.us().get(keys[284]));
			// the stack's line of the battle record: event_attack a<n>shiplost, a<n>shipleft
			pc.us().set(keys[169], Caster.toString(pc.us().get(keys[169])).concat(",a").concat(Caster.toString(Evaluate.call(pc, new Object[]{"a_rc_" + Caster.toString(pc.us().get(KeyConstants._ID))})))
					.concat("shiplost,a").concat(Caster.toString(Evaluate.call(pc, new Object[]{"a_rc_" + Caster.toString(pc.us().get(KeyConstants._ID))}))).concat("shipleft"));
			pc.us().set(keys[170], Caster.toString(pc.us().get(keys[170])).concat(",").concat(Caster.toString(pc.us().get(keys[285]))).concat(",").concat(Caster.toString(pc.us().get(keys[284]))));
			if (Operator.compare(pc.us().get(keys[285]), 0.0) > 0) {
				// TEMPPRLOST = DEAD * application.s_getvalue_ship_#TYPE#_power
				pc.us().set(keys[286], Operator.multiplyRef(pc.us().get(keys[285]),
						Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_" + Caster.toString(pc.us().get(KeyConstants._TYPE)) + "_power"})));
				pc.us().set(keys[221], Operator.minusRef(pc.us().get(keys[221]), pc.us().get(keys[286])));
				pc.setVariable("PrLost" + Caster.toString(pc.sessionScope().get(keys[20])), Operator.plusRef(
						Evaluate.call(pc, new Object[]{"PrLost" + Caster.toString(pc.sessionScope().get(keys[20]))}), pc.us().get(keys[286])));
				pc.sessionScope().set(keys[283], Operator.minusRef(pc.sessionScope().get(keys[283]),
						Operator.multiplyRef(pc.us().get(keys[285]), unitUpkeep(pc, pc.us().get(KeyConstants._TYPE)))));
			}
			// if(ALIVE neq evaluate("session.ship#S_D_CI#_#id#_amount"))
			if (Operator.compare(pc.us().get(keys[284]), Evaluate.call(pc, new Object[]{"session.ship" + Caster.toString(pc.us().get(keys[158]))
					+ "_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_amount"})) != 0) {
				pc.us().set(keys[289], ConstantsDouble._1);
				if (Operator.compare(pc.us().get(keys[284]), 0.0) == 0) {
					pc.us().set(keys[225], Caster.toString(pc.us().get(keys[225]))
							.concat(" delete from ship_user")
							.concat(Caster.toString(Caster.toDoubleValue(Right.call(pc, Caster.toString(pc.sessionScope().get(keys[20])), 1.0))))
							.concat(Caster.toString(Caster.toDoubleValue(pc.sessionScope().get(keys[11]))))
							.concat(" where id=").concat(Caster.toString(Caster.toDoubleValue(pc.us().get(KeyConstants._ID)))).concat(";"));
					StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "ship" + Caster.toString(pc.us().get(keys[158])) + "_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_type");
					StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "ship" + Caster.toString(pc.us().get(keys[158])) + "_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_amount");
					StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "ship" + Caster.toString(pc.us().get(keys[158])) + "_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_power");
				} else {
					pc.us().set(keys[25], Operator.multiplyRef(pc.us().get(keys[284]),
							Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_" + Caster.toString(pc.us().get(KeyConstants._TYPE)) + "_power"})));
					pc.us().set(keys[225], Caster.toString(pc.us().get(keys[225]))
							.concat(" update ship_user")
							.concat(Caster.toString(Caster.toDoubleValue(Right.call(pc, Caster.toString(pc.sessionScope().get(keys[20])), 1.0))))
							.concat(Caster.toString(Caster.toDoubleValue(pc.sessionScope().get(keys[11]))))
							.concat(" set amount=").concat(Caster.toString(Caster.toDoubleValue(pc.us().get(keys[284]))))
							.concat(", power=").concat(Caster.toString(Caster.toDoubleValue(pc.us().get(keys[25]))))
							.concat(" where id=").concat(Caster.toString(Caster.toDoubleValue(pc.us().get(KeyConstants._ID)))).concat(";"));
					pc.setVariable("session.ship" + Caster.toString(pc.us().get(keys[158])) + "_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_amount", pc.us().get(keys[284]));
					pc.setVariable("session.ship" + Caster.toString(pc.us().get(keys[158])) + "_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_power", pc.us().get(keys[25]));
				}
			}
		}
		pc.us().set(keys[225], Caster.toString(pc.us().get(keys[225])).concat(Caster.toString(pc.us().get(keys[279]))));

		// the defender's stacks: the target's own rows go to TARGETSHIPQUERY, reinforcements (ship_usero) to DOQUERY
		pc.us().set(keys[222], pc.us().get(keys[36]));
		pc.us().set(keys[287], "");
		Array dStack = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(keys[243])), ",");
		VariableReference dId = VariableInterpreter.getVariableReference(pc, "id");
		for (int dIdx = 1; dIdx <= dStack.size(); dIdx++) {
			dId.set(pc, dStack.getE(dIdx));
			pc.us().set(KeyConstants._TYPE, Evaluate.call(pc, new Object[]{"d_type_" + Caster.toString(pc.us().get(KeyConstants._ID))}));
			pc.us().set(keys[24], Evaluate.call(pc, new Object[]{"d_amount_" + Caster.toString(pc.us().get(KeyConstants._ID))}));
			pc.us().set(keys[284], pc.us().get(keys[24]));
			if (Operator.compare(Evaluate.call(pc, new Object[]{"d_hull_" + Caster.toString(pc.us().get(KeyConstants._ID))}), 0.0) <= 0) {
				pc.us().set(keys[284], ConstantsDouble._0);
			} else if (Operator.compare(Ceiling.call(pc, Caster.toDoubleValue(Operator.divRef(
					Evaluate.call(pc, new Object[]{"d_hull_" + Caster.toString(pc.us().get(KeyConstants._ID))}),
					Evaluate.call(pc, new Object[]{"d_hullori_" + Caster.toString(pc.us().get(KeyConstants._ID))})))), pc.us().get(keys[24])) < 0) {
				pc.us().set(keys[284], Caster.toRef(Ceiling.call(pc, Caster.toDoubleValue(Operator.divRef(
						Evaluate.call(pc, new Object[]{"d_hull_" + Caster.toString(pc.us().get(KeyConstants._ID))}),
						Evaluate.call(pc, new Object[]{"d_hullori_" + Caster.toString(pc.us().get(KeyConstants._ID))}))))));
			}
			pc.us().set(keys[285], Operator.minusRef(pc.us().get(keys[24]), pc.us().get(keys[284])));
			pc.setVariable("d_amountdead_" + Caster.toString(pc.us().get(KeyConstants._ID)), pc.us().get(keys[285]));
			pc.setVariable("d_amount_" + Caster.toString(pc.us().get(KeyConstants._ID)), pc.us().get(keys[284]));
			// d<n>shiplost, d<n>shipleft: n is the stack's place in D_LIST, as d<n>type was numbered
			pc.us().set(keys[169], Caster.toString(pc.us().get(keys[169])).concat(",d").concat(String.valueOf(dIdx)).concat("shiplost,d").concat(String.valueOf(dIdx)).concat("shipleft"));
			pc.us().set(keys[170], Caster.toString(pc.us().get(keys[170])).concat(",").concat(Caster.toString(pc.us().get(keys[285]))).concat(",").concat(Caster.toString(pc.us().get(keys[284]))));
			if (Operator.compare(pc.us().get(keys[285]), 0.0) > 0) {
				pc.us().set(keys[286], Operator.multiplyRef(pc.us().get(keys[285]),
						Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_" + Caster.toString(pc.us().get(KeyConstants._TYPE)) + "_power"})));
				pc.us().set(keys[222], Operator.minusRef(pc.us().get(keys[222]), pc.us().get(keys[286])));
				pc.us().set(keys[25], Operator.multiplyRef(pc.us().get(keys[284]),
						Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_" + Caster.toString(pc.us().get(KeyConstants._TYPE)) + "_power"})));
				// if(evaluate("d_userid_#id#") eq S_A_ID): a stack of the target's colony
				if (Operator.compare(Evaluate.call(pc, new Object[]{"d_userid_" + Caster.toString(pc.us().get(KeyConstants._ID))}), pc.us().get(keys[82])) == 0) {
					pc.setVariable("PrLost" + Caster.toString(pc.us().get(keys[82])), Operator.plusRef(
							Evaluate.call(pc, new Object[]{"PrLost" + Caster.toString(pc.us().get(keys[82]))}), pc.us().get(keys[286])));
					if (Operator.compare(pc.us().get(keys[284]), 0.0) == 0) {
						pc.us().set(keys[224], Caster.toString(pc.us().get(keys[224]))
								.concat(" delete from ship_user")
								.concat(Caster.toString(Caster.toDoubleValue(Right.call(pc, Caster.toString(pc.us().get(keys[82])), 1.0))))
								.concat(Caster.toString(Caster.toDoubleValue(pc.sessionScope().get(keys[11]))))
								.concat(" where id=").concat(Caster.toString(Caster.toDoubleValue(Evaluate.call(pc, new Object[]{"d_sid_" + Caster.toString(pc.us().get(KeyConstants._ID))})))).concat(";"));
					} else {
						pc.us().set(keys[224], Caster.toString(pc.us().get(keys[224]))
								.concat(" update ship_user")
								.concat(Caster.toString(Caster.toDoubleValue(Right.call(pc, Caster.toString(pc.us().get(keys[82])), 1.0))))
								.concat(Caster.toString(Caster.toDoubleValue(pc.sessionScope().get(keys[11]))))
								.concat(" set amount=").concat(Caster.toString(Caster.toDoubleValue(pc.us().get(keys[284]))))
								.concat(", power=").concat(Caster.toString(Caster.toDoubleValue(pc.us().get(keys[25]))))
								.concat(" where id=").concat(Caster.toString(Caster.toDoubleValue(Evaluate.call(pc, new Object[]{"d_sid_" + Caster.toString(pc.us().get(KeyConstants._ID))})))).concat(";"));
					}
				} else if (Operator.compare(pc.us().get(keys[284]), 0.0) == 0) {
					pc.us().set(keys[225], Caster.toString(pc.us().get(keys[225]))
							.concat(" delete from ship_usero")
							.concat(Caster.toString(Caster.toDoubleValue(pc.sessionScope().get(keys[11]))))
							.concat(" where id=").concat(Caster.toString(Caster.toDoubleValue(Evaluate.call(pc, new Object[]{"d_sid_" + Caster.toString(pc.us().get(KeyConstants._ID))})))).concat(";"));
				} else {
					pc.us().set(keys[225], Caster.toString(pc.us().get(keys[225]))
							.concat(" update ship_usero")
							.concat(Caster.toString(Caster.toDoubleValue(pc.sessionScope().get(keys[11]))))
							.concat(" set amount=").concat(Caster.toString(Caster.toDoubleValue(pc.us().get(keys[284]))))
							.concat(", power=").concat(Caster.toString(Caster.toDoubleValue(pc.us().get(keys[25]))))
							.concat(" where id=").concat(Caster.toString(Caster.toDoubleValue(Evaluate.call(pc, new Object[]{"d_sid_" + Caster.toString(pc.us().get(KeyConstants._ID))})))).concat(";"));
				}
			}
			// D_HELP lists whose reinforcements fought: nic_<userid> comes from query "re"
			if (Operator.compare(Evaluate.call(pc, new Object[]{"d_userid_" + Caster.toString(pc.us().get(KeyConstants._ID))}), pc.us().get(keys[82])) != 0) {
				pc.us().set(keys[287], Caster.toString(pc.us().get(keys[287])).concat("<br>")
						.concat(htmlText(pc, Evaluate.call(pc, new Object[]{"nic_" + Caster.toString(
								Evaluate.call(pc, new Object[]{"d_userid_" + Caster.toString(pc.us().get(KeyConstants._ID))}))})))
						.concat("`s ").concat(Caster.toString(Evaluate.call(pc, new Object[]{"d_shipname_" + Caster.toString(pc.us().get(KeyConstants._ID))})))
						.concat(" lost ").concat(Caster.toString(pc.us().get(keys[285]))).concat(" units"));
			}
		}
		if (Operator.compare(pc.us().get(keys[287]), "") != 0) {
			pc.us().set(keys[288], "<img src=".concat(Caster.toString(pc.us().get(keys[29])))
					.concat("sp_.gif height=5><br><font class=fsg>Reinforcements:").concat(Caster.toString(pc.us().get(keys[287]))).concat("</font>"));
		} else {
			pc.us().set(keys[288], "");
		}
		// the attacking colony's ship list is reloaded, sorted by power, on its next use
		if (Operator.compare(pc.us().get(keys[289]), 1.0) == 0 || Operator.compare(pc.us().get(keys[279]), "") != 0) {
			StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "ship" + Caster.toString(pc.us().get(keys[158])));
			StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "shiplist" + Caster.toString(pc.us().get(keys[158])));
		}
		pc.write("\r\n\t\t");
		// the result tables are kept in BattleResult, which call_000025 puts under its heading
		SaveContent content = (SaveContent) ((PageContextImpl) pc).use("lucee.runtime.tag.SaveContent", "cfsavecontent", 0, "/var/www/html/ucc/f_mi_attack3.cfm:1034");
		try {
		content.setVariable("BattleResult");
		int doStartTag = content.doStartTag();
		if (doStartTag != Tag.SKIP_BODY) {
		pc.initBody(content, doStartTag);
		try {
		do {
		pc.outputStart();
		try {
			pc.write("<font class=fs><table cellspacing=0 cellpadding=0 width=75%><tr><td><table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=3 border=0 width=100% class=trb><tr class=ts0><td>");
			pc.write(Caster.toString(pc.sessionScope().get(keys[232])));
			pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1631_" + Caster.toString(pc.us().get(keys[10]))})));
			pc.write(" ");
			if (IsDefined.call(pc, "session.staffc" + Caster.toString(pc.us().get(keys[158])))) {
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1633_" + Caster.toString(pc.us().get(keys[10]))})));
				pc.write(" ");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"session.staff" + Caster.toString(pc.us().get(keys[253]))})));
				pc.write(" <font class=cg>");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1634_" + Caster.toString(pc.us().get(keys[10]))})));
				pc.write(" ");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"session.staff" + Caster.toString(pc.us().get(keys[253])) + "_lvl"})));
			}
			pc.write("</td></tr></table></td></tr></table><img src=");
			pc.write(Caster.toString(pc.us().get(keys[29])));
			call_000022_000023(pc);
		} finally {
			pc.outputEnd();
		}
		} while (content.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
		} catch (Throwable e) {
			content.doCatch(e);
		} finally {
			if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
				pc.popBody();
			}
			content.doFinally();
		}
		}
		if (content.doEndTag() == Tag.SKIP_PAGE) {
			throw Abort.newInstance(Abort.SCOPE_PAGE);
		}
		} finally {
			((PageContextImpl) pc).reuse(content);
		}
		pc.write("\r\n\t\t");
	}

	// Upkeep of one ship of a type as f_mi_fleet reckons it: races 5 and 4 pay power/1.4 or power/1.3
	// for a ship of another race (neither 0 nor their own), every other case the type's upkeep.
	private final Object unitUpkeep(PageContext pc, Object type) throws Throwable {
		Object shipRace = Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_" + Caster.toString(type) + "_race"});
		if ((Operator.compare(pc.sessionScope().get(keys[13]), 5.0) == 0 || Operator.compare(pc.sessionScope().get(keys[13]), 4.0) == 0)
				&& Operator.compare(shipRace, 0.0) != 0 && Operator.compare(shipRace, pc.sessionScope().get(keys[13])) != 0) {
			return Operator.divRef(Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_" + Caster.toString(type) + "_power"}),
					Operator.compare(pc.sessionScope().get(keys[13]), 5.0) == 0 ? ConstantsDouble._1_4 : ConstantsDouble._1_3);
		}
		return Evaluate.call(pc, new Object[]{"application.s_getvalue_ship_" + Caster.toString(type) + "_upkeep"});
	}

private final void call_000022_000023(PageContext pc) throws Throwable {
    pc.write("sp_.gif height=2><br><table cellspacing=0 cellpadding=0 width=100%><tr><td><table cellspacing=1 cellpadding=3 border=0 width=100% class=trb><tr class=ts0 align=center><td width=2%>");
    pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1628_"+Caster.toString(pc.us().get(keys[10]))})));
    pc.write("</td><Td width=49%>");
    pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1635_"+Caster.toString(pc.us().get(keys[10]))})));
    pc.write("</td><td width=49%>");
    pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1636_"+Caster.toString(pc.us().get(keys[10]))})));
    pc.write("</td></tr>");
    Array _lc_ctrl_stack = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(keys[227])),",");
    int _lc_ctrl_count = _lc_ctrl_stack.size();
    VariableReference id = VariableInterpreter.getVariableReference(pc, "id");
    for(int _lc_ctrl_idx=1;_lc_ctrl_idx<=_lc_ctrl_count;_lc_ctrl_idx++){
    id.set(pc, _lc_ctrl_stack.getE(_lc_ctrl_idx));
    pc.write("<tr class=ts1 align=right><td align=left nowrap>");
    pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"a_shipname_"+Caster.toString(pc.us().get(KeyConstants._ID))})));
    pc.write("</td><Td>");
    pc.write(Trim.call(pc,NumberFormat.call(pc,Evaluate.call(pc,new Object[]{"a_amountdead_"+Caster.toString(pc.us().get(KeyConstants._ID))}),"_,_,_,_,_,_,_,_,_,_")));
    pc.write("</td><td>");
    pc.write(Trim.call(pc,NumberFormat.call(pc,Evaluate.call(pc,new Object[]{"a_amount_"+Caster.toString(pc.us().get(KeyConstants._ID))}),"_,_,_,_,_,_,_,_,_,_")));
    pc.write("</td></tr>");
    }
    pc.write("</table></td></tr></table><img src=");
    pc.write(Caster.toString(pc.us().get(keys[29])));
    pc.write("sp_.gif height=5><br><table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=3 border=0 width=100% class=trb><tr class=ts0><td>");
    pc.write(Caster.toString(pc.us().get(keys[98])));
    pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1631_"+Caster.toString(pc.us().get(keys[10]))})));
    pc.write(" ");
    if(IsDefined.call(pc,Scope.SCOPE_UNDEFINED, keys[290])){
    pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1633_"+Caster.toString(pc.us().get(keys[10]))})));
    pc.write(" ");
    pc.write(Caster.toString(pc.us().get(keys[46])));
    pc.write(" <font class=cg>");
    pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1634_"+Caster.toString(pc.us().get(keys[10]))})));
    pc.write(" ");
    pc.write(Caster.toString(pc.us().get(keys[47])));
    }
    pc.write("</td></tr></table></td></tr></table><img src=");
    pc.write(Caster.toString(pc.us().get(keys[29])));
    pc.write("sp_.gif height=2><br><table cellspacing=0 cellpadding=0 width=100%><tr><td><table cellspacing=1 cellpadding=3 border=0 width=100% class=trb><tr class=ts0 align=center><td width=2%>");
    pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1628_"+Caster.toString(pc.us().get(keys[10]))})));
    pc.write("</td><Td width=49%>");
    pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1635_"+Caster.toString(pc.us().get(keys[10]))})));
    pc.write("</td><td width=49%>");
    pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1636_"+Caster.toString(pc.us().get(keys[10]))})));
    pc.write("</td></tr>");
    Array _lc_ctrl_stack2 = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(keys[243])),",");
    int _lc_ctrl_count2 = _lc_ctrl_stack2.size();
    VariableReference id2 = VariableInterpreter.getVariableReference(pc, "id");
    for(int _lc_ctrl_idx2=1;_lc_ctrl_idx2<=_lc_ctrl_count2;_lc_ctrl_idx2++){
    id2.set(pc, _lc_ctrl_stack2.getE(_lc_ctrl_idx2));
    pc.write("<tr class=ts1 align=right><td align=left nowrap>");
    pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"d_shipname_"+Caster.toString(pc.us().get(KeyConstants._ID))})));
    pc.write("</td><Td>");
    pc.write(Trim.call(pc,NumberFormat.call(pc,Evaluate.call(pc,new Object[]{"d_amountdead_"+Caster.toString(pc.us().get(KeyConstants._ID))}),"_,_,_,_,_,_,_,_,_,_")));
    pc.write("</td><td>");
    pc.write(Trim.call(pc,NumberFormat.call(pc,Evaluate.call(pc,new Object[]{"d_amount_"+Caster.toString(pc.us().get(KeyConstants._ID))}),"_,_,_,_,_,_,_,_,_,_")));
    pc.write("</td></tr>");
    }
    pc.write("</table></td></tr></table></td></tr></table>");
    pc.write(Caster.toString(pc.us().get(keys[288])));
    pc.write("</font><b>");
}
private final void call_000024(PageContext pc) throws Throwable {
    pc.write("\r\n\t\t");
    if(true) {
    if((Operator.compare(pc.us().get(keys[212]),0D)==0?1:0)!=0) {
    pc.us().set(keys[219], ConstantsDouble._2);
    }
    else if((Operator.compare(pc.us().get(keys[211]),0D)==0?1:0)!=0) {
    pc.us().set(keys[219], ConstantsDouble._0);
    }
    else {
    pc.us().set(keys[291], Operator.minusRef(pc.us().get(keys[102]),pc.us().get(keys[221])));
    pc.us().set(keys[292], Operator.minusRef(pc.us().get(keys[36]),pc.us().get(keys[222])));
    // form type 3, 4 or 5
    if(((((Operator.compare(pc.formScope().get(KeyConstants._TYPE),3D)==0?1:0)==0&&(Operator.compare(pc.formScope().get(KeyConstants._TYPE),4D)==0?1:0)==0?0:1)==0&&(Operator.compare(pc.formScope().get(KeyConstants._TYPE),5D)==0?1:0)==0?0:1)!=0)) {
    if((Operator.compare(pc.us().get(keys[291]),0D)==0?1:0)!=0) {
    pc.us().set(keys[219], ConstantsDouble._1);
    }
    else {
    pc.us().set(keys[293], 				    Caster.toRef(Fix.call(pc,Caster.toDoubleValue((Operator.multiplyRef(Operator.divRef(pc.us().get(keys[291]),pc.us().get(keys[102])),ConstantsDouble._100)))))
                  );
    if((Operator.compare(pc.us().get(keys[293]),5D)<0?1:0)!=0) {
    pc.us().set(keys[219], ConstantsDouble._1);
    }
    }
    }
    else {
    if((Operator.compare(pc.us().get(keys[292]),0D)>0?1:0)!=0) {
    if((Operator.compare(pc.us().get(keys[291]),pc.us().get(keys[292]))<0?1:0)!=0) {
    pc.us().set(keys[294], 					    Caster.toRef(Fix.call(pc,Caster.toDoubleValue((Operator.multiplyRef(Operator.divRef(pc.us().get(keys[292]),pc.us().get(keys[36])),ConstantsDouble._100)))))
                    );
    if((Operator.compare(pc.us().get(keys[294]),2D)>0?1:0)!=0) {
    if((Operator.compare(pc.us().get(keys[294]),5D)>0?1:0)!=0) {
    pc.us().set(keys[219], ConstantsDouble._2);
    }
    else {
    pc.us().set(keys[219], ConstantsDouble._1);
    }
    }
    else {
    pc.us().set(keys[219], ConstantsDouble._0);
    }
    }
    else {
    pc.us().set(keys[219], ConstantsDouble._0);
    }
    }
    else {
    pc.us().set(keys[219], ConstantsDouble._0);
    }
    }
    }
    }
    pc.write("\r\n\t");
}

    private final void call_000025(PageContext context) throws Throwable {
        context.write("\r\n\r\n\t");
        if ((Operator.compare(Len.call(context, context.us().get(keys[9])), 0.0) <= 0 ? 0 : 1) != 0) {
            context.write("\r\n\t\t");
            context.outputStart();
            try {
                context.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
                context.write(Caster.toString(context.us().get(keys[9])));
                context.write("</td></tr></table></td></tr></table><br><br>");
            } finally {
                context.outputEnd();
            }
            context.write("\r\n\t");
        } else {
            context.write("\r\n\r\n\t");
            if (1 != 0) {
                if ((Operator.compare(context.us().get(keys[219]), 0.0) <= 0 ? 0 : 1) != 0) {
                    context.us().set(keys[295], ConstantsDouble._1);
                    context.us()
                            .set(keys[240],
                            "<b><u>".concat(Caster.toString(context.sessionScope().get(keys[232])))
                            .concat("</u> <font class=fsg>")
                            .concat(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.en_pop_planettype_"
                            .concat(Caster.toString(Evaluate.call(context,
                            new Object[]{"session.col_".concat(Caster.toString(context.us().get(keys[158])))
                            .concat("_type")}))).concat("_name")}))).concat(" ")
                            .concat(Right.call(context,
                            UCase.call(context,
                            FormatBaseN.call(context, Caster.toDoubleValue(context.us().get(keys[158])), 36.0)),
                            2.0)).concat(" ")
                            .concat(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.langc1625_".concat(Caster.toString(context.us().get(keys[10])))})))
                            .concat("</font> ")
                            .concat(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.at_type"
                            .concat(Caster.toString(context.formScope().get(KeyConstants._TYPE)))}))).concat(" ")
                            .concat(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.langc1637_".concat(Caster.toString(context.us().get(keys[10])))})))
                            .concat(" <u>").concat(Caster.toString(context.us().get(keys[98])))
                            .concat("</u> <font class=fsg>")
                            .concat(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.en_pop_planettype_"
                            .concat(Caster.toString(context.us().get(keys[65]))).concat("_name")}))).concat(" ")
                            .concat(Right.call(context,
                            UCase.call(context,
                            FormatBaseN.call(context, Caster.toDoubleValue(context.urlScope().get(keys[32])),
                            36.0)), 2.0)).concat(" ")
                            .concat(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.langc1625_".concat(Caster.toString(context.us().get(keys[10])))})))
                            .concat("</font> ")
                            .concat(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.langc1638_".concat(Caster.toString(context.us().get(keys[10])))})))
                            .concat("<br><img src=").concat(Caster.toString(context.us().get(keys[29])))
                            .concat("sp_.gif height=5><br><div align=center>")
                            .concat(Caster.toString(context.us().get(keys[240]))));
                    // form type 1 or 2
                    if (((Operator.compare(context.formScope().get(KeyConstants._TYPE), 1.0) != 0 ? 0 : 1) == 0
                            && (Operator.compare(context.formScope().get(KeyConstants._TYPE), 2.0) != 0 ? 0 : 1)
                            == 0 ? 0 : 1) != 0) {
                        if ((Operator.compare(context.us().get(keys[12]), 1.0) != 0 ? 0 : 1) != 0) {
                            context.us()
                                    .set(keys[296],
                                    Caster.toRef(Fix.call(context,
                                    Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                    .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._50),
                                    ConstantsDouble._2)))));
                            if ((Operator.compare(context.us().get(keys[296]), 2000.0) >= 0 ? 0 : 1) != 0) {
                                context.us().set(keys[296], Caster.toDouble(2000.0));
                            }
                            if ((Operator.compare(context.formScope().get(KeyConstants._TYPE), 2.0) != 0 ? 0
                                    : 1) != 0) {
                                context.us()
                                        .set(keys[296],
                                        Operator.multiplyRef(context.us().get(keys[296]), ConstantsDouble._1_2));
                            }
                        } else if ((Operator.compare(context.us().get(keys[101]),
                                context.us().get(keys[116])) <= 0 ? 0 : 1) != 0) {
                            context.us()
                                    .set(keys[297],
                                    Operator.minusRef(Operator.multiplyRef(Operator.divRef(context.us().get(keys[101]),
                                    context.us().get(keys[116])), ConstantsDouble._100), ConstantsDouble._1));
                            if ((Operator.compare(context.us().get(keys[297]), 200.0) <= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[296],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._50),
                                        ConstantsDouble._1_8)))));
                                if ((Operator.compare(context.us().get(keys[296]), 1600.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[296], Caster.toDouble(1600.0));
                                }
                            } else if ((Operator.compare(context.us().get(keys[297]), 100.0) <= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[296],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._50),
                                        ConstantsDouble._1_7)))));
                                if ((Operator.compare(context.us().get(keys[296]), 1500.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[296], Caster.toDouble(1500.0));
                                }
                            } else if ((Operator.compare(context.us().get(keys[297]), 50.0) <= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[296],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._50),
                                        ConstantsDouble._1_6)))));
                                if ((Operator.compare(context.us().get(keys[296]), 1400.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[296], Caster.toDouble(1400.0));
                                }
                            } else if ((Operator.compare(context.us().get(keys[297]), 30.0) <= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[296],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._50),
                                        ConstantsDouble._1_5)))));
                                if ((Operator.compare(context.us().get(keys[296]), 1200.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[296], Caster.toDouble(1200.0));
                                }
                            } else {
                                context.us()
                                        .set(keys[296],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._50),
                                        ConstantsDouble._1_4)))));
                                if ((Operator.compare(context.us().get(keys[296]), 1000.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[296], Caster.toDouble(1000.0));
                                }
                            }
                            if ((Operator.compare(context.formScope().get(KeyConstants._TYPE), 2.0) != 0 ? 0
                                    : 1) != 0) {
                                context.us()
                                        .set(keys[296],
                                        Operator.multiplyRef(context.us().get(keys[296]), ConstantsDouble._1_2));
                            }
                        } else if ((Operator.compare(context.formScope().get(KeyConstants._TYPE), 2.0) != 0 ? 0
                                : 1) != 0) {
                            context.us()
                                    .set(keys[296],
                                    Caster.toRef(Fix.call(context,
                                    Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                    .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._50),
                                    ConstantsDouble._1_8)))));
                            if ((Operator.compare(context.us().get(keys[296]), 1200.0) >= 0 ? 0 : 1) != 0) {
                                context.us().set(keys[296], Caster.toDouble(1200.0));
                            }
                        } else {
                            context.us()
                                    .set(keys[297],
                                    Operator.minusRef(Operator.multiplyRef(Operator.divRef(context.us().get(keys[116]),
                                    context.us().get(keys[101])), ConstantsDouble._100), ConstantsDouble._100));
                            if ((Operator.compare(context.us().get(keys[297]), 10.0) >= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[296],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._50),
                                        ConstantsDouble._1_4)))));
                                if ((Operator.compare(context.us().get(keys[296]), 1000.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[296], Caster.toDouble(1000.0));
                                }
                            } else if ((Operator.compare(context.us().get(keys[297]), 30.0) >= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[296],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._50),
                                        ConstantsDouble._1_2)))));
                                if ((Operator.compare(context.us().get(keys[296]), 800.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[296], Caster.toDouble(800.0));
                                }
                            } else if ((Operator.compare(context.us().get(keys[297]), 200.0) >= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[296],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._50)))));
                                if ((Operator.compare(context.us().get(keys[296]), 750.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[296], Caster.toDouble(750.0));
                                }
                            } else {
                                context.us()
                                        .set(keys[296],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._50),
                                        ConstantsDouble._0_5)))));
                                if ((Operator.compare(context.us().get(keys[296]), 500.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[296], Caster.toDouble(500.0));
                                }
                            }
                        }
                        context.us()
                                .set(keys[296],
                                Caster.toRef(Fix.call(context,
                                Caster.toDoubleValue(context.us().get(keys[296])))));
                        if ((Operator.compare(context.us().get(keys[296]), context.us().get(keys[66]))
                                <= 0 ? 0 : 1) != 0) {
                            context.us().set(keys[296], context.us().get(keys[66]));
                        }
                        if ((Operator.compare(context.us().get(keys[104]), 7.0) != 0 ? 0 : 1) != 0) {
                            context.us()
                                    .set(keys[296],
                                    Operator.multiplyRef(context.us().get(keys[296]), ConstantsDouble._0_5));
                        }
                        if ((Operator.compare(context.us().get(keys[66]), 0.0) > 0 ? 0 : 1) != 0) {
                            context.us().set(keys[296], ConstantsDouble._1);
                        } else if ((Operator.compare(context.us().get(keys[296]),
                                context.us().get(keys[66])) <= 0 ? 0 : 1) != 0) {
                            context.us().set(keys[296], context.us().get(keys[66]));
                        }
                        context.us()
                                .set(keys[298],
                                Operator.minusRef(context.us().get(keys[66]), context.us().get(keys[296])));
                        context.us().set(keys[168], context.us().get(keys[296]));
                        context.setVariable("PrLost".concat(Caster.toString(context.sessionScope().get(keys[20]))),
                                Operator.minusRef(Evaluate.call(context,
                                new Object[]{"PrLost".concat(Caster.toString(context.sessionScope().get(keys[20])))}),
                                Operator.multiplyRef(context.us().get(keys[296]),
                                context.applicationScope().get(keys[299]))));
                        context.setVariable("Query".concat(Caster.toString(context.sessionScope().get(keys[20]))),
                                Caster.toString(Evaluate.call(context,
                                new Object[]{"Query".concat(Caster.toString(context.sessionScope().get(keys[20])))}))
                                .concat(",s_battlewin=s_battlewin+1,s_planetwin=s_planetwin+"
                                .concat(Caster.toString(Caster.toRef(Fix.call(context,
                                Caster.toDoubleValue(Operator.multiplyRef(context.us().get(keys[296]),
                                context.us().get(keys[1])))))))));
                        context.sessionScope()
                                .set(keys[198],
                                Operator.plusRef(context.sessionScope().get(keys[198]),
                                Caster.toRef(Fix.call(context,
                                Caster.toDoubleValue(Operator.multiplyRef(context.us().get(keys[296]),
                                context.us().get(keys[1])))))));
                        if ((Operator.compare(context.us().get(keys[298]), 500.0) >= 0 ? 0 : 1) != 0) {
                            context.us().set(keys[219], ConstantsDouble._3);
                            context.us()
                                    .set(keys[225],
                                    Caster.toString(context.us().get(keys[225]))
                                    .concat(" delete from `col"
                                    .concat(Right.call(context, Caster.toString(context.us().get(keys[82])), 1.0))
                                    .concat(Caster.toString(context.sessionScope().get(keys[11]))).concat("` where id=")
                                    .concat(Caster.toString(Caster.toDoubleValue(context.urlScope().get(keys[32]))))
                                    .concat("; delete from `ship_user")
                                    .concat(Right.call(context, Caster.toString(context.us().get(keys[82])), 1.0))
                                    .concat(Caster.toString(context.sessionScope().get(keys[11])))
                                    .concat("` where col=").concat(Caster.toString(Caster.toDoubleValue(context.urlScope().get(keys[32]))))
                                    .concat("; update col")
                                    .concat(Right.call(context, Caster.toString(context.sessionScope().get(keys[20])),
                                    1.0)).concat(Caster.toString(context.sessionScope().get(keys[11])))
                                    .concat(" set planet=planet+")
                                    .concat(Caster.toString(Caster.toRef(Fix.call(context,
                                    Caster.toDoubleValue(Operator.multiplyRef(context.us().get(keys[296]),
                                    context.us().get(keys[1]))))))).concat(" where id=")
                                    .concat(Caster.toString(context.us().get(keys[158]))).concat(";")));
                            context.us().set(keys[224], "");
                            context.us()
                                    .set(keys[240],
                                    Caster.toString(context.us().get(keys[240]))
                                    .concat("<br>"
                                    .concat(Trim.call(context,
                                    NumberFormat.call(context,
                                    Caster.toRef(Fix.call(context,
                                    Caster.toDoubleValue(Operator.multiplyRef(context.us().get(keys[296]),
                                    context.us().get(keys[1]))))), "_,_,_,_,_,_,_,_,_"))).concat(" ")
                                    .concat(Caster.toString(Evaluate.call(context,
                                    new Object[]{"application.langd796_"
                                    .concat(Caster.toString(context.us().get(keys[10])))})))));
                            context.us().set(keys[300], ConstantsDouble._1);
                            context.setVariable("Query".concat(Caster.toString(context.us().get(keys[82]))),
                                    Caster.toString(Evaluate.call(context,
                                    new Object[]{"Query".concat(Caster.toString(context.us().get(keys[82])))}))
                                    .concat(",s_battlelose=s_battlelose+1,s_planetlose=s_planetlose+"
                                    .concat(Caster.toString(context.us().get(keys[296])))));
                        } else {
                            context.us()
                                    .set(keys[301],
                                    Trim.call(context,
                                    NumberFormat.call(context,
                                    Operator.divRef(Operator.minusRef(context.us().get(keys[66]),
                                    Operator.multiplyRef(context.us().get(keys[296]), ConstantsDouble._1_2)),
                                    context.us().get(keys[66])), "_____________.0000")));
                            context.us()
                                    .set(keys[225],
                                    Caster.toString(context.us().get(keys[225]))
                                    .concat(" update col"
                                    .concat(Right.call(context, Caster.toString(context.us().get(keys[82])), 1.0))
                                    .concat(Caster.toString(context.sessionScope().get(keys[11])))
                                    .concat(" set pop=pop*").concat(Caster.toString(context.us().get(keys[301])))
                                    .concat(", housing=housing*").concat(Caster.toString(context.us().get(keys[301])))
                                    .concat(",commercial=commercial*")
                                    .concat(Caster.toString(context.us().get(keys[301]))).concat(", industry=industry*")
                                    .concat(Caster.toString(context.us().get(keys[301])))
                                    .concat(", agriculture=agriculture*")
                                    .concat(Caster.toString(context.us().get(keys[301]))).concat(", mining=mining*")
                                    .concat(Caster.toString(context.us().get(keys[301])))
                                    .concat(", loyalty=loyalty-10, planet=planet-")
                                    .concat(Caster.toString(context.us().get(keys[296]))).concat(" where id=")
                                    .concat(Caster.toString(Caster.toDoubleValue(context.urlScope().get(keys[32]))))
                                    .concat(";\r\n                update col")
                                    .concat(Right.call(context, Caster.toString(context.sessionScope().get(keys[20])),
                                    1.0)).concat(Caster.toString(context.sessionScope().get(keys[11])))
                                    .concat(" set planet=planet+")
                                    .concat(Caster.toString(Caster.toRef(Fix.call(context,
                                    Caster.toDoubleValue(Operator.multiplyRef(context.us().get(keys[296]),
                                    context.us().get(keys[1]))))))).concat(" where id=")
                                    .concat(Caster.toString(context.us().get(keys[158]))).concat(";")));
                            context.us()
                                    .set(keys[240],
                                    Caster.toString(context.us().get(keys[240]))
                                    .concat("<br>"
                                    .concat(Trim.call(context,
                                    NumberFormat.call(context,
                                    Caster.toRef(Fix.call(context,
                                    Caster.toDoubleValue(Operator.multiplyRef(context.us().get(keys[296]),
                                    context.us().get(keys[1]))))), "_,_,_,_,_,_,_,_,_"))).concat(" ")
                                    .concat(Caster.toString(Evaluate.call(context,
                                    new Object[]{"application.langc1639_"
                                    .concat(Caster.toString(context.us().get(keys[10])))})))));
                            context.setVariable("Query".concat(Caster.toString(context.us().get(keys[82]))),
                                    Caster.toString(Evaluate.call(context,
                                    new Object[]{"Query".concat(Caster.toString(context.us().get(keys[82])))}))
                                    .concat(",s_battlelose=s_battlelose+1,s_planetlose=s_planetlose+"
                                    .concat(Caster.toString(context.us().get(keys[296])))));
                            context.us()
                                    .set(keys[94],
                                    Operator.minusRef(context.us().get(keys[94]), context.us().get(keys[296])));
                            context.setVariable("PrLost".concat(Caster.toString(context.us().get(keys[82]))),
                                    Operator.plusRef(Evaluate.call(context,
                                    new Object[]{"PrLost".concat(Caster.toString(context.us().get(keys[82])))}),
                                    Operator.multiplyRef(context.us().get(keys[296]),
                                    context.applicationScope().get(keys[299]))));
                        }
                    } else if ((Operator.compare(context.formScope().get(KeyConstants._TYPE), 6.0) != 0 ? 0 : 1)
                            != 0) {
                        // form type 6
                        if ((Operator.compare(context.us().get(keys[12]), 1.0) != 0 ? 0 : 1) != 0) {
                            context.us()
                                    .set(keys[302],
                                    Caster.toRef(Fix.call(context,
                                    Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                    .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._40),
                                    ConstantsDouble._2)))));
                            if ((Operator.compare(context.us().get(keys[302]), 2500.0) >= 0 ? 0 : 1) != 0) {
                                context.us().set(keys[302], Caster.toDouble(2500.0));
                            }
                            if ((Operator.compare(context.formScope().get(KeyConstants._TYPE), 2.0) != 0 ? 0
                                    : 1) != 0) {
                                context.us()
                                        .set(keys[302],
                                        Operator.multiplyRef(context.us().get(keys[302]), ConstantsDouble._1_2));
                            }
                        } else if ((Operator.compare(context.us().get(keys[101]),
                                context.us().get(keys[116])) <= 0 ? 0 : 1) != 0) {
                            context.us()
                                    .set(keys[297],
                                    Operator.minusRef(Operator.multiplyRef(Operator.divRef(context.us().get(keys[101]),
                                    context.us().get(keys[116])), ConstantsDouble._100), ConstantsDouble._1));
                            if ((Operator.compare(context.us().get(keys[297]), 200.0) <= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[302],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._40),
                                        ConstantsDouble._1_8)))));
                                if ((Operator.compare(context.us().get(keys[302]), 2100.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[302], Caster.toDouble(2100.0));
                                }
                            } else if ((Operator.compare(context.us().get(keys[297]), 100.0) <= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[302],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._40),
                                        ConstantsDouble._1_7)))));
                                if ((Operator.compare(context.us().get(keys[302]), 2000.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[302], Caster.toDouble(2000.0));
                                }
                            } else if ((Operator.compare(context.us().get(keys[297]), 50.0) <= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[302],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._40),
                                        ConstantsDouble._1_6)))));
                                if ((Operator.compare(context.us().get(keys[302]), 1900.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[302], Caster.toDouble(1900.0));
                                }
                            } else if ((Operator.compare(context.us().get(keys[297]), 30.0) <= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[302],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._40),
                                        ConstantsDouble._1_5)))));
                                if ((Operator.compare(context.us().get(keys[302]), 1700.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[302], Caster.toDouble(1700.0));
                                }
                            } else {
                                context.us()
                                        .set(keys[302],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._40),
                                        ConstantsDouble._1_4)))));
                                if ((Operator.compare(context.us().get(keys[302]), 1500.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[302], Caster.toDouble(1500.0));
                                }
                            }
                            if ((Operator.compare(context.formScope().get(KeyConstants._TYPE), 2.0) != 0 ? 0
                                    : 1) != 0) {
                                context.us()
                                        .set(keys[302],
                                        Operator.multiplyRef(context.us().get(keys[302]), ConstantsDouble._1_2));
                            }
                            context.us()
                                    .set(keys[302],
                                    Caster.toRef(Fix.call(context,
                                    Caster.toDoubleValue(context.us().get(keys[302])))));
                        } else if ((Operator.compare(context.formScope().get(KeyConstants._TYPE), 2.0) != 0 ? 0
                                : 1) != 0) {
                            context.us()
                                    .set(keys[302],
                                    Caster.toRef(Fix.call(context,
                                    Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                    .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._40),
                                    ConstantsDouble._1_8)))));
                            if ((Operator.compare(context.us().get(keys[302]), 1700.0) >= 0 ? 0 : 1) != 0) {
                                context.us().set(keys[302], Caster.toDouble(1700.0));
                            }
                        } else {
                            context.us()
                                    .set(keys[297],
                                    Operator.minusRef(Operator.multiplyRef(Operator.divRef(context.us().get(keys[116]),
                                    context.us().get(keys[101])), ConstantsDouble._100), ConstantsDouble._100));
                            if ((Operator.compare(context.us().get(keys[297]), 10.0) >= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[302],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._40),
                                        ConstantsDouble._1_4)))));
                                if ((Operator.compare(context.us().get(keys[302]), 1000.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[302], Caster.toDouble(1000.0));
                                }
                            } else if ((Operator.compare(context.us().get(keys[297]), 30.0) >= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[302],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._40),
                                        ConstantsDouble._1_2)))));
                                if ((Operator.compare(context.us().get(keys[302]), 1300.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[302], Caster.toDouble(1300.0));
                                }
                            } else if ((Operator.compare(context.us().get(keys[297]), 200.0) >= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[302],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._40)))));
                                if ((Operator.compare(context.us().get(keys[302]), 1250.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[302], Caster.toDouble(1250.0));
                                }
                            } else {
                                context.us()
                                        .set(keys[302],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._40),
                                        ConstantsDouble._0_5)))));
                                if ((Operator.compare(context.us().get(keys[302]), 1000.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[302], Caster.toDouble(1000.0));
                                }
                            }
                            context.us()
                                    .set(keys[302],
                                    Caster.toRef(Fix.call(context,
                                    Caster.toDoubleValue(context.us().get(keys[302])))));
                        }
                        if ((Operator.compare(context.us().get(keys[302]), context.us().get(keys[66]))
                                <= 0 ? 0 : 1) != 0) {
                            context.us().set(keys[302], context.us().get(keys[66]));
                        }
                        context.us()
                                .set(keys[298],
                                Operator.minusRef(context.us().get(keys[66]), context.us().get(keys[302])));
                        if ((Operator.compare(context.us().get(keys[302]), context.us().get(keys[66]))
                                <= 0 ? 0 : 1) != 0) {
                            context.us().set(keys[302], context.us().get(keys[66]));
                        }
                        context.us()
                                .set(keys[298],
                                Operator.minusRef(context.us().get(keys[66]), context.us().get(keys[302])));
                        context.us().set(keys[168], context.us().get(keys[302]));
                        if ((Operator.compare(context.us().get(keys[298]), 1000.0) >= 0 ? 0 : 1) != 0) {
                            context.us()
                                    .set(keys[225],
                                    Caster.toString(context.us().get(keys[225]))
                                    .concat(" delete from col"
                                    .concat(Right.call(context, Caster.toString(context.us().get(keys[82])), 1.0))
                                    .concat(Caster.toString(context.sessionScope().get(keys[11]))).concat(" where id=")
                                    .concat(Caster.toString(Caster.toDoubleValue(context.urlScope().get(keys[32]))))
                                    .concat("; delete from `ship_user")
                                    .concat(Right.call(context, Caster.toString(context.us().get(keys[82])), 1.0))
                                    .concat(Caster.toString(context.sessionScope().get(keys[11])))
                                    .concat("` where col=").concat(Caster.toString(Caster.toDoubleValue(context.urlScope().get(keys[32]))))
                                    .concat(";")));
                            context.us().set(keys[224], "");
                            context.us()
                                    .set(keys[240],
                                    Caster.toString(context.us().get(keys[240]))
                                    .concat("<br>"
                                    .concat(Caster.toString(Evaluate.call(context,
                                    new Object[]{"application.langc1640_"
                                    .concat(Caster.toString(context.us().get(keys[10])))})))));
                            context.us().set(keys[300], ConstantsDouble._1);
                            context.us().set(keys[302], context.us().get(keys[66]));
                            context.setVariable("Query".concat(Caster.toString(context.us().get(keys[82]))),
                                    Caster.toString(Evaluate.call(context,
                                    new Object[]{"Query".concat(Caster.toString(context.us().get(keys[82])))}))
                                    .concat(",s_battlelose=s_battlelose+1,s_planetlose=s_planetlose+"
                                    .concat(Caster.toString(context.us().get(keys[66])))));
                            context.setVariable("Query".concat(Caster.toString(context.sessionScope().get(keys[20]))),
                                    Caster.toString(Evaluate.call(context,
                                    new Object[]{"Query".concat(Caster.toString(context.sessionScope().get(keys[20])))}))
                                    .concat(",s_battlewin=s_battlewin+1,s_planetdes=s_planetdes+"
                                    .concat(Caster.toString(context.us().get(keys[66])))));
                        } else {
                            context.us()
                                    .set(keys[301],
                                    Trim.call(context,
                                    NumberFormat.call(context,
                                    Operator.divRef(Operator.minusRef(context.us().get(keys[66]),
                                    Operator.multiplyRef(context.us().get(keys[302]), ConstantsDouble._2)),
                                    context.us().get(keys[66])), "_____________.0000")));
                            context.us()
                                    .set(keys[225],
                                    Caster.toString(context.us().get(keys[225]))
                                    .concat(" update col"
                                    .concat(Right.call(context, Caster.toString(context.us().get(keys[82])), 1.0))
                                    .concat(Caster.toString(context.sessionScope().get(keys[11])))
                                    .concat(" set pop=pop*").concat(Caster.toString(context.us().get(keys[301])))
                                    .concat(",  housing=housing*").concat(Caster.toString(context.us().get(keys[301])))
                                    .concat(",commercial=commercial*")
                                    .concat(Caster.toString(context.us().get(keys[301]))).concat(", industry=industry*")
                                    .concat(Caster.toString(context.us().get(keys[301])))
                                    .concat(", agriculture=agriculture*")
                                    .concat(Caster.toString(context.us().get(keys[301]))).concat(", mining=mining*")
                                    .concat(Caster.toString(context.us().get(keys[301])))
                                    .concat(", loyalty=loyalty-10, planet=planet-")
                                    .concat(Caster.toString(context.us().get(keys[302]))).concat(" where id=")
                                    .concat(Caster.toString(Caster.toDoubleValue(context.urlScope().get(keys[32])))).concat(";")));
                            context.us()
                                    .set(keys[240],
                                    Caster.toString(context.us().get(keys[240]))
                                    .concat("<br>"
                                    .concat(Trim.call(context,
                                    NumberFormat.call(context, context.us().get(keys[302]), "_,_,_,_,_,_,_,_,_")))
                                    .concat(" ")
                                    .concat(Caster.toString(Evaluate.call(context,
                                    new Object[]{"application.langc1641_"
                                    .concat(Caster.toString(context.us().get(keys[10])))})))));
                            context.setVariable("Query".concat(Caster.toString(context.us().get(keys[82]))),
                                    Caster.toString(Evaluate.call(context,
                                    new Object[]{"Query".concat(Caster.toString(context.us().get(keys[82])))}))
                                    .concat(",s_battlelose=s_battlelose+1,s_planetlose=s_planetlose+"
                                    .concat(Caster.toString(context.us().get(keys[302])))));
                            context.us()
                                    .set(keys[94],
                                    Operator.minusRef(context.us().get(keys[94]), context.us().get(keys[302])));
                            context.setVariable("Query".concat(Caster.toString(context.sessionScope().get(keys[20]))),
                                    Caster.toString(Evaluate.call(context,
                                    new Object[]{"Query".concat(Caster.toString(context.sessionScope().get(keys[20])))}))
                                    .concat(",s_battlewin=s_battlewin+1,s_planetdes=s_planetdes+"
                                    .concat(Caster.toString(context.us().get(keys[302])))));
                            context.setVariable("PrLost".concat(Caster.toString(context.us().get(keys[82]))),
                                    Operator.plusRef(Evaluate.call(context,
                                    new Object[]{"PrLost".concat(Caster.toString(context.us().get(keys[82])))}),
                                    Operator.multiplyRef(context.us().get(keys[302]),
                                    context.applicationScope().get(keys[299]))));
                        }
                    } else if ((Operator.compare(context.formScope().get(KeyConstants._TYPE), 3.0) != 0 ? 0 : 1)
                            != 0) {
                        // form type 3
                        context.us()
                                .set(keys[223],
                                Caster.toString(context.us().get(keys[223]))
                                .concat("\r\n<br><br><font class=cy>"
                                .concat(Caster.toString(Evaluate.call(context,
                                new Object[]{"application.langc1647_"
                                .concat(Caster.toString(context.us().get(keys[10])))}))).concat("</font><br><img src=")
                                .concat(Caster.toString(context.us().get(keys[29])))
                                .concat("sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb1><td>&nbsp;")
                                .concat(Caster.toString(Evaluate.call(context,
                                new Object[]{"application.langc1642_"
                                .concat(Caster.toString(context.us().get(keys[10])))}))).concat("&nbsp;</td><td>&nbsp;")
                                .concat(NumberFormat.call(context, context.us().get(keys[70]), "_,_,_,_,_,_,_,_,_"))
                                .concat("&nbsp;</td></tr><tr class=tb1><td>&nbsp;Housing&nbsp;</td><td>&nbsp;")
                                .concat(NumberFormat.call(context, context.us().get(keys[72]), "_,_,_,_,_,_,_,_,_"))
                                .concat("&nbsp;</td></tr>\r\n<tr class=tb1><td>&nbsp;")
                                .concat(Caster.toString(Evaluate.call(context,
                                new Object[]{"application.langc1643_"
                                .concat(Caster.toString(context.us().get(keys[10])))}))).concat("&nbsp;</td><td>&nbsp;")
                                .concat(NumberFormat.call(context, context.us().get(keys[74]), "_,_,_,_,_,_,_,_,_"))
                                .concat("&nbsp;</td></tr>\r\n<tr class=tb1><td>&nbsp;")
                                .concat(Caster.toString(Evaluate.call(context,
                                new Object[]{"application.langc1644_"
                                .concat(Caster.toString(context.us().get(keys[10])))}))).concat("&nbsp;</td><td>&nbsp;")
                                .concat(NumberFormat.call(context, context.us().get(keys[78]), "_,_,_,_,_,_,_,_,_"))
                                .concat("&nbsp;</td></tr>\r\n<tr class=tb1><td>&nbsp;")
                                .concat(Caster.toString(Evaluate.call(context,
                                new Object[]{"application.langc1645_"
                                .concat(Caster.toString(context.us().get(keys[10])))}))).concat("&nbsp;</td><td>&nbsp;")
                                .concat(NumberFormat.call(context, context.us().get(keys[76]), "_,_,_,_,_,_,_,_,_"))
                                .concat("&nbsp;</td></tr>\r\n<tr class=tb1><td>&nbsp;")
                                .concat(Caster.toString(Evaluate.call(context,
                                new Object[]{"application.langc1646_"
                                .concat(Caster.toString(context.us().get(keys[10])))})))
                                .concat("g&nbsp;</td><td>&nbsp;")
                                .concat(NumberFormat.call(context, context.us().get(keys[80]), "_,_,_,_,_,_,_,_,_"))
                                .concat("&nbsp;</td></tr>\r\n</table></td></tr></table>\r\n\t\t\t")));
                    } else if ((Operator.compare(context.formScope().get(KeyConstants._TYPE), 4.0) != 0 ? 0 : 1)
                            != 0) {
                        // form type 4
                        context.us().set(keys[303], Operator.divRef(context.us().get(keys[219]), ConstantsDouble._10));
                        context.us().set(keys[304], ConstantsDouble._0);
                        if ((((((Operator.compare(context.us().get(keys[72]), 0.0) <= 0 ? 0 : 1) == 0
                                && (Operator.compare(context.us().get(keys[74]), 0.0) <= 0 ? 0 : 1) == 0 ? 0
                                : 1) == 0
                                && (Operator.compare(context.us().get(keys[78]), 0.0) <= 0 ? 0 : 1) == 0 ? 0
                                : 1) == 0
                                && (Operator.compare(context.us().get(keys[76]), 0.0) <= 0 ? 0 : 1) == 0 ? 0
                                : 1) == 0
                                && (Operator.compare(context.us().get(keys[80]), 0.0) <= 0 ? 0 : 1) == 0 ? 0
                                : 1) != 0) {
                            context.us().set(keys[305], "");
                            if ((Operator.compare(context.us().get(keys[70]), 0.0) <= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[306],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(context.us().get(keys[70]),
                                        context.us().get(keys[303]))))));
                                if ((Operator.compare(context.us().get(keys[306]), 0.0) <= 0 ? 0 : 1) != 0) {
                                    context.us()
                                            .set(keys[305],
                                            Caster.toString(context.us().get(keys[305]))
                                            .concat(",pop="
                                            .concat(Trim.call(context,
                                            NumberFormat.call(context,
                                            Evaluate.call(context,
                                            new Object[]{Caster.toString(context.us().get(keys[70])).concat("-")
                                            .concat(Caster.toString(context.us().get(keys[306])))}),
                                            "_____________________________")))));
                                }
                            }
                            if ((Operator.compare(context.us().get(keys[72]), 0.0) <= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[205],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(context.us().get(keys[72]),
                                        context.us().get(keys[303]))))));
                                if ((Operator.compare(context.us().get(keys[205]), 0.0) <= 0 ? 0 : 1) != 0) {
                                    context.us()
                                            .set(keys[305],
                                            Caster.toString(context.us().get(keys[305]))
                                            .concat(",housing="
                                            .concat(Caster.toString(Evaluate.call(context,
                                            new Object[]{Caster.toString(context.us().get(keys[72])).concat("-")
                                            .concat(Caster.toString(context.us().get(keys[205])))})))));
                                    context.us()
                                            .set(keys[304],
                                            Operator.plusRef(context.us().get(keys[304]), context.us().get(keys[205])));
                                }
                            }
                            if ((Operator.compare(context.us().get(keys[74]), 0.0) <= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[205],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(context.us().get(keys[74]),
                                        context.us().get(keys[303]))))));
                                if ((Operator.compare(context.us().get(keys[205]), 0.0) <= 0 ? 0 : 1) != 0) {
                                    context.us()
                                            .set(keys[305],
                                            Caster.toString(context.us().get(keys[305]))
                                            .concat(",commercial="
                                            .concat(Caster.toString(Evaluate.call(context,
                                            new Object[]{Caster.toString(context.us().get(keys[74])).concat("-")
                                            .concat(Caster.toString(context.us().get(keys[205])))})))));
                                    context.us()
                                            .set(keys[304],
                                            Operator.plusRef(context.us().get(keys[304]), context.us().get(keys[205])));
                                }
                            }
                            if ((Operator.compare(context.us().get(keys[78]), 0.0) <= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[205],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(context.us().get(keys[78]),
                                        context.us().get(keys[303]))))));
                                if ((Operator.compare(context.us().get(keys[205]), 0.0) <= 0 ? 0 : 1) != 0) {
                                    context.us()
                                            .set(keys[305],
                                            Caster.toString(context.us().get(keys[305]))
                                            .concat(",industry="
                                            .concat(Caster.toString(Evaluate.call(context,
                                            new Object[]{Caster.toString(context.us().get(keys[78])).concat("-")
                                            .concat(Caster.toString(context.us().get(keys[205])))})))));
                                    context.us()
                                            .set(keys[304],
                                            Operator.plusRef(context.us().get(keys[304]), context.us().get(keys[205])));
                                }
                            }
                            if ((Operator.compare(context.us().get(keys[76]), 0.0) <= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[205],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(context.us().get(keys[76]),
                                        context.us().get(keys[303]))))));
                                if ((Operator.compare(context.us().get(keys[205]), 0.0) <= 0 ? 0 : 1) != 0) {
                                    context.us()
                                            .set(keys[305],
                                            Caster.toString(context.us().get(keys[305]))
                                            .concat(",agriculture="
                                            .concat(Caster.toString(Evaluate.call(context,
                                            new Object[]{Caster.toString(context.us().get(keys[76])).concat("-")
                                            .concat(Caster.toString(context.us().get(keys[205])))})))));
                                    context.us()
                                            .set(keys[304],
                                            Operator.plusRef(context.us().get(keys[304]), context.us().get(keys[205])));
                                }
                            }
                            if ((Operator.compare(context.us().get(keys[80]), 0.0) <= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[205],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(context.us().get(keys[80]),
                                        context.us().get(keys[303]))))));
                                if ((Operator.compare(context.us().get(keys[205]), 0.0) <= 0 ? 0 : 1) != 0) {
                                    context.us()
                                            .set(keys[305],
                                            Caster.toString(context.us().get(keys[305]))
                                            .concat(",mining="
                                            .concat(Caster.toString(Evaluate.call(context,
                                            new Object[]{Caster.toString(context.us().get(keys[80])).concat("-")
                                            .concat(Caster.toString(context.us().get(keys[205])))})))));
                                    context.us()
                                            .set(keys[304],
                                            Operator.plusRef(context.us().get(keys[304]), context.us().get(keys[205])));
                                }
                            }
                            if ((Operator.compare(context.us().get(keys[305]), "") == 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[307],
                                        Operator.multiplyRef(context.us().get(keys[304]), ConstantsDouble._100));
                                if (ParameterExists.call(context, "CAPTUREPOP")) {
                                    context.us()
                                            .set(keys[307],
                                            Operator.plusRef(context.us().get(keys[307]),
                                            Operator.multiplyRef(context.us().get(keys[306]), ConstantsDouble._50)));
                                }
                                context.sessionScope()
                                        .set(keys[308],
                                        Operator.plusRef(context.sessionScope().get(keys[308]),
                                        context.us().get(keys[307])));
                                context.us()
                                        .set(keys[240],
                                        Caster.toString(context.us().get(keys[240]))
                                        .concat(Caster.toString(context.sessionScope().get(keys[232]))
                                        .concat(" gains $ ")
                                        .concat(Trim.call(context,
                                        NumberFormat.call(context, context.us().get(keys[307]), "_,_,_,_,_,_,_,_,_,_")))
                                        .concat(" ")
                                        .concat(Caster.toString(Evaluate.call(context,
                                        new Object[]{"application.langc1649_"
                                        .concat(Caster.toString(context.us().get(keys[10])))})))));
                                context.us()
                                        .set(keys[225],
                                        Caster.toString(context.us().get(keys[225]))
                                        .concat(" update col"
                                        .concat(Right.call(context, Caster.toString(context.us().get(keys[82])), 1.0))
                                        .concat(Caster.toString(context.sessionScope().get(keys[11]))).concat(" set ")
                                        .concat(Mid.call(context, Caster.toString(context.us().get(keys[305])), 2.0,
                                        9999.0)).concat(" where id=")
                                        .concat(Caster.toString(Caster.toDoubleValue(context.urlScope().get(keys[32])))).concat(";")));
                            }
                        }
                    }
                } else {
                    context.us().set(keys[295], ConstantsDouble._0);
                    context.setVariable("Query".concat(Caster.toString(context.sessionScope().get(keys[20]))),
                            Caster.toString(Evaluate.call(context,
                            new Object[]{"Query".concat(Caster.toString(context.sessionScope().get(keys[20])))}))
                            .concat(",s_battlelose=s_battlelose+1"));
                    context.setVariable("Query".concat(Caster.toString(context.us().get(keys[82]))),
                            Caster.toString(Evaluate.call(context,
                            new Object[]{"Query".concat(Caster.toString(context.us().get(keys[82])))}))
                            .concat(",s_battlewin=s_battlewin+1"));
                    context.us()
                            .set(keys[240],
                            "<b><u>".concat(Caster.toString(context.sessionScope().get(keys[232])))
                            .concat("</u> <font class=fsg>")
                            .concat(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.en_pop_planettype_"
                            .concat(Caster.toString(Evaluate.call(context,
                            new Object[]{"session.col_".concat(Caster.toString(context.us().get(keys[158])))
                            .concat("_type")}))).concat("_name")}))).concat(" ")
                            .concat(Right.call(context,
                            UCase.call(context,
                            FormatBaseN.call(context, Caster.toDoubleValue(context.us().get(keys[158])), 36.0)),
                            2.0)).concat(" ")
                            .concat(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.langc1625_".concat(Caster.toString(context.us().get(keys[10])))})))
                            .concat("</font> ")
                            .concat(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.at_type"
                            .concat(Caster.toString(context.formScope().get(KeyConstants._TYPE)))}))).concat(" ")
                            .concat(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.langc1637_".concat(Caster.toString(context.us().get(keys[10])))})))
                            .concat(" <u>").concat(Caster.toString(context.us().get(keys[98])))
                            .concat("</u> <font class=fsg>")
                            .concat(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.en_pop_planettype_"
                            .concat(Caster.toString(context.us().get(keys[65]))).concat("_name")}))).concat(" ")
                            .concat(Right.call(context,
                            UCase.call(context,
                            FormatBaseN.call(context, Caster.toDoubleValue(context.urlScope().get(keys[32])),
                            36.0)), 2.0)).concat(" ")
                            .concat(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.langc1625_".concat(Caster.toString(context.us().get(keys[10])))})))
                            .concat("</font> ")
                            .concat(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.langc1650_".concat(Caster.toString(context.us().get(keys[10])))})))
                            .concat("<br><img src=").concat(Caster.toString(context.us().get(keys[29])))
                            .concat("sp_.gif height=5><br><div align=center>")
                            .concat(Caster.toString(context.us().get(keys[240]))));
                }
                if ((Operator.compare(context.us().get(keys[159]), 0.0) != 0 ? 0 : 1) != 0) {
                    if ((Operator.compare(context.us().get(keys[113]), 0.0) <= 0 ? 0 : 1) != 0) {
                        context.us().set(keys[309], ConstantsDouble._1);
                        context.us()
                                .set(keys[225],
                                Caster.toString(context.us().get(keys[225]))
                                .concat(" update event_attack"
                                .concat(Caster.toString(context.sessionScope().get(keys[11])))
                                .concat(" set attackflag=1 where id=")
                                .concat(Caster.toString(context.us().get(keys[113]))).concat(";")));
                    } else {
                        context.us().set(keys[309], ConstantsDouble._0);
                    }
                } else {
                    context.us().set(keys[309], ConstantsDouble._1);
                }
                if ((Operator.compare(context.us().get(keys[211]), 0.0) <= 0 ? 0 : 1) != 0) {
                    WriteOutput.call(context,
                            "<br><table class=tranbox cellspacing=0 cellpadding=10><tr class=tranbox2><td class=fs nowrap><font class=cy>"
                            .concat(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.langc1651_".concat(Caster.toString(context.us().get(keys[10])))})))
                            .concat("</font><br><img src=").concat(Caster.toString(context.us().get(keys[29])))
                            .concat("sp_.gif height=5><br>").concat(Caster.toString(context.us().get(keys[223])))
                            .concat("</td></tr></table><br><br>"));
                } else if ((Operator.compare(context.us().get(keys[212]), 0.0) != 0 ? 0 : 1) != 0) {
                    WriteOutput.call(context,
                            "<br><table class=tranbox cellspacing=0 cellpadding=10><tr class=tranbox2><td class=fs nowrap><font class=cy>"
                            .concat(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.langc1651_".concat(Caster.toString(context.us().get(keys[10])))})))
                            .concat("</font><br><img src=").concat(Caster.toString(context.us().get(keys[29])))
                            .concat("sp_.gif height=5><br>")
                            .concat(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.langc1652_".concat(Caster.toString(context.us().get(keys[10])))})))
                            .concat("</td></tr></table><br><br>"));
                } else {
                    WriteOutput.call(context,
                            "<br><table class=tranbox cellspacing=0 cellpadding=10><tr class=tranbox2><td class=fs nowrap><font class=cy>"
                            .concat(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.langc1651_".concat(Caster.toString(context.us().get(keys[10])))})))
                            .concat("</font><br><img src=").concat(Caster.toString(context.us().get(keys[29])))
                            .concat("sp_.gif height=5><br>")
                            .concat(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.langd797_".concat(Caster.toString(context.us().get(keys[10])))})))
                            .concat("</td></tr></table><br><br>"));
                }
                if ((Operator.compare(Evaluate.call(context,
                        new Object[]{"PrLost".concat(Caster.toString(context.sessionScope().get(keys[20])))}), 0.0) == 0
                        ? 0 : 1) != 0) {
                    context.sessionScope()
                            .set(keys[25],
                            Operator.minusRef(context.sessionScope().get(keys[25]),
                            Evaluate.call(context,
                            new Object[]{"PrLost".concat(Caster.toString(context.sessionScope().get(keys[20])))})));
                }
                call_000025_000026(context);
            }
            call_000025_000027(context);
        }
    }

	private final void call_000025_000026(PageContext pc) throws Throwable
	{
		if ((Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(KeyConstants._S)), 0d) > 0)) {
			// Difference between the values before and after
			pc.us().set(keys[292],Operator.minusRef(pc.us().get(keys[36]),pc.us().get(keys[222])));
			if ((Operator.compare(pc.us().get(keys[292]), 0d) > 0)) {
				if ((Operator.compare(pc.us().get(keys[222]), 0d) == 0D || Operator.compare(pc.us().get(keys[36]), 0d) == 0D)) {
					pc.us().set(keys[220],ConstantsDouble._2);
				} else {
					// Loss as a whole percentage of the starting value
					pc.us().set(keys[294],Caster.toRef(Fix.call(pc,Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(pc.us().get(keys[292]),pc.us().get(keys[36])),ConstantsDouble._100)))));
					if ((Operator.compare(pc.us().get(keys[294]), 5d) >= 0)) {
						pc.us().set(keys[220],ConstantsDouble._2);
					} else if ((Operator.compare(pc.us().get(keys[294]), 2d) >= 0)) {
						pc.us().set(keys[220],ConstantsDouble._1);
					}
				}
			}
			if (((Operator.compare(pc.formScope().get(KeyConstants._TYPE), 1.0d) == 0D || Operator.compare(pc.formScope().get(KeyConstants._TYPE), 2.0d) == 0D) || Operator.compare(pc.formScope().get(KeyConstants._TYPE), 6.0d) == 0D) && (Operator.compare(pc.us().get(keys[220]), pc.us().get(keys[219])) < 0)) {
				// Raise to the minimum
				pc.us().set(keys[220],pc.us().get(keys[219]));
			}
		}
		if ((Operator.compare(pc.sessionScope().get(keys[25]), 0d) < 0)) {
			pc.sessionScope().set(keys[25],ConstantsDouble._0);
		}
		if ((Operator.compare(pc.us().get(keys[239]), "") != 0)) {
			// Append task 7 to the task log of the listed users
			pc.us().set(keys[225],Caster.toString(pc.us().get(keys[225])).concat(" update user_online set tasklog=CONCAT(tasklog,',7') where id in (").concat(Caster.toString(pc.us().get(keys[239]))).concat(");"));
		}
		pc.us().set(keys[310],"");
		if ((Operator.compare(pc.us().get(keys[159]), 0d) == 0D)) {
			pc.us().set(keys[311],pc.us().get(keys[82]));
		} else {
			pc.us().set(keys[311],ConstantsDouble._0);
		}
		if ((Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(KeyConstants._S)), 0d) == 0D)) {
			if ((Operator.compare(pc.us().get(keys[168]), 0d) > 0)) {
				pc.us().set(keys[310],		Caster.toString(pc.us().get(keys[310])).concat(" insert into event_attack").concat(Caster.toString(pc.sessionScope().get(keys[11]))).concat(" (datetime,source,sourcenic,sourcepower,target,targetnic,targetpower,targetpower2,attacktype,winflag,attackflag,winplanet,actype,acname,dctype,dcname) values (").concat(Caster.toString(CreateODBCDateTime.call(pc,Now.call(pc)))).concat(",").concat(Caster.toString(pc.sessionScope().get(keys[20]))).concat(",'").concat(Caster.toString(pc.sessionScope().get(keys[232]))).concat("',").concat(Caster.toString(pc.us().get(keys[116]))).concat(",").concat(Caster.toString(pc.us().get(keys[311]))).concat(",'").concat(Caster.toString(pc.us().get(keys[98]))).concat("',").concat(Caster.toString(pc.us().get(keys[101]))).concat(",[[power]],").concat(Caster.toString(Caster.toDoubleValue(pc.formScope().get(KeyConstants._TYPE)))).concat(",").concat(Caster.toString(pc.us().get(keys[295]))).concat(",").concat(Caster.toString(pc.us().get(keys[309]))).concat(",").concat(Caster.toString(pc.us().get(keys[168]))).concat(",").concat(Caster.toString(pc.us().get(keys[65]))).concat(",'").concat(Right.call(pc,UCase.call(pc,FormatBaseN.call(pc,Caster.toDoubleValue(pc.urlScope().get(keys[32])),36.0)),2.0)).concat("',").concat(Caster.toString(	Evaluate.call(pc,new Object[]{"session.col_".concat(Caster.toString(pc.us().get(keys[158]))).concat("_type")}))).concat(",'").concat(Right.call(pc,UCase.call(pc,FormatBaseN.call(pc,Caster.toDoubleValue(pc.us().get(keys[158])),36.0)),2.0)).concat("');"));
			} else {
				pc.us().set(keys[310],		Caster.toString(pc.us().get(keys[310])).concat(" insert into event_attack").concat(Caster.toString(pc.sessionScope().get(keys[11]))).concat(" (datetime,source,sourcenic,sourcepower,target,targetnic,targetpower,targetpower2,attacktype,winflag,attackflag,actype,acname,dctype,dcname) values (").concat(Caster.toString(CreateODBCDateTime.call(pc,Now.call(pc)))).concat(",").concat(Caster.toString(pc.sessionScope().get(keys[20]))).concat(",'").concat(Caster.toString(pc.sessionScope().get(keys[232]))).concat("',").concat(Caster.toString(pc.us().get(keys[116]))).concat(",").concat(Caster.toString(pc.us().get(keys[311]))).concat(",'").concat(Caster.toString(pc.us().get(keys[98]))).concat("',").concat(Caster.toString(pc.us().get(keys[101]))).concat(",[[power]],").concat(Caster.toString(Caster.toDoubleValue(pc.formScope().get(KeyConstants._TYPE)))).concat(",").concat(Caster.toString(pc.us().get(keys[295]))).concat(",").concat(Caster.toString(pc.us().get(keys[309]))).concat(",").concat(Caster.toString(pc.us().get(keys[65]))).concat(",'").concat(Right.call(pc,UCase.call(pc,FormatBaseN.call(pc,Caster.toDoubleValue(pc.urlScope().get(keys[32])),36.0)),2.0)).concat("',").concat(Caster.toString(	Evaluate.call(pc,new Object[]{"session.col_".concat(Caster.toString(pc.us().get(keys[158]))).concat("_type")}))).concat(",'").concat(Right.call(pc,UCase.call(pc,FormatBaseN.call(pc,Caster.toDoubleValue(pc.us().get(keys[158])),36.0)),2.0)).concat("');"));
			}
		} else if ((Operator.compare(pc.us().get(keys[168]), 0d) > 0)) {
			pc.us().set(keys[310],		Caster.toString(pc.us().get(keys[310])).concat(" insert into event_attack").concat(Caster.toString(pc.sessionScope().get(keys[11]))).concat(" (datetime,source,sourcenic,sourcepower,target,targetnic,targetpower,targetpower2,attacktype,winflag,attackflag,winplanet").concat(Caster.toString(pc.us().get(keys[169]))).concat(") values (").concat(Caster.toString(CreateODBCDateTime.call(pc,Now.call(pc)))).concat(",").concat(Caster.toString(pc.sessionScope().get(keys[20]))).concat(",'").concat(Caster.toString(pc.sessionScope().get(keys[232]))).concat("',").concat(Caster.toString(pc.us().get(keys[116]))).concat(",").concat(Caster.toString(pc.us().get(keys[311]))).concat(",'").concat(Caster.toString(pc.us().get(keys[98]))).concat("',").concat(Caster.toString(pc.us().get(keys[101]))).concat(",[[power]],").concat(Caster.toString(Caster.toDoubleValue(pc.formScope().get(KeyConstants._TYPE)))).concat(",").concat(Caster.toString(pc.us().get(keys[295]))).concat(",").concat(Caster.toString(pc.us().get(keys[309]))).concat(",").concat(Caster.toString(pc.us().get(keys[168]))).concat(Caster.toString(pc.us().get(keys[170]))).concat(");"));
		} else {
			pc.us().set(keys[310],		Caster.toString(pc.us().get(keys[310])).concat(" insert into event_attack").concat(Caster.toString(pc.sessionScope().get(keys[11]))).concat(" (datetime,source,sourcenic,sourcepower,target,targetnic,targetpower,targetpower2,attacktype,winflag,attackflag").concat(Caster.toString(pc.us().get(keys[169]))).concat(") values (").concat(Caster.toString(CreateODBCDateTime.call(pc,Now.call(pc)))).concat(",").concat(Caster.toString(pc.sessionScope().get(keys[20]))).concat(",'").concat(Caster.toString(pc.sessionScope().get(keys[232]))).concat("',").concat(Caster.toString(pc.us().get(keys[116]))).concat(",").concat(Caster.toString(pc.us().get(keys[311]))).concat(",'").concat(Caster.toString(pc.us().get(keys[98]))).concat("',").concat(Caster.toString(pc.us().get(keys[101]))).concat(",[[power]],").concat(Caster.toString(Caster.toDoubleValue(pc.formScope().get(KeyConstants._TYPE)))).concat(",").concat(Caster.toString(pc.us().get(keys[295]))).concat(",").concat(Caster.toString(pc.us().get(keys[309]))).concat(Caster.toString(pc.us().get(keys[170]))).concat(");"));
		}
		if (((Operator.compare(pc.us().get(keys[199]), 1d) == 0D && Operator.compare(pc.us().get(keys[66]), 5000d) > 0) && Operator.compare(Caster.toDoubleValue(Operator.minusRef(pc.us().get(keys[36]),pc.us().get(keys[222]))), 0d) > 0)) {
			pc.us().set(keys[292],Operator.minusRef(pc.us().get(keys[36]),pc.us().get(keys[222])));
			pc.us().set(keys[294],Caster.toRef(Fix.call(pc,Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(pc.us().get(keys[292]),pc.us().get(keys[36])),ConstantsDouble._100)))));
			// Loss between 0 and 20 percent
			if ((Operator.compare(pc.us().get(keys[294]), 20d) < 0 && Operator.compare(pc.us().get(keys[294]), 0d) > 0)) {
				pc.us().set(keys[309],ConstantsDouble._0);
				pc.us().set(keys[220],ConstantsDouble._1);
			}
		}
	}

	// Generated page class: renders the attack result panel, queues the user_online task
	// update and keeps the session bookkeeping after an attack.
	private final void call_000025_000027(PageContext pc) throws Throwable {
		pc.write("\r\n\t\r\n\t");
		if (ParameterExists.call(pc, "url.PAGEERROR")) {
			pc.write("\r\n\t\t");
			pc.outputStart();
			try {
				pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc1653_" + Caster.toString(pc.us().get(keys[10])) })));
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n\t\t");
			// the front controller still reads the session after this page: only the login goes
			StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "userid");
			pc.write("\r\n\t");
		}
		else {
			pc.write("\r\n\t\t\r\n\t\t");
			pc.outputStart();
			try {
				pc.write("<br>");
				pc.write(Caster.toString(pc.us().get(keys[240])));
				pc.write("<br><br></b><a href=\"");
				pc.write(Caster.toString(pc.us().get(keys[17])));
				pc.write("?");
				pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.urlScope().get(keys[18]))));
				pc.write("f=rank2\" class=fs><img src=");
				pc.write(Caster.toString(pc.us().get(keys[29])));
				pc.write("b_ar.gif> ");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langc1617_" + Caster.toString(pc.us().get(keys[10])) })));
				pc.write(" <img src=");
				pc.write(Caster.toString(pc.us().get(keys[29])));
				pc.write("b_al.gif></a> &nbsp; <input type=button value=\" ");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.langd801_" + Caster.toString(pc.us().get(keys[10])) })));
				pc.write(" \" onclick=\"document.location='");
				pc.write(Caster.toString(pc.us().get(keys[17])));
				pc.write("?");
				pc.write(HTMLEditFormat.call(pc, JSStringFormat.call(pc, Caster.toString(pc.urlScope().get(keys[18])))));
				pc.write("f=mi_attack';\"><br><img src=");
				pc.write(Caster.toString(pc.us().get(keys[29])));
				pc.write("sp_.gif height=5><br>");
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n\r\n\t\t");
			if (ParameterExists.call(pc, "DREFRESHFLAG") || Operator.compare(pc.us().get(keys[216]), 1.0) == 0) {
				pc.write("\r\n\t\t\t");
				pc.us().set(keys[225], Caster.toString(pc.us().get(keys[225])) + " update user_online set tasklog=CONCAT(tasklog,',2'),task2='' where id=" + Caster.toString(pc.us().get(keys[82])) + ";");
				pc.write("\r\n\t\t");
			}
			else {
				pc.write("\r\n\t\t\t");
				// the url value goes into a quoted SQL literal, so quotes and backslashes are escaped
				pc.us().set(keys[225], Caster.toString(pc.us().get(keys[225])) + " update user_online set tasklog=CONCAT(tasklog,',2'),task2='" + Caster.toString(pc.urlScope().get(keys[32])).replace("\\", "\\\\").replace("'", "''") + "' where id=" + Caster.toString(pc.us().get(keys[82])) + ";");
				pc.write("\r\n\t\t");
			}
			pc.write("\r\n\t\t");
			if (Operator.compare(pc.us().get(keys[215]), 1.0) == 0) {
				pc.write("\r\n\t\t\t");
				if (Operator.compare(pc.us().get(keys[159]), 0.0) == 0) {
					pc.write("\r\n\t\t\t\t");
					Module moduletag = (Module) ((PageContextImpl) pc).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/f_mi_attack3.cfm:2175");
					try {
						moduletag.hasBody(false);
						moduletag.setDynamicAttribute(null, KeyConstants._template, "s_endturn.cfm");
						moduletag.setDynamicAttribute(null, keys[312], "5");
						moduletag.setDynamicAttribute(null, keys[313], ",LastAttackDateTime" + "=" + Caster.toString(Now.call(pc)) + ",LastAttackID" + "=" + Caster.toString(pc.us().get(keys[82])) + ",planetlost" + "=" + "0" + ",power" + "=" + Caster.toString(pc.sessionScope().get(keys[25])) + Caster.toString(Evaluate.call(pc, new Object[] { "Query" + Caster.toString(pc.sessionScope().get(keys[20])) })));
						moduletag.setDynamicAttribute(null, keys[314], Caster.toString(pc.us().get(keys[224])) + Caster.toString(pc.us().get(keys[225])));
						moduletag.doStartTag();
						if (moduletag.doEndTag() == Tag.SKIP_PAGE) {
							throw Abort.newInstance(Abort.SCOPE_PAGE);
						}
					} finally {
						((PageContextImpl) pc).reuse(moduletag);
					}
					pc.write("\r\n\t\t\t");
				}
				else {
					pc.write("\r\n\t\t\t\t");
					Module moduletag = (Module) ((PageContextImpl) pc).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/f_mi_attack3.cfm:2177");
					try {
						moduletag.hasBody(false);
						moduletag.setDynamicAttribute(null, KeyConstants._template, "s_endturn.cfm");
						moduletag.setDynamicAttribute(null, keys[312], "5");
						moduletag.setDynamicAttribute(null, keys[313], ",LastAttackDateTime" + "=" + Caster.toString(Now.call(pc)) + ",LastAttackID" + "=" + Caster.toString(pc.us().get(keys[82])) + ",planetlost" + "=" + "0" + ",power" + "=" + Caster.toString(pc.sessionScope().get(keys[25])) + Caster.toString(Evaluate.call(pc, new Object[] { "Query" + Caster.toString(pc.sessionScope().get(keys[20])) })));
						moduletag.setDynamicAttribute(null, keys[314], Caster.toString(pc.us().get(keys[224])) + Caster.toString(pc.us().get(keys[225])));
						moduletag.doStartTag();
						if (moduletag.doEndTag() == Tag.SKIP_PAGE) {
							throw Abort.newInstance(Abort.SCOPE_PAGE);
						}
					} finally {
						((PageContextImpl) pc).reuse(moduletag);
					}
					pc.write("\r\n\t\t\t");
				}
				pc.write("\r\n\t\t\t");
				CFTag cftag = (CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/f_mi_attack3.cfm:2179");
				try {
					cftag.setAppendix("s_cal_power");
					cftag.hasBody(false);
					cftag.doStartTag();
					if (cftag.doEndTag() == Tag.SKIP_PAGE) {
						throw Abort.newInstance(Abort.SCOPE_PAGE);
					}
				} finally {
					((PageContextImpl) pc).reuse(cftag);
				}
				pc.write("\r\n\t\t");
			}
			else {
				pc.write("\r\n\t\t\t");
				if (Operator.compare(pc.us().get(keys[159]), 0.0) == 0) {
					pc.write("\r\n\t\t\t\t");
					Module moduletag = (Module) ((PageContextImpl) pc).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/f_mi_attack3.cfm:2182");
					try {
						moduletag.hasBody(false);
						moduletag.setDynamicAttribute(null, KeyConstants._template, "s_endturn.cfm");
						moduletag.setDynamicAttribute(null, keys[312], "5");
						moduletag.setDynamicAttribute(null, keys[313], ",LastAttackDateTime" + "=" + Caster.toString(Now.call(pc)) + ",LastAttackID" + "=" + Caster.toString(pc.us().get(keys[82])) + ",planetcount" + "=" + Caster.toString(pc.sessionScope().get(keys[198])) + ",planetlost" + "=" + "0" + ",power" + "=" + Caster.toString(pc.sessionScope().get(keys[25])) + Caster.toString(Evaluate.call(pc, new Object[] { "Query" + Caster.toString(pc.sessionScope().get(keys[20])) })));
						moduletag.setDynamicAttribute(null, keys[314], Caster.toString(pc.us().get(keys[224])) + Caster.toString(pc.us().get(keys[225])));
						moduletag.doStartTag();
						if (moduletag.doEndTag() == Tag.SKIP_PAGE) {
							throw Abort.newInstance(Abort.SCOPE_PAGE);
						}
					} finally {
						((PageContextImpl) pc).reuse(moduletag);
					}
					pc.write("\r\n\t\t\t");
				}
				else {
					pc.write("\r\n\t\t\t\t");
					Module moduletag = (Module) ((PageContextImpl) pc).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/f_mi_attack3.cfm:2184");
					try {
						moduletag.hasBody(false);
						moduletag.setDynamicAttribute(null, KeyConstants._template, "s_endturn.cfm");
						moduletag.setDynamicAttribute(null, keys[312], "5");
						moduletag.setDynamicAttribute(null, keys[313], ",LastAttackDateTime" + "=" + Caster.toString(Now.call(pc)) + ",LastAttackID" + "=" + Caster.toString(pc.us().get(keys[82])) + ",planetcount" + "=" + Caster.toString(pc.sessionScope().get(keys[198])) + ",planetlost" + "=" + "0" + ",power" + "=" + Caster.toString(pc.sessionScope().get(keys[25])) + Caster.toString(Evaluate.call(pc, new Object[] { "Query" + Caster.toString(pc.sessionScope().get(keys[20])) })));
						moduletag.setDynamicAttribute(null, keys[314], Caster.toString(pc.us().get(keys[224])) + Caster.toString(pc.us().get(keys[225])));
						moduletag.doStartTag();
						if (moduletag.doEndTag() == Tag.SKIP_PAGE) {
							throw Abort.newInstance(Abort.SCOPE_PAGE);
						}
					} finally {
						((PageContextImpl) pc).reuse(moduletag);
					}
					pc.write("\r\n\t\t\t");
				}
				pc.write("\r\n\t\t");
			}
			pc.write("\r\n\t\t");
			if (ParameterExists.call(pc, "DREFRESHFLAG") || Operator.compare(pc.us().get(keys[216]), 1.0) == 0) {
				pc.write("\r\n\t\t\t");
				CFTag cftag = (CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/f_mi_attack3.cfm:2188");
				try {
					cftag.setAppendix("s_cal_power");
					cftag.hasBody(false);
					cftag.setDynamicAttribute(null, keys[315], pc.us().get(keys[82]));
					cftag.setDynamicAttribute(null, keys[316], ",planetlost" + "=" + "planetlost+" + Caster.toString(pc.us().get(keys[220])) + ",protection" + "=" + Caster.toString(Now.call(pc)) + Caster.toString(Evaluate.call(pc, new Object[] { "Query" + Caster.toString(pc.us().get(keys[82])) })));
					cftag.setDynamicAttribute(null, keys[317], pc.us().get(keys[310]));
					cftag.doStartTag();
					if (cftag.doEndTag() == Tag.SKIP_PAGE) {
						throw Abort.newInstance(Abort.SCOPE_PAGE);
					}
				} finally {
					((PageContextImpl) pc).reuse(cftag);
				}
				pc.write("\r\n\t\t");
			}
			else {
				pc.write("\r\n\t\t\t");
				CFTag cftag = (CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/f_mi_attack3.cfm:2190");
				try {
					cftag.setAppendix("s_cal_power");
					cftag.hasBody(false);
					cftag.setDynamicAttribute(null, keys[315], pc.us().get(keys[82]));
					cftag.setDynamicAttribute(null, keys[316], ",planetlost" + "=" + "planetlost+" + Caster.toString(pc.us().get(keys[220])) + ",protection" + "=" + Caster.toString(Now.call(pc)) + Caster.toString(Evaluate.call(pc, new Object[] { "Query" + Caster.toString(pc.us().get(keys[82])) })));
					cftag.setDynamicAttribute(null, keys[317], pc.us().get(keys[310]));
					cftag.doStartTag();
					if (cftag.doEndTag() == Tag.SKIP_PAGE) {
						throw Abort.newInstance(Abort.SCOPE_PAGE);
					}
				} finally {
					((PageContextImpl) pc).reuse(cftag);
				}
				pc.write("\r\n\t\t");
			}
			pc.write("\r\n\t\t");
			if (true) {
				if (ParameterExists.call(pc, "WINPLANET") && Operator.compare(pc.us().get(keys[296]), 0.0) > 0) {
					// adds fix(keys[296] * keys[1]) to the session's per-sector planet counter
					pc.setVariable("session.col_" + Caster.toString(pc.urlScope().get(keys[19])) + "_planet", Operator.plusRef(pc.sessionScope().get(KeyImpl.init("col_" + Caster.toString(pc.urlScope().get(keys[19])) + "_planet")), Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(pc.us().get(keys[296]), pc.us().get(keys[1])))))));
				}
				pc.sessionScope().set(keys[318], ConstantsDouble._0);
				if (Operator.compare(pc.us().get(keys[104]), 6.0) <= 0) {
					pc.sessionScope().set(keys[319], Now.call(pc));
					pc.sessionScope().set(keys[320], pc.us().get(keys[82]));
					if (Operator.compare(pc.us().get(keys[12]), 0.0) == 0) {
						if (ParameterExists.call(pc, "session.LASTATTACKLIST")) {
							if (Operator.nct("," + Caster.toString(pc.sessionScope().get(keys[321])) + ",", "," + Caster.toString(pc.us().get(keys[82])) + ",")) {
								pc.sessionScope().set(keys[321], ListAppend.call(pc, Caster.toString(pc.sessionScope().get(keys[321])), Caster.toString(pc.us().get(keys[82])), ","));
							}
						}
						else {
							pc.sessionScope().set(keys[321], pc.us().get(keys[82]));
						}
					}
				}
			}
			pc.write("\r\n\t");
		}
		pc.write("\r\n\t");
	}

	private final void call_000028(PageContext pc) throws Throwable {
		pc.write("\r\n\r\n\t");
	}

	private final void call_000029(PageContext pc) throws Throwable {
		pc.write("\r\n\t\t\r\n\t\t\r\n\t\t\r\n\r\n\t");
	}

	private final void call_000030(PageContext pc) throws Throwable {
		pc.write("\r\n");
	}

	private final void call_000031(PageContext pc) throws Throwable {
		pc.write("\r\n\r\n");
		Setting settingtag = (Setting) ((PageContextImpl) pc).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/f_mi_attack3.cfm:2227");
		try {
			settingtag.hasBody(false);
			settingtag.setEnablecfoutputonly("no");
			settingtag.doStartTag();
			if (settingtag.doEndTag() == Tag.SKIP_PAGE) {
				throw Abort.newInstance(Abort.SCOPE_PAGE);
			}
		} finally {
			((PageContextImpl) pc).reuse(settingtag);
		}
		pc.write("\r\n");
	}

	@Override
	public final Object udfCall(PageContext pc, UDF udf, int index) throws Throwable {
		return null;
	}

	@Override
	public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
	}

	@Override
	public final Object udfDefaultValue(PageContext pc, int udfIndex, int argIndex, Object defaultValue) {
		return defaultValue;
	}

    // Builds the array of interned keys the class uses for its lookups.
    private final void initKeys() {
        // The array is identified by position, so inserting, removing or reordering an entry
        // shifts the index of every entry after it. Anything that reads this array by index must
        // change in step. Several names appear twice, differing only in case, such as "a_id" and
        // "A_ID", "a_power" and "A_POWER", and "s_a_s_name" and "S_A_S_NAME". Each spelling takes
        // its own slot, so removing one as a duplicate still shifts later indexes. Each call
        // builds a new array and replaces the reference, so calling it again discards the previous
        // array rather than appending to it.
        this.keys = new Collection.Key[]{KeyImpl.intern("MAXREINFORCEMENTSTACKS"),KeyImpl.intern("PLANETWINRATIO"),KeyImpl.intern("SPECIALBORDERATTACKPR"),KeyImpl.intern("TURN"),KeyImpl.intern("TURN82736"),KeyImpl.intern("TEMPTICK"),KeyImpl.intern("TICK"),KeyImpl.intern("GETTURNMIN"),KeyImpl.intern("GETTURNMAX"),KeyImpl.intern("ERRORMSG"),KeyImpl.intern("XW"),KeyImpl.intern("SERVER"),KeyImpl.intern("DMFLAG"),KeyImpl.intern("RACE"),KeyImpl.intern("APPLICATIONNAME"),KeyImpl.intern("UWFLAG"),KeyImpl.intern("UW_USERID"),KeyImpl.intern("FRF"),KeyImpl.intern("RANURL"),KeyImpl.intern("CI"),KeyImpl.intern("USERID"),KeyImpl.intern("DS"),KeyImpl.intern("SERVER_TYPE"),KeyImpl.intern("SET"),KeyImpl.intern("AMOUNT"),KeyImpl.intern("POWER"),KeyImpl.intern("TEMPSTRUCT"),KeyImpl.intern("COLONYCOUNT"),KeyImpl.intern("COL_L"),KeyImpl.intern("IDIR"),KeyImpl.intern("UOSESSION"),KeyImpl.intern("TASKLOG"),KeyImpl.intern("CI2"),KeyImpl.intern("UID"),KeyImpl.intern("A_USERID"),KeyImpl.intern("A_ID"),KeyImpl.intern("D_POWER"),KeyImpl.intern("A_CI"),KeyImpl.intern("RC"),KeyImpl.intern("REMOTE_ADDR"),KeyImpl.intern("CONIP"),KeyImpl.intern("CFTOKEN2"),KeyImpl.intern("D_LASTCOOKIE2"),KeyImpl.intern("IPC"),KeyImpl.intern("ATTACKIPCHECKLIST"),KeyImpl.intern("GETS"),KeyImpl.intern("S_A_S_NAME"),KeyImpl.intern("S_A_S_LVL"),KeyImpl.intern("LVL"),KeyImpl.intern("S_A_S_SKILL1"),KeyImpl.intern("SKILL1"),KeyImpl.intern("S_A_S_SKILL1LVL"),KeyImpl.intern("SKILL1LVL"),KeyImpl.intern("S_A_S_SKILL2"),KeyImpl.intern("SKILL2"),KeyImpl.intern("S_A_S_SKILL2LVL"),KeyImpl.intern("SKILL2LVL"),KeyImpl.intern("S_A_S_SKILL3"),KeyImpl.intern("SKILL3"),KeyImpl.intern("S_A_S_SKILL3LVL"),KeyImpl.intern("SKILL3LVL"),KeyImpl.intern("S_A_S_SKILL4"),KeyImpl.intern("SKILL4"),KeyImpl.intern("S_A_S_SKILL4LVL"),KeyImpl.intern("SKILL4LVL"),KeyImpl.intern("S_A_TYPE"),KeyImpl.intern("S_A_PLANET"),KeyImpl.intern("PLANET"),KeyImpl.intern("S_A_DEF"),KeyImpl.intern("DEF"),KeyImpl.intern("S_A_POP"),KeyImpl.intern("POP"),KeyImpl.intern("S_A_HOUSING"),KeyImpl.intern("HOUSING"),KeyImpl.intern("S_A_COMMERCIAL"),KeyImpl.intern("COMMERCIAL"),KeyImpl.intern("S_A_AGRICULTURE"),KeyImpl.intern("AGRICULTURE"),KeyImpl.intern("S_A_INDUSTRY"),KeyImpl.intern("INDUSTRY"),KeyImpl.intern("S_A_MINING"),KeyImpl.intern("MINING"),KeyImpl.intern("S_A_ID"),KeyImpl.intern("A_SHIPUPDATE"),KeyImpl.intern("SHIPUPDATE"),KeyImpl.intern("A_COUNTERFLAG"),KeyImpl.intern("a_shipupdate"),KeyImpl.intern("a_lastcheck"),KeyImpl.intern("a_lastcookie"),KeyImpl.intern("a_lastcookie2"),KeyImpl.intern("a_lastip"),KeyImpl.intern("a_colonycount"),KeyImpl.intern("a_planetlost"),KeyImpl.intern("a_planetcount"),KeyImpl.intern("S_A_PLANETCOUNT"),KeyImpl.intern("A_PLANETCOUNT"),KeyImpl.intern("a_id"),KeyImpl.intern("a_nic"),KeyImpl.intern("S_A_NIC"),KeyImpl.intern("A_NIC"),KeyImpl.intern("a_power"),KeyImpl.intern("S_A_POWER"),KeyImpl.intern("A_POWER"),KeyImpl.intern("a_race"),KeyImpl.intern("S_A_RACE"),KeyImpl.intern("A_RACE"),KeyImpl.intern("a_fedid"),KeyImpl.intern("S_A_FEDID"),KeyImpl.intern("A_FEDID"),KeyImpl.intern("a_annex"),KeyImpl.intern("S_A_ANNEX"),KeyImpl.intern("A_ANNEX"),KeyImpl.intern("a_CounterFlag"),KeyImpl.intern("S_A_COUNTERFLAG"),KeyImpl.intern("a_tick"),KeyImpl.intern("d_power"),KeyImpl.intern("S_D_POWER"),KeyImpl.intern("d_shippower"),KeyImpl.intern("a_ci"),KeyImpl.intern("a_userid"),KeyImpl.intern("a_planet"),KeyImpl.intern("A_PLANET"),KeyImpl.intern("a_type"),KeyImpl.intern("A_TYPE"),KeyImpl.intern("a_def"),KeyImpl.intern("A_DEF"),KeyImpl.intern("a_pop"),KeyImpl.intern("A_POP"),KeyImpl.intern("a_housing"),KeyImpl.intern("A_HOUSING"),KeyImpl.intern("a_commercial"),KeyImpl.intern("A_COMMERCIAL"),KeyImpl.intern("a_agriculture"),KeyImpl.intern("A_AGRICULTURE"),KeyImpl.intern("a_industry"),KeyImpl.intern("A_INDUSTRY"),KeyImpl.intern("a_mining"),KeyImpl.intern("A_MINING"),KeyImpl.intern("a_s_name"),KeyImpl.intern("A_S_NAME"),KeyImpl.intern("a_s_lvl"),KeyImpl.intern("A_S_LVL"),KeyImpl.intern("a_s_skill1"),KeyImpl.intern("A_S_SKILL1"),KeyImpl.intern("a_s_skill2"),KeyImpl.intern("A_S_SKILL2"),KeyImpl.intern("a_s_skill3"),KeyImpl.intern("A_S_SKILL3"),KeyImpl.intern("a_s_skill4"),KeyImpl.intern("A_S_SKILL4"),KeyImpl.intern("a_s_skill1lvl"),KeyImpl.intern("A_S_SKILL1LVL"),KeyImpl.intern("a_s_skill2lvl"),KeyImpl.intern("A_S_SKILL2LVL"),KeyImpl.intern("a_s_skill3lvl"),KeyImpl.intern("A_S_SKILL3LVL"),KeyImpl.intern("a_s_skill4lvl"),KeyImpl.intern("A_S_SKILL4LVL"),KeyImpl.intern("S_D_CI"),KeyImpl.intern("UWOVERMINDFLAG"),KeyImpl.intern("MAXSTACK"),KeyImpl.intern("ATTACKSTACK"),KeyImpl.intern("USERTOTALPOWER"),KeyImpl.intern("USERTOTALPOWER2"),KeyImpl.intern("USERTOTALDAMAGE"),KeyImpl.intern("TARGETTOTALPOWER"),KeyImpl.intern("TARGETTOTALPOWER2"),KeyImpl.intern("TARGETTOTALDAMAGE"),KeyImpl.intern("EVENTPLANET"),KeyImpl.intern("EVENTATTACK1"),KeyImpl.intern("EVENTATTACK2"),KeyImpl.intern("A_BONUSDEFEND"),KeyImpl.intern("D_BONUSDEFEND"),KeyImpl.intern("A_BONUSATTACK"),KeyImpl.intern("D_BONUSATTACK"),KeyImpl.intern("UCI"),KeyImpl.intern("SID"),KeyImpl.intern("SK1"),KeyImpl.intern("SK2"),KeyImpl.intern("SK3"),KeyImpl.intern("SK4"),KeyImpl.intern("SKILLPOINT"),KeyImpl.intern("SKILL_LIST"),KeyImpl.intern("IX"),KeyImpl.intern("SKLOC"),KeyImpl.intern("SKID"),KeyImpl.intern("TasS1"),KeyImpl.intern("TasS2"),KeyImpl.intern("TasS3"),KeyImpl.intern("TasS4"),KeyImpl.intern("TasS5"),KeyImpl.intern("TasS6"),KeyImpl.intern("TasS7"),KeyImpl.intern("TasS8"),KeyImpl.intern("TasS9"),KeyImpl.intern("TasS14"),KeyImpl.intern("TasS106"),KeyImpl.intern("TasS107"),KeyImpl.intern("PLANETCOUNT"),KeyImpl.intern("BORDERSYSTEMFLAG"),KeyImpl.intern("PLANETPERCENTAGE"),KeyImpl.intern("TEMPLIST"),KeyImpl.intern("TYPETEST"),KeyImpl.intern("DSHIPARRAY"),KeyImpl.intern("SPAMSTACK"),KeyImpl.intern("TEMP1"),KeyImpl.intern("SPAMPENALTY"),KeyImpl.intern("TOTALFLEETPR"),KeyImpl.intern("TEMP2"),KeyImpl.intern("A_ATTACKEFFICIENCY"),KeyImpl.intern("D_ATTACKEFFICIENCY"),KeyImpl.intern("A_COUNT"),KeyImpl.intern("D_COUNT"),KeyImpl.intern("A_STACK"),KeyImpl.intern("D_STACK"),KeyImpl.intern("A_CAPTUREFLAG"),KeyImpl.intern("D_CAPTUREFLAG"),KeyImpl.intern("CAPTURESHIPA"),KeyImpl.intern("CAPTURESHIPD"),KeyImpl.intern("WINFLAG"),KeyImpl.intern("DPTOKEN"),KeyImpl.intern("A_POWER2"),KeyImpl.intern("D_POWER2"),KeyImpl.intern("BATTLEDETAIL"),KeyImpl.intern("TARGETSHIPQUERY"),KeyImpl.intern("DOQUERY"),KeyImpl.intern("REINFPR"),KeyImpl.intern("A_LIST"),KeyImpl.intern("A_DISPLAY"),KeyImpl.intern("TEMP_ATTACKEFFICIENCY"),KeyImpl.intern("HULLORI"),KeyImpl.intern("TEMPRACE"),KeyImpl.intern("USERNAME"),KeyImpl.intern("TEMPC1"),KeyImpl.intern("OPCOUNT"),KeyImpl.intern("INSERTSTACKLEFT"),KeyImpl.intern("OPLIST"),KeyImpl.intern("LOWERRANGE"),KeyImpl.intern("S3"),KeyImpl.intern("D_RELIST"),KeyImpl.intern("BATTLERESULT"),KeyImpl.intern("D_DISPLAY"),KeyImpl.intern("RUNINSERTFLAG"),KeyImpl.intern("D_LIST"),KeyImpl.intern("RCF"),KeyImpl.intern("NIC"),KeyImpl.intern("D_WEAPON_1"),KeyImpl.intern("D_HULLORI_1"),KeyImpl.intern("D_HULL_1"),KeyImpl.intern("D_WEAPON_1_1"),KeyImpl.intern("D_WEAPON_1_2"),KeyImpl.intern("D_WEAPON_1_3"),KeyImpl.intern("D_WEAPON_1_4"),KeyImpl.intern("MIID"),KeyImpl.intern("TEMPA1"),KeyImpl.intern("TEMPD1"),KeyImpl.intern("ALREADYDEFENDFLAG"),KeyImpl.intern("A_LIST2"),KeyImpl.intern("D_LIST2"),KeyImpl.intern("STACKMAX"),KeyImpl.intern("STACK"),KeyImpl.intern("WAVECOUNT"),KeyImpl.intern("STRIKEBACKFLAG"),KeyImpl.intern("BATTLESCRIPTFLAG"),KeyImpl.intern("SHIPSHOOTING"),KeyImpl.intern("SHIPBEINGSHOT"),KeyImpl.intern("HIGHERRANGE"),KeyImpl.intern("HIGHERRANGEID"),KeyImpl.intern("LOWERRANGEID"),KeyImpl.intern("DEAD1"),KeyImpl.intern("DEAD2"),KeyImpl.intern("TOTALSHIP1"),KeyImpl.intern("TOTALSHIP2"),KeyImpl.intern("TEMPFIREMSG"),KeyImpl.intern("DMG"),KeyImpl.intern("ALIVE2"),KeyImpl.intern("DMG2"),KeyImpl.intern("ALIVE1"),KeyImpl.intern("A_LIST99"),KeyImpl.intern("CAPQUERY"),KeyImpl.intern("CAPTYPE"),KeyImpl.intern("CAPAMOUNT"),KeyImpl.intern("ID2"),KeyImpl.intern("SHIPUPKEEP"),KeyImpl.intern("ALIVE"),KeyImpl.intern("DEAD"),KeyImpl.intern("TEMPPRLOST"),KeyImpl.intern("D_HELP"),KeyImpl.intern("D_TEXT"),KeyImpl.intern("SORTSHIPLISTFLAG"),KeyImpl.intern("s_a_s_name"),KeyImpl.intern("A_POWER_LOST"),KeyImpl.intern("D_POWER_LOST"),KeyImpl.intern("A_POWER_LOSTP"),KeyImpl.intern("D_POWER_LOSTP"),KeyImpl.intern("QUERYWINFLAG"),KeyImpl.intern("WINPLANET"),KeyImpl.intern("TEMPDDIFF"),KeyImpl.intern("PLANETLEFT"),KeyImpl.intern("PLANETPR"),KeyImpl.intern("DREFRESHFLAG"),KeyImpl.intern("PLANETLOSTP"),KeyImpl.intern("DESPLANET"),KeyImpl.intern("CAPTUREINFRAP"),KeyImpl.intern("CAPTUREINFRA"),KeyImpl.intern("TEMPQ"),KeyImpl.intern("CAPTUREPOP"),KeyImpl.intern("TEMPCASH"),KeyImpl.intern("CREDIT"),KeyImpl.intern("ALLOWCOUNTERFLAG"),KeyImpl.intern("DOQUERY2"),KeyImpl.intern("TMPEATARGET"),KeyImpl.intern("endturn"),KeyImpl.intern("extquery"),KeyImpl.intern("extraquery"),KeyImpl.intern("userid"),KeyImpl.intern("extrasql"),KeyImpl.intern("eextrasql"),KeyImpl.intern("PLANETLOST"),KeyImpl.intern("LASTATTACKDATETIME"),KeyImpl.intern("LASTATTACKID"),KeyImpl.intern("LASTATTACKLIST")};
    }
}
