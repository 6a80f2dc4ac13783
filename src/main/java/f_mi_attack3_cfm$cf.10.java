import lucee.commons.color.ConstantsDouble;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;

public final class f_mi_attack3_cfm$cf extends PageImpl {

 private Collection.Key[] keys;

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
    if(IsDefined.call(pc,0D, (lucee.runtime.type.Collection.Key)keys[290])){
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
}
