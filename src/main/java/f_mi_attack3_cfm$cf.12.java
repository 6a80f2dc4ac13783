import lucee.commons.color.ConstantsDouble;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.UCase;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.type.Collection;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.VariableUtilImpl;

public final class f_mi_attack3_cfm$cf extends PageImpl {

	private Collection.Key[] keys;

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
}
