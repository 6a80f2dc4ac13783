import lucee.commons.color.ConstantsDouble;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.displayFormatting.FormatBaseN;

import lucee.runtime.functions.list.ListDeleteAt;
import lucee.runtime.functions.list.ListGetAt;
import lucee.runtime.functions.list.ListLen;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.UCase;
import lucee.runtime.functions.struct.StructDelete;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.type.Collection;
import lucee.runtime.type.util.KeyConstants;

/**
 * Clears stored session attack values when present, then sets up the attack
 * scope values, staff skill levels and staff bonuses for the page.
 */
public final class f_mi_attack3_cfm$cf extends PageImpl {
	private Collection.Key[] keys;

	private final void call_000005(PageContext context) throws Throwable {
		context.write("\r\n\r\n\t\t");
		if (true) {
			if (Operator.compare(context.sessionScope().get(keys[85]), 0.0) > 0) {
				context.formScope().set(KeyConstants._TYPE, ConstantsDouble._2);
			}
			if (IsDefined.call(context, 7.0, keys[86])) {
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_shipupdate");
			}
			if (IsDefined.call(context, 7.0, keys[87])) {
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_lastcheck");
			}
			if (IsDefined.call(context, 7.0, keys[88])) {
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_lastcookie");
			}
			if (IsDefined.call(context, 7.0, keys[89])) {
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_lastcookie2");
			}
			if (IsDefined.call(context, 7.0, keys[90])) {
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_lastip");
			}
			if (IsDefined.call(context, 7.0, keys[91])) {
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_colonycount");
			}
			if (IsDefined.call(context, 7.0, keys[92])) {
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_planetlost");
			}
			if (IsDefined.call(context, 7.0, keys[93])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_PLANETCOUNT"), "NO") == 0) {
					context.us().set(keys[94], context.sessionScope().get(keys[95]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_planetcount");
			}
			if (IsDefined.call(context, 7.0, keys[96])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_ID"), "NO") == 0) {
					context.us().set(keys[82], context.sessionScope().get(keys[35]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_id");
			}
			if (IsDefined.call(context, 7.0, keys[97])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_NIC"), "NO") == 0) {
					context.us().set(keys[98], context.sessionScope().get(keys[99]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_nic");
			}
			if (IsDefined.call(context, 7.0, keys[100])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_POWER"), "NO") == 0) {
					context.us().set(keys[101], context.sessionScope().get(keys[102]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_power");
			}
			if (IsDefined.call(context, 7.0, keys[103])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_RACE"), "NO") == 0) {
					context.us().set(keys[104], context.sessionScope().get(keys[105]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_race");
			}
			if (IsDefined.call(context, 7.0, keys[106])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_FEDID"), "NO") == 0) {
					context.us().set(keys[107], context.sessionScope().get(keys[108]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_fedid");
			}
			if (IsDefined.call(context, 7.0, keys[109])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_ANNEX"), "NO") == 0) {
					context.us().set(keys[110], context.sessionScope().get(keys[111]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_annex");
			}
			if (IsDefined.call(context, 7.0, keys[112])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_COUNTERFLAG"), "NO") == 0) {
					context.us().set(keys[113], context.sessionScope().get(keys[85]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_CounterFlag");
			}
			if (IsDefined.call(context, 7.0, keys[114])) {
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_tick");
			}
			if (IsDefined.call(context, 7.0, keys[115])) {
				if (Operator.compare(ParameterExists.call(context, "S_D_POWER"), "NO") == 0) {
					context.us().set(keys[116], context.sessionScope().get(keys[36]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "d_power");
			}
			if (IsDefined.call(context, 7.0, keys[117])) {
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "d_shippower");
			}
			if (IsDefined.call(context, 7.0, keys[118])) {
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_ci");
			}
			if (IsDefined.call(context, 7.0, keys[119])) {
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_userid");
			}
			if (IsDefined.call(context, 7.0, keys[120])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_PLANET"), "NO") == 0) {
					context.us().set(keys[66], context.sessionScope().get(keys[121]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_planet");
			}
			if (IsDefined.call(context, 7.0, keys[122])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_TYPE"), "NO") == 0) {
					context.us().set(keys[65], context.sessionScope().get(keys[123]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_type");
			}
			if (IsDefined.call(context, 7.0, keys[124])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_DEF"), "NO") == 0) {
					context.us().set(keys[68], context.sessionScope().get(keys[125]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_def");
			}
			if (IsDefined.call(context, 7.0, keys[126])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_POP"), "NO") == 0) {
					context.us().set(keys[70], context.sessionScope().get(keys[127]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_pop");
			}
			if (IsDefined.call(context, 7.0, keys[128])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_HOUSING"), "NO") == 0) {
					context.us().set(keys[72], context.sessionScope().get(keys[129]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_housing");
			}
			if (IsDefined.call(context, 7.0, keys[130])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_COMMERCIAL"), "NO") == 0) {
					context.us().set(keys[74], context.sessionScope().get(keys[131]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_commercial");
			}
			if (IsDefined.call(context, 7.0, keys[132])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_AGRICULTURE"), "NO") == 0) {
					context.us().set(keys[76], context.sessionScope().get(keys[133]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_agriculture");
			}
			if (IsDefined.call(context, 7.0, keys[134])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_INDUSTRY"), "NO") == 0) {
					context.us().set(keys[78], context.sessionScope().get(keys[135]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_industry");
			}
			if (IsDefined.call(context, 7.0, keys[136])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_MINING"), "NO") == 0) {
					context.us().set(keys[80], context.sessionScope().get(keys[137]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_mining");
			}
			// science
			if (IsDefined.call(context, 7.0, keys[138])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_S_NAME"), "NO") == 0) {
					context.us().set(keys[46], context.sessionScope().get(keys[139]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_s_name");
			}
			if (IsDefined.call(context, 7.0, keys[140])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_S_LVL"), "NO") == 0) {
					context.us().set(keys[47], context.sessionScope().get(keys[141]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_s_lvl");
			}
			if (IsDefined.call(context, 7.0, keys[142])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_S_SKILL1"), "NO") == 0) {
					context.us().set(keys[49], context.sessionScope().get(keys[143]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_s_skill1");
			}
			if (IsDefined.call(context, 7.0, keys[144])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_S_SKILL2"), "NO") == 0) {
					context.us().set(keys[53], context.sessionScope().get(keys[145]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_s_skill2");
			}
			if (IsDefined.call(context, 7.0, keys[146])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_S_SKILL3"), "NO") == 0) {
					context.us().set(keys[57], context.sessionScope().get(keys[147]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_s_skill3");
			}
			if (IsDefined.call(context, 7.0, keys[148])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_S_SKILL4"), "NO") == 0) {
					context.us().set(keys[61], context.sessionScope().get(keys[149]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_s_skill4");
			}
			if (IsDefined.call(context, 7.0, keys[150])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_S_SKILL1LVL"), "NO") == 0) {
					context.us().set(keys[51], context.sessionScope().get(keys[151]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_s_skill1lvl");
			}
			if (IsDefined.call(context, 7.0, keys[152])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_S_SKILL2LVL"), "NO") == 0) {
					context.us().set(keys[55], context.sessionScope().get(keys[153]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_s_skill2lvl");
			}
			if (IsDefined.call(context, 7.0, keys[154])) {
				if (Operator.compare(ParameterExists.call(context, "S_A_S_SKILL3LVL"), "NO") == 0) {
					context.us().set(keys[59], context.sessionScope().get(keys[155]));
				}
				StructDelete.call(context, Caster.toStruct(context.sessionScope()), "a_s_skill3lvl");
			}
			if (IsDefined.call(context, 7.0, keys[156])) {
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
}
