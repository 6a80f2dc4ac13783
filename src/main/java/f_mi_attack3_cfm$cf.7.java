import lucee.commons.color.ConstantsDouble;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.exp.Abort;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListAppend;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;

/**
 * This class extends lucee.runtime.PageImpl and is the java-translated version of the original CFML code
 */
public final class f_mi_attack3_cfm$cf extends PageImpl {
	/**
	 * Lookups use fixed positions such as 183, 239 and 242, so entries must stay at those
	 * positions.
	 */
	private Collection.Key[] keys;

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
	        Operator.compare((Object)context.formScope().get(KeyConstants._TYPE),5.0)==0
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
	    int num=context.getId();
	    // Saved so the finally block can restore the cursor.
	    int currentRow = query.getCurrentrow(num);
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
	        int row=(int)((nStartRow)-1);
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
	            while(it.isValid(row+1) && query.go(it.current(),num)){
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
	                        Operator.compare((Object)context.us().get(keys[104]),4.0)==0
	                    ) {
	                        // evaluate if
	                        if(
	                            Operator.compare((Object)context.us().get(keys[20]),(Object)context.us().get(keys[82]))==0
	                        ) {
	                            // evaluate assign
	                            context.us().set(keys[231],Evaluate.call(context,new Object[]{"application.s_getvalue_ship_"+Caster.toString(context.us().get(KeyConstants._TYPE))+"_race"}));

	                            // evaluate if
	                            if(
	                                Operator.compare((Object)context.us().get(keys[231]),1.0)>=0 &&
	                                Operator.compare((Object)context.us().get(keys[231]),3.0)<=0 ||
	                                Operator.compare((Object)context.us().get(keys[231]),6.0)>=0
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
	                        Operator.compare((Object)context.us().get(keys[230]),1.0)<0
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
	                        Operator.compare((Object)Evaluate.call(context,new Object[]{"application.s_getvalue_ship_"+Caster.toString(context.us().get(KeyConstants._TYPE))+"_class"}),0.0)>0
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
	                        Operator.compare((Object)context.us().get(keys[20]),(Object)context.us().get(keys[82]))!=0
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
	                                Operator.compare((Object)context.us().get(keys[235]),0.0)>0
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
	                        Operator.compare((Object)context.us().get(keys[242]),1.0)==0
	                    ) {
	                        // evaluate assign
	                        context.us().set(keys[38],Operator.plusRef(context.us().get(keys[38]),ConstantsDouble._1));

	                        // evaluate if
	                        if(
	                            Operator.compare((Object)context.us().get(keys[38]),10.0)<=0
	                        ) {
	                            // evaluate assign
	                            context.us().set(keys[243],ListAppend.call(context,Caster.toString(context.us().get(keys[243])),Caster.toString(context.us().get(keys[183])),","));

	                            // evaluate assign
	                            context.us().set(keys[36],Operator.plusRef(context.us().get(keys[36]),context.us().get(keys[25])));

	                            // evaluate if
	                            if(
	                                Operator.compare((Object)context.us().get(keys[20]),(Object)context.us().get(keys[82]))==0
	                            ) {
	                                // evaluate assign
	                                context.us().set(keys[169],Caster.toString(context.us().get(keys[169]))+",d"+Caster.toString(context.us().get(keys[38]))+"type,d"+Caster.toString(context.us().get(keys[38]))+"r");

	                                // evaluate assign
	                                context.us().set(keys[170],Caster.toString(context.us().get(keys[170]))+","+Caster.toString(context.us().get(KeyConstants._TYPE))+",0");
	                            }
	                            else {
	                                // evaluate if
	                                if(
	                                    Operator.compare((Object)context.us().get(keys[244]),4.0)<=0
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
	                            Operator.compare((Object)context.us().get(keys[101]),Fix.call(context,Caster.toDoubleValue(Operator.multiplyRef(Evaluate.call(context,new Object[]{"application.server"+Caster.toString(context.sessionScope().get(keys[11]))+"_maxpr"}),Caster.toDouble(1.1E06)))))<0 &&
	                            !(
	                            Operator.compare((Object)context.us().get(keys[104]),6.0)>0
	                            ) ||
	                            Operator.compare((Object)context.us().get(keys[104]),6.0)>0
	                            ) &&
	                            Operator.compare((Object)context.us().get(keys[20]),(Object)context.us().get(keys[82]))==0
	                        ) {
	                            // evaluate assign
	                            context.us().set(keys[233],Operator.divRef(Evaluate.call(context,new Object[]{"application.s_getvalue_ship_"+Caster.toString(context.us().get(KeyConstants._TYPE))+"_capture"}),ConstantsDouble._100));

	                            // evaluate if
	                            if(
	                                Operator.compare((Object)context.us().get(keys[233]),1.0)>0 &&
	                                Operator.compare((Object)context.sessionScope().get(keys[13]),(Object)context.us().get(keys[104]))==0 &&
	                                !(
	                                Operator.compare((Object)context.us().get(keys[104]),6.0)>0
	                                )
	                            ) {
	                                // evaluate assign
	                                context.us().set(keys[233],ConstantsDouble._1);
	                            }

	                            // evaluate double assign
	                            context.setVariable("d_capture_"+Caster.toString(context.us().get(keys[183])),ConstantsDouble._0);

	                            // evaluate if
	                            if(
	                                Operator.compare((Object)Evaluate.call(context,new Object[]{"application.s_getvalue_ship_"+Caster.toString(context.us().get(KeyConstants._TYPE))+"_capture"}),0.0)>0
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
	            query.go(currentRow,num);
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
	                if(call_cfquery0_rtn!=0) {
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
	                        } while(call_cfquery0.doAfterBody()==2);
	                    }
	                    catch(Throwable t) {
	                        // Errors from the body go to the tag, which decides whether to
	                        // rethrow.
	                        call_cfquery0.doCatch(t);
	                    }
	                    finally {
	                        // A start result of 1 (EVAL_BODY_INCLUDE) writes straight to the
	                        // output and pushes no buffer, so there is nothing to pop.
	                        if(call_cfquery0_rtn!=1)
	                            context.popBody();
	                        // Runs whether or not the body threw.
	                        call_cfquery0.doFinally();
	                    }
	                }
	                // An end result of 5 (SKIP_PAGE) stops the rest of the request.
	                if(call_cfquery0.doEndTag()==5)
	                    throw Abort.newInstance(0);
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
	        int num2=context.getId();
	        // Saved for the restore in the finally block.
	        int currentRow2 = query2.getCurrentrow(num2);
	        // No rows means no nic_ variables are set.
	        if(
	            query2.getRecordcount()>0
	        ){
	            // Rows are counted from 1.
	            int nStartRow=1;
	            NumberIterator it=NumberIterator.load(nStartRow,query2.getRecordcount());
	            // Starts at 0 so row 1 is checked first.
	            int row=(int)((nStartRow)-1);
	            // Makes ID and the nic column resolve against the current row of "re".
	            context.us().addQuery(query2);
	            try {
	                // For each returned row, stores keys[245] under nic_ followed by that row's
	                // ID. Ids from the list with no matching row get no variable.
	                while(it.isValid(row+1) && query2.go(it.current(),num2)){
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
	                query2.go(currentRow2,num2);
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

}
