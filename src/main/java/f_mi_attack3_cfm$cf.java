import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.functions.arrays.ArrayLen;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ArrayToList;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.WriteOutput;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.struct.StructInsert;
import lucee.runtime.functions.struct.StructNew;
import lucee.runtime.functions.struct.StructSort;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.Setting;
import lucee.runtime.tag.Transaction;
import lucee.runtime.type.Collection;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

// Compiled CFML page f_mi_attack3.cfm: validates an attack request, prepares the
// session ship lists and runs the battle inside a transaction.
public final class f_mi_attack3_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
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
			if (setting.doEndTag() == 5) {
				throw Abort.newInstance(0);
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
				if (doStartTag != 0) {
					context.initBody(lock, doStartTag);
					try {
						do {
							context.write("\r\n\t\t\t\t");
							context.us().set(keys[15], Evaluate.call(context,
									new Object[]{"application.uwflag"
											.concat(Caster.toString(context.sessionScope().get(keys[11])))}));
							context.write("\r\n\t\t\t\t");
							context.us().set(keys[16], Evaluate.call(context,
									new Object[]{"application.uw"
											.concat(Caster.toString(context.sessionScope().get(keys[11]))).concat("_userid")}));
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
						} while (lock.doAfterBody() == 2);
					} catch (Throwable e) {
						lock.doCatch(e);
					} finally {
						if (doStartTag != 1) {
							context.popBody();
						}
						lock.doFinally();
					}
				}
				if (lock.doEndTag() == 5) {
					throw Abort.newInstance(0);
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
							.concat(Caster.toString(context.urlScope().get(keys[18]))).concat("f=mi_attack>")
							.concat(Caster.toString(Evaluate.call(context,
									new Object[]{"application.langc1613_".concat(Caster.toString(context.us().get(keys[10])))})))
							.concat("</a> ")
							.concat(Caster.toString(Evaluate.call(context,
									new Object[]{"application.langc1614_".concat(Caster.toString(context.us().get(keys[10])))}))));
			context.write("\r\n");
		} else if (Operator.compare(context.urlScope().get(keys[19]), 0.0) <= 0) {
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
						if (doStartTag != 0) {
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
								} while (query.doAfterBody() == 2);
							} catch (Throwable e) {
								query.doCatch(e);
							} finally {
								if (doStartTag != 1) {
									context.popBody();
								}
								query.doFinally();
							}
						}
						if (query.doEndTag() == 5) {
							throw Abort.newInstance(0);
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
									.concat(Caster.toString(context.urlScope().get(keys[18]))).concat("f=mi_fleet>")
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
									.concat(Caster.toString(context.urlScope().get(keys[18]))).concat("f=mi_attack>")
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
				context.write(Caster.toString(context.urlScope().get(keys[18])));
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
					if (doStartTag != 0) {
						context.initBody(query, doStartTag);
						try {
							do {
								context.write("update `user` set shipupdate=shipupdate+1 where id=");
								context.writePSQ(Caster.toString(context.sessionScope().get(keys[20])));
							} while (query.doAfterBody() == 2);
						} catch (Throwable e) {
							query.doCatch(e);
						} finally {
							if (doStartTag != 1) {
								context.popBody();
							}
							query.doFinally();
						}
					}
					if (query.doEndTag() == 5) {
						throw Abort.newInstance(0);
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
						if (doStartTag != 0) {
							context.initBody(query, doStartTag);
							try {
								do {
									context.write("select password2,tasklog,task2 from user_online where id=");
									context.writePSQ(Caster.toString(context.sessionScope().get(keys[20])));
								} while (query.doAfterBody() == 2);
							} catch (Throwable e) {
								query.doCatch(e);
							} finally {
								if (doStartTag != 1) {
									context.popBody();
								}
								query.doFinally();
							}
						}
						if (query.doEndTag() == 5) {
							throw Abort.newInstance(0);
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
								.concat(Caster.toString(context.urlScope().get(keys[18]))).concat("f=mi_attack3&ci=")
								.concat(Caster.toString(context.urlScope().get(keys[19]))).concat("&ci2=")
								.concat(Caster.toString(context.urlScope().get(keys[32]))).concat("&uid=")
								.concat(Caster.toString(context.urlScope().get(keys[33]))).concat(" method=post name=sf> ")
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
									.concat(Caster.toString(context.urlScope().get(keys[18]))).concat("f=mi_attack>")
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
						context.write(Caster.toString(context.urlScope().get(keys[18])));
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
					if (doStartTag != 0) {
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
							} while (transaction.doAfterBody() == 2);
						} catch (Throwable e) {
							transaction.doCatch(e);
						} finally {
							if (doStartTag != 1) {
								context.popBody();
							}
							transaction.doFinally();
						}
					}
					if (transaction.doEndTag() == 5) {
						throw Abort.newInstance(0);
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
}
