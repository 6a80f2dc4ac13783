import lucee.commons.color.ConstantsDouble;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.WriteOutput;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Mid;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.string.UCase;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.type.Collection;
import lucee.runtime.type.util.KeyConstants;

public final class f_mi_attack3_cfm$cf extends PageImpl {
    private Collection.Key[] keys;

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
                if ((Operator.compare((Object) context.us().get(keys[219]), 0.0) <= 0 ? 0 : 1) != 0) {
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
                            FormatBaseN.call(context, Caster.toDoubleValue((Object) context.us().get(keys[158])), 36.0)),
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
                            FormatBaseN.call(context, Caster.toDoubleValue((Object) context.urlScope().get(keys[32])),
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
                    if (((Operator.compare((Object) context.formScope().get(KeyConstants._TYPE), 1.0) != 0 ? 0 : 1) == 0
                            && (Operator.compare((Object) context.formScope().get(KeyConstants._TYPE), 2.0) != 0 ? 0 : 1)
                            == 0 ? 0 : 1) != 0) {
                        if ((Operator.compare((Object) context.us().get(keys[12]), 1.0) != 0 ? 0 : 1) != 0) {
                            context.us()
                                    .set(keys[296],
                                    Caster.toRef(Fix.call(context,
                                    Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                    .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._50),
                                    ConstantsDouble._2)))));
                            if ((Operator.compare((Object) context.us().get(keys[296]), 2000.0) >= 0 ? 0 : 1) != 0) {
                                context.us().set(keys[296], Caster.toDouble(2000.0));
                            }
                            if ((Operator.compare((Object) context.formScope().get(KeyConstants._TYPE), 2.0) != 0 ? 0
                                    : 1) != 0) {
                                context.us()
                                        .set(keys[296],
                                        Operator.multiplyRef(context.us().get(keys[296]), ConstantsDouble._1_2));
                            }
                        } else if ((Operator.compare((Object) context.us().get(keys[101]),
                                (Object) context.us().get(keys[116])) <= 0 ? 0 : 1) != 0) {
                            context.us()
                                    .set(keys[297],
                                    Operator.minusRef(Operator.multiplyRef(Operator.divRef(context.us().get(keys[101]),
                                    context.us().get(keys[116])), ConstantsDouble._100), ConstantsDouble._1));
                            if ((Operator.compare((Object) context.us().get(keys[297]), 200.0) <= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[296],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._50),
                                        ConstantsDouble._1_8)))));
                                if ((Operator.compare((Object) context.us().get(keys[296]), 1600.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[296], Caster.toDouble(1600.0));
                                }
                            } else if ((Operator.compare((Object) context.us().get(keys[297]), 100.0) <= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[296],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._50),
                                        ConstantsDouble._1_7)))));
                                if ((Operator.compare((Object) context.us().get(keys[296]), 1500.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[296], Caster.toDouble(1500.0));
                                }
                            } else if ((Operator.compare((Object) context.us().get(keys[297]), 50.0) <= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[296],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._50),
                                        ConstantsDouble._1_6)))));
                                if ((Operator.compare((Object) context.us().get(keys[296]), 1400.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[296], Caster.toDouble(1400.0));
                                }
                            } else if ((Operator.compare((Object) context.us().get(keys[297]), 30.0) <= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[296],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._50),
                                        ConstantsDouble._1_5)))));
                                if ((Operator.compare((Object) context.us().get(keys[296]), 1200.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[296], Caster.toDouble(1200.0));
                                }
                            } else {
                                context.us()
                                        .set(keys[296],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._50),
                                        ConstantsDouble._1_4)))));
                                if ((Operator.compare((Object) context.us().get(keys[296]), 1000.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[296], Caster.toDouble(1000.0));
                                }
                            }
                            if ((Operator.compare((Object) context.formScope().get(KeyConstants._TYPE), 2.0) != 0 ? 0
                                    : 1) != 0) {
                                context.us()
                                        .set(keys[296],
                                        Operator.multiplyRef(context.us().get(keys[296]), ConstantsDouble._1_2));
                            }
                        } else if ((Operator.compare((Object) context.formScope().get(KeyConstants._TYPE), 2.0) != 0 ? 0
                                : 1) != 0) {
                            context.us()
                                    .set(keys[296],
                                    Caster.toRef(Fix.call(context,
                                    Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                    .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._50),
                                    ConstantsDouble._1_8)))));
                            if ((Operator.compare((Object) context.us().get(keys[296]), 1200.0) >= 0 ? 0 : 1) != 0) {
                                context.us().set(keys[296], Caster.toDouble(1200.0));
                            }
                        } else {
                            context.us()
                                    .set(keys[297],
                                    Operator.minusRef(Operator.multiplyRef(Operator.divRef(context.us().get(keys[116]),
                                    context.us().get(keys[101])), ConstantsDouble._100), ConstantsDouble._100));
                            if ((Operator.compare((Object) context.us().get(keys[297]), 10.0) >= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[296],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._50),
                                        ConstantsDouble._1_4)))));
                                if ((Operator.compare((Object) context.us().get(keys[296]), 1000.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[296], Caster.toDouble(1000.0));
                                }
                            } else if ((Operator.compare((Object) context.us().get(keys[297]), 30.0) >= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[296],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._50),
                                        ConstantsDouble._1_2)))));
                                if ((Operator.compare((Object) context.us().get(keys[296]), 800.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[296], Caster.toDouble(800.0));
                                }
                            } else if ((Operator.compare((Object) context.us().get(keys[297]), 200.0) >= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[296],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._50)))));
                                if ((Operator.compare((Object) context.us().get(keys[296]), 750.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[296], Caster.toDouble(750.0));
                                }
                            } else {
                                context.us()
                                        .set(keys[296],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._50),
                                        ConstantsDouble._0_5)))));
                                if ((Operator.compare((Object) context.us().get(keys[296]), 500.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[296], Caster.toDouble(500.0));
                                }
                            }
                        }
                        context.us()
                                .set(keys[296],
                                Caster.toRef(Fix.call(context,
                                Caster.toDoubleValue((Object) context.us().get(keys[296])))));
                        if ((Operator.compare((Object) context.us().get(keys[296]), (Object) context.us().get(keys[66]))
                                <= 0 ? 0 : 1) != 0) {
                            context.us().set(keys[296], context.us().get(keys[66]));
                        }
                        if ((Operator.compare((Object) context.us().get(keys[104]), 7.0) != 0 ? 0 : 1) != 0) {
                            context.us()
                                    .set(keys[296],
                                    Operator.multiplyRef(context.us().get(keys[296]), ConstantsDouble._0_5));
                        }
                        if ((Operator.compare((Object) context.us().get(keys[66]), 0.0) > 0 ? 0 : 1) != 0) {
                            context.us().set(keys[296], ConstantsDouble._1);
                        } else if ((Operator.compare((Object) context.us().get(keys[296]),
                                (Object) context.us().get(keys[66])) <= 0 ? 0 : 1) != 0) {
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
                        if ((Operator.compare((Object) context.us().get(keys[298]), 500.0) >= 0 ? 0 : 1) != 0) {
                            context.us().set(keys[219], ConstantsDouble._3);
                            context.us()
                                    .set(keys[225],
                                    Caster.toString(context.us().get(keys[225]))
                                    .concat(" delete from `col"
                                    .concat(Right.call(context, Caster.toString(context.us().get(keys[82])), 1.0))
                                    .concat(Caster.toString(context.sessionScope().get(keys[11]))).concat("` where id=")
                                    .concat(Caster.toString(Caster.toDoubleValue((Object) context.urlScope().get(keys[32]))))
                                    .concat("; delete from `ship_user")
                                    .concat(Right.call(context, Caster.toString(context.us().get(keys[82])), 1.0))
                                    .concat(Caster.toString(context.sessionScope().get(keys[11])))
                                    .concat("` where col=").concat(Caster.toString(Caster.toDoubleValue((Object) context.urlScope().get(keys[32]))))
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
                                    .concat(Caster.toString(Caster.toDoubleValue((Object) context.urlScope().get(keys[32]))))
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
                    } else if ((Operator.compare((Object) context.formScope().get(KeyConstants._TYPE), 6.0) != 0 ? 0 : 1)
                            != 0) {
                        // form type 6
                        if ((Operator.compare((Object) context.us().get(keys[12]), 1.0) != 0 ? 0 : 1) != 0) {
                            context.us()
                                    .set(keys[302],
                                    Caster.toRef(Fix.call(context,
                                    Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                    .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._40),
                                    ConstantsDouble._2)))));
                            if ((Operator.compare((Object) context.us().get(keys[302]), 2500.0) >= 0 ? 0 : 1) != 0) {
                                context.us().set(keys[302], Caster.toDouble(2500.0));
                            }
                            if ((Operator.compare((Object) context.formScope().get(KeyConstants._TYPE), 2.0) != 0 ? 0
                                    : 1) != 0) {
                                context.us()
                                        .set(keys[302],
                                        Operator.multiplyRef(context.us().get(keys[302]), ConstantsDouble._1_2));
                            }
                        } else if ((Operator.compare((Object) context.us().get(keys[101]),
                                (Object) context.us().get(keys[116])) <= 0 ? 0 : 1) != 0) {
                            context.us()
                                    .set(keys[297],
                                    Operator.minusRef(Operator.multiplyRef(Operator.divRef(context.us().get(keys[101]),
                                    context.us().get(keys[116])), ConstantsDouble._100), ConstantsDouble._1));
                            if ((Operator.compare((Object) context.us().get(keys[297]), 200.0) <= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[302],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._40),
                                        ConstantsDouble._1_8)))));
                                if ((Operator.compare((Object) context.us().get(keys[302]), 2100.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[302], Caster.toDouble(2100.0));
                                }
                            } else if ((Operator.compare((Object) context.us().get(keys[297]), 100.0) <= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[302],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._40),
                                        ConstantsDouble._1_7)))));
                                if ((Operator.compare((Object) context.us().get(keys[302]), 2000.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[302], Caster.toDouble(2000.0));
                                }
                            } else if ((Operator.compare((Object) context.us().get(keys[297]), 50.0) <= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[302],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._40),
                                        ConstantsDouble._1_6)))));
                                if ((Operator.compare((Object) context.us().get(keys[302]), 1900.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[302], Caster.toDouble(1900.0));
                                }
                            } else if ((Operator.compare((Object) context.us().get(keys[297]), 30.0) <= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[302],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._40),
                                        ConstantsDouble._1_5)))));
                                if ((Operator.compare((Object) context.us().get(keys[302]), 1700.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[302], Caster.toDouble(1700.0));
                                }
                            } else {
                                context.us()
                                        .set(keys[302],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._40),
                                        ConstantsDouble._1_4)))));
                                if ((Operator.compare((Object) context.us().get(keys[302]), 1500.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[302], Caster.toDouble(1500.0));
                                }
                            }
                            if ((Operator.compare((Object) context.formScope().get(KeyConstants._TYPE), 2.0) != 0 ? 0
                                    : 1) != 0) {
                                context.us()
                                        .set(keys[302],
                                        Operator.multiplyRef(context.us().get(keys[302]), ConstantsDouble._1_2));
                            }
                            context.us()
                                    .set(keys[302],
                                    Caster.toRef(Fix.call(context,
                                    Caster.toDoubleValue((Object) context.us().get(keys[302])))));
                        } else if ((Operator.compare((Object) context.formScope().get(KeyConstants._TYPE), 2.0) != 0 ? 0
                                : 1) != 0) {
                            context.us()
                                    .set(keys[302],
                                    Caster.toRef(Fix.call(context,
                                    Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                    .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._40),
                                    ConstantsDouble._1_8)))));
                            if ((Operator.compare((Object) context.us().get(keys[302]), 1700.0) >= 0 ? 0 : 1) != 0) {
                                context.us().set(keys[302], Caster.toDouble(1700.0));
                            }
                        } else {
                            context.us()
                                    .set(keys[297],
                                    Operator.minusRef(Operator.multiplyRef(Operator.divRef(context.us().get(keys[116]),
                                    context.us().get(keys[101])), ConstantsDouble._100), ConstantsDouble._100));
                            if ((Operator.compare((Object) context.us().get(keys[297]), 10.0) >= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[302],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._40),
                                        ConstantsDouble._1_4)))));
                                if ((Operator.compare((Object) context.us().get(keys[302]), 1000.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[302], Caster.toDouble(1000.0));
                                }
                            } else if ((Operator.compare((Object) context.us().get(keys[297]), 30.0) >= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[302],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._40),
                                        ConstantsDouble._1_2)))));
                                if ((Operator.compare((Object) context.us().get(keys[302]), 1300.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[302], Caster.toDouble(1300.0));
                                }
                            } else if ((Operator.compare((Object) context.us().get(keys[297]), 200.0) >= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[302],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._40)))));
                                if ((Operator.compare((Object) context.us().get(keys[302]), 1250.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[302], Caster.toDouble(1250.0));
                                }
                            } else {
                                context.us()
                                        .set(keys[302],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.multiplyRef(context.us()
                                        .get(keys[66]), context.us().get(keys[219])), ConstantsDouble._40),
                                        ConstantsDouble._0_5)))));
                                if ((Operator.compare((Object) context.us().get(keys[302]), 1000.0) >= 0 ? 0 : 1) != 0) {
                                    context.us().set(keys[302], Caster.toDouble(1000.0));
                                }
                            }
                            context.us()
                                    .set(keys[302],
                                    Caster.toRef(Fix.call(context,
                                    Caster.toDoubleValue((Object) context.us().get(keys[302])))));
                        }
                        if ((Operator.compare((Object) context.us().get(keys[302]), (Object) context.us().get(keys[66]))
                                <= 0 ? 0 : 1) != 0) {
                            context.us().set(keys[302], context.us().get(keys[66]));
                        }
                        context.us()
                                .set(keys[298],
                                Operator.minusRef(context.us().get(keys[66]), context.us().get(keys[302])));
                        if ((Operator.compare((Object) context.us().get(keys[302]), (Object) context.us().get(keys[66]))
                                <= 0 ? 0 : 1) != 0) {
                            context.us().set(keys[302], context.us().get(keys[66]));
                        }
                        context.us()
                                .set(keys[298],
                                Operator.minusRef(context.us().get(keys[66]), context.us().get(keys[302])));
                        context.us().set(keys[168], context.us().get(keys[302]));
                        if ((Operator.compare((Object) context.us().get(keys[298]), 1000.0) >= 0 ? 0 : 1) != 0) {
                            context.us()
                                    .set(keys[225],
                                    Caster.toString(context.us().get(keys[225]))
                                    .concat(" delete from col"
                                    .concat(Right.call(context, Caster.toString(context.us().get(keys[82])), 1.0))
                                    .concat(Caster.toString(context.sessionScope().get(keys[11]))).concat(" where id=")
                                    .concat(Caster.toString(Caster.toDoubleValue((Object) context.urlScope().get(keys[32]))))
                                    .concat("; delete from `ship_user")
                                    .concat(Right.call(context, Caster.toString(context.us().get(keys[82])), 1.0))
                                    .concat(Caster.toString(context.sessionScope().get(keys[11])))
                                    .concat("` where col=").concat(Caster.toString(Caster.toDoubleValue((Object) context.urlScope().get(keys[32]))))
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
                                    .concat(Caster.toString(Caster.toDoubleValue((Object) context.urlScope().get(keys[32])))).concat(";")));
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
                    } else if ((Operator.compare((Object) context.formScope().get(KeyConstants._TYPE), 3.0) != 0 ? 0 : 1)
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
                    } else if ((Operator.compare((Object) context.formScope().get(KeyConstants._TYPE), 4.0) != 0 ? 0 : 1)
                            != 0) {
                        // form type 4
                        context.us().set(keys[303], Operator.divRef(context.us().get(keys[219]), ConstantsDouble._10));
                        context.us().set(keys[304], ConstantsDouble._0);
                        if ((((((Operator.compare((Object) context.us().get(keys[72]), 0.0) <= 0 ? 0 : 1) == 0
                                && (Operator.compare((Object) context.us().get(keys[74]), 0.0) <= 0 ? 0 : 1) == 0 ? 0
                                : 1) == 0
                                && (Operator.compare((Object) context.us().get(keys[78]), 0.0) <= 0 ? 0 : 1) == 0 ? 0
                                : 1) == 0
                                && (Operator.compare((Object) context.us().get(keys[76]), 0.0) <= 0 ? 0 : 1) == 0 ? 0
                                : 1) == 0
                                && (Operator.compare((Object) context.us().get(keys[80]), 0.0) <= 0 ? 0 : 1) == 0 ? 0
                                : 1) != 0) {
                            context.us().set(keys[305], "");
                            if ((Operator.compare((Object) context.us().get(keys[70]), 0.0) <= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[306],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(context.us().get(keys[70]),
                                        context.us().get(keys[303]))))));
                                if ((Operator.compare((Object) context.us().get(keys[306]), 0.0) <= 0 ? 0 : 1) != 0) {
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
                            if ((Operator.compare((Object) context.us().get(keys[72]), 0.0) <= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[205],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(context.us().get(keys[72]),
                                        context.us().get(keys[303]))))));
                                if ((Operator.compare((Object) context.us().get(keys[205]), 0.0) <= 0 ? 0 : 1) != 0) {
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
                            if ((Operator.compare((Object) context.us().get(keys[74]), 0.0) <= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[205],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(context.us().get(keys[74]),
                                        context.us().get(keys[303]))))));
                                if ((Operator.compare((Object) context.us().get(keys[205]), 0.0) <= 0 ? 0 : 1) != 0) {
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
                            if ((Operator.compare((Object) context.us().get(keys[78]), 0.0) <= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[205],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(context.us().get(keys[78]),
                                        context.us().get(keys[303]))))));
                                if ((Operator.compare((Object) context.us().get(keys[205]), 0.0) <= 0 ? 0 : 1) != 0) {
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
                            if ((Operator.compare((Object) context.us().get(keys[76]), 0.0) <= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[205],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(context.us().get(keys[76]),
                                        context.us().get(keys[303]))))));
                                if ((Operator.compare((Object) context.us().get(keys[205]), 0.0) <= 0 ? 0 : 1) != 0) {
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
                            if ((Operator.compare((Object) context.us().get(keys[80]), 0.0) <= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(keys[205],
                                        Caster.toRef(Fix.call(context,
                                        Caster.toDoubleValue(Operator.multiplyRef(context.us().get(keys[80]),
                                        context.us().get(keys[303]))))));
                                if ((Operator.compare((Object) context.us().get(keys[205]), 0.0) <= 0 ? 0 : 1) != 0) {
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
                            if ((Operator.compare((Object) context.us().get(keys[305]), "") == 0 ? 0 : 1) != 0) {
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
                                        .concat(Caster.toString(Caster.toDoubleValue((Object) context.urlScope().get(keys[32])))).concat(";")));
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
                            FormatBaseN.call(context, Caster.toDoubleValue((Object) context.us().get(keys[158])), 36.0)),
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
                            FormatBaseN.call(context, Caster.toDoubleValue((Object) context.urlScope().get(keys[32])),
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
                if ((Operator.compare((Object) context.us().get(keys[159]), 0.0) != 0 ? 0 : 1) != 0) {
                    if ((Operator.compare((Object) context.us().get(keys[113]), 0.0) <= 0 ? 0 : 1) != 0) {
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
                if ((Operator.compare((Object) context.us().get(keys[211]), 0.0) <= 0 ? 0 : 1) != 0) {
                    WriteOutput.call(context,
                            "<br><table class=tranbox cellspacing=0 cellpadding=10><tr class=tranbox2><td class=fs nowrap><font class=cy>"
                            .concat(Caster.toString(Evaluate.call(context,
                            new Object[]{"application.langc1651_".concat(Caster.toString(context.us().get(keys[10])))})))
                            .concat("</font><br><img src=").concat(Caster.toString(context.us().get(keys[29])))
                            .concat("sp_.gif height=5><br>").concat(Caster.toString(context.us().get(keys[223])))
                            .concat("</td></tr></table><br><br>"));
                } else if ((Operator.compare((Object) context.us().get(keys[212]), 0.0) != 0 ? 0 : 1) != 0) {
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
                if ((Operator.compare((Object) Evaluate.call(context,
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
}
