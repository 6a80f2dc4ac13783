import lucee.commons.color.ConstantsDouble;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.functions.arrays.ArrayLen;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListAppend;
import lucee.runtime.functions.list.ListToArray;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;

public final class f_mi_attack3_cfm$cf extends PageImpl {
	
	private Collection.Key[] keys;
	
	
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
          if((Caster.toBooleanValue(IsDefined.call(pc,0D,keys[186])))) {
            pc.us().set(keys[172],Operator.plusRef(pc.us().get(keys[172]),Evaluate.call(pc,new Object[]{"TasS1"})));
          }
          if((Caster.toBooleanValue(IsDefined.call(pc,0D,keys[187])))) {
            pc.us().set(keys[174],Operator.plusRef(pc.us().get(keys[174]),Operator.multiplyRef(ConstantsDouble._2,Evaluate.call(pc,new Object[]{"TasS2"}))));
            pc.us().set(keys[172],Operator.minusRef(pc.us().get(keys[172]),Evaluate.call(pc,new Object[]{"TasS2"})));
          }
          if((Caster.toBooleanValue(IsDefined.call(pc,0D,keys[188])))) {
            pc.us().set(keys[174],Operator.minusRef(pc.us().get(keys[174]),Evaluate.call(pc,new Object[]{"TasS3"})));
            pc.us().set(keys[172],Operator.plusRef(pc.us().get(keys[172]),Operator.multiplyRef(ConstantsDouble._2,Evaluate.call(pc,new Object[]{"TasS3"}))));
          }
          if((Caster.toBooleanValue(IsDefined.call(pc,0D,keys[189])))) {
            pc.us().set(keys[173],Operator.plusRef(pc.us().get(keys[173]),Evaluate.call(pc,new Object[]{"TasS4"})));
            pc.us().set(keys[171],Operator.minusRef(pc.us().get(keys[171]),Operator.multiplyRef(ConstantsDouble._2,Evaluate.call(pc,new Object[]{"TasS4"}))));
          }
          if((Caster.toBooleanValue(IsDefined.call(pc,0D,keys[190])))) {
            pc.us().set(keys[173],Operator.minusRef(pc.us().get(keys[173]),Operator.multiplyRef(ConstantsDouble._2,Evaluate.call(pc,new Object[]{"TasS5"}))));
            pc.us().set(keys[171],Operator.plusRef(pc.us().get(keys[171]),Evaluate.call(pc,new Object[]{"TasS5"})));
          }
          if((Caster.toBooleanValue(IsDefined.call(pc,0D,keys[191])))) {
            pc.us().set(keys[174],Operator.plusRef(pc.us().get(keys[174]),Operator.multiplyRef(ConstantsDouble._3,Evaluate.call(pc,new Object[]{"TasS6"}))));
            pc.us().set(keys[172],Operator.minusRef(pc.us().get(keys[172]),Operator.multiplyRef(ConstantsDouble._2_5,Evaluate.call(pc,new Object[]{"TasS6"}))));
          }
          if((Caster.toBooleanValue(IsDefined.call(pc,0D,keys[192])))) {
            pc.us().set(keys[174],Operator.minusRef(pc.us().get(keys[174]),Operator.multiplyRef(ConstantsDouble._2_5,Evaluate.call(pc,new Object[]{"TasS7"}))));
            pc.us().set(keys[172],Operator.plusRef(pc.us().get(keys[172]),Operator.multiplyRef(ConstantsDouble._3,Evaluate.call(pc,new Object[]{"TasS7"}))));
          }
          if((Caster.toBooleanValue(IsDefined.call(pc,0D,keys[193])))) {
            pc.us().set(keys[171],Operator.minusRef(pc.us().get(keys[171]),Evaluate.call(pc,new Object[]{"TasS8"})));
          }
          if((Caster.toBooleanValue(IsDefined.call(pc,0D,keys[194])))) {
            pc.us().set(keys[173],Operator.minusRef(pc.us().get(keys[173]),Evaluate.call(pc,new Object[]{"TasS9"})));
          }
          if((Caster.toBooleanValue(IsDefined.call(pc,0D,keys[195])))) {
            pc.us().set(keys[174],Operator.plusRef(pc.us().get(keys[174]),Evaluate.call(pc,new Object[]{"TasS14"})));
          }
          if((Caster.toBooleanValue(IsDefined.call(pc,0D,keys[196])))) {
            pc.us().set(keys[174],Operator.minusRef(pc.us().get(keys[174]),ConstantsDouble._5));
          }
          if((Caster.toBooleanValue(IsDefined.call(pc,0D,keys[197])))) {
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
}
