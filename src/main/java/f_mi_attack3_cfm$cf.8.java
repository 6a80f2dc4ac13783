import lucee.commons.color.ConstantsDouble;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListLen;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.WriteOutput;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.UCase;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.type.Collection;
import lucee.runtime.type.util.KeyConstants;

public final class f_mi_attack3_cfm$cf extends PageImpl {
  private Collection.Key[] keys;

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
}
