import lucee.commons.color.ConstantsDouble;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListAppend;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.JSStringFormat;
import lucee.runtime.functions.struct.StructClear;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Module;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.util.KeyConstants;

// Generated page class: renders the attack result panel, queues the user_online task
// update and keeps the session bookkeeping after an attack.
public final class f_mi_attack3_cfm$cf extends PageImpl {

	private Collection.Key[] keys;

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
			StructClear.call(pc, Caster.toStruct(pc.sessionScope()));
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
			if (ParameterExists.call(pc, "DREFRESHFLAG") || Operator.compare((Object) pc.us().get(keys[216]), 1.0) == 0) {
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
			if (Operator.compare((Object) pc.us().get(keys[215]), 1.0) == 0) {
				pc.write("\r\n\t\t\t");
				if (Operator.compare((Object) pc.us().get(keys[159]), 0.0) == 0) {
					pc.write("\r\n\t\t\t\t");
					Module moduletag = (Module) ((PageContextImpl) (Object) pc).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/f_mi_attack3.cfm:2175");
					try {
						moduletag.hasBody(false);
						moduletag.setDynamicAttribute(null, KeyConstants._template, "s_endturn.cfm");
						moduletag.setDynamicAttribute(null, keys[312], "5");
						moduletag.setDynamicAttribute(null, keys[313], ",LastAttackDateTime" + "=" + Caster.toString(Now.call(pc)) + ",LastAttackID" + "=" + Caster.toString(pc.us().get(keys[82])) + ",planetlost" + "=" + "0" + ",power" + "=" + Caster.toString(pc.sessionScope().get(keys[25])) + Caster.toString(Evaluate.call(pc, new Object[] { "Query" + Caster.toString(pc.sessionScope().get(keys[20])) })));
						moduletag.setDynamicAttribute(null, keys[314], Caster.toString(pc.us().get(keys[224])) + Caster.toString(pc.us().get(keys[225])));
						moduletag.doStartTag();
						if (moduletag.doEndTag() == 5) {
							throw Abort.newInstance(0);
						}
					} finally {
						((PageContextImpl) (Object) pc).reuse(moduletag);
					}
					pc.write("\r\n\t\t\t");
				}
				else {
					pc.write("\r\n\t\t\t\t");
					Module moduletag = (Module) ((PageContextImpl) (Object) pc).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/f_mi_attack3.cfm:2177");
					try {
						moduletag.hasBody(false);
						moduletag.setDynamicAttribute(null, KeyConstants._template, "s_endturn.cfm");
						moduletag.setDynamicAttribute(null, keys[312], "5");
						moduletag.setDynamicAttribute(null, keys[313], ",LastAttackDateTime" + "=" + Caster.toString(Now.call(pc)) + ",LastAttackID" + "=" + Caster.toString(pc.us().get(keys[82])) + ",planetlost" + "=" + "0" + ",power" + "=" + Caster.toString(pc.sessionScope().get(keys[25])) + Caster.toString(Evaluate.call(pc, new Object[] { "Query" + Caster.toString(pc.sessionScope().get(keys[20])) })));
						moduletag.setDynamicAttribute(null, keys[314], Caster.toString(pc.us().get(keys[224])) + Caster.toString(pc.us().get(keys[225])));
						moduletag.doStartTag();
						if (moduletag.doEndTag() == 5) {
							throw Abort.newInstance(0);
						}
					} finally {
						((PageContextImpl) (Object) pc).reuse(moduletag);
					}
					pc.write("\r\n\t\t\t");
				}
				pc.write("\r\n\t\t\t");
				CFTag cftag = (CFTag) ((PageContextImpl) (Object) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/f_mi_attack3.cfm:2179");
				try {
					cftag.setAppendix("s_cal_power");
					cftag.hasBody(false);
					cftag.doStartTag();
					if (cftag.doEndTag() == 5) {
						throw Abort.newInstance(0);
					}
				} finally {
					((PageContextImpl) (Object) pc).reuse(cftag);
				}
				pc.write("\r\n\t\t");
			}
			else {
				pc.write("\r\n\t\t\t");
				if (Operator.compare((Object) pc.us().get(keys[159]), 0.0) == 0) {
					pc.write("\r\n\t\t\t\t");
					Module moduletag = (Module) ((PageContextImpl) (Object) pc).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/f_mi_attack3.cfm:2182");
					try {
						moduletag.hasBody(false);
						moduletag.setDynamicAttribute(null, KeyConstants._template, "s_endturn.cfm");
						moduletag.setDynamicAttribute(null, keys[312], "5");
						moduletag.setDynamicAttribute(null, keys[313], ",LastAttackDateTime" + "=" + Caster.toString(Now.call(pc)) + ",LastAttackID" + "=" + Caster.toString(pc.us().get(keys[82])) + ",planetcount" + "=" + Caster.toString(pc.sessionScope().get(keys[198])) + ",planetlost" + "=" + "0" + ",power" + "=" + Caster.toString(pc.sessionScope().get(keys[25])) + Caster.toString(Evaluate.call(pc, new Object[] { "Query" + Caster.toString(pc.sessionScope().get(keys[20])) })));
						moduletag.setDynamicAttribute(null, keys[314], Caster.toString(pc.us().get(keys[224])) + Caster.toString(pc.us().get(keys[225])));
						moduletag.doStartTag();
						if (moduletag.doEndTag() == 5) {
							throw Abort.newInstance(0);
						}
					} finally {
						((PageContextImpl) (Object) pc).reuse(moduletag);
					}
					pc.write("\r\n\t\t\t");
				}
				else {
					pc.write("\r\n\t\t\t\t");
					Module moduletag = (Module) ((PageContextImpl) (Object) pc).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/f_mi_attack3.cfm:2184");
					try {
						moduletag.hasBody(false);
						moduletag.setDynamicAttribute(null, KeyConstants._template, "s_endturn.cfm");
						moduletag.setDynamicAttribute(null, keys[312], "5");
						moduletag.setDynamicAttribute(null, keys[313], ",LastAttackDateTime" + "=" + Caster.toString(Now.call(pc)) + ",LastAttackID" + "=" + Caster.toString(pc.us().get(keys[82])) + ",planetcount" + "=" + Caster.toString(pc.sessionScope().get(keys[198])) + ",planetlost" + "=" + "0" + ",power" + "=" + Caster.toString(pc.sessionScope().get(keys[25])) + Caster.toString(Evaluate.call(pc, new Object[] { "Query" + Caster.toString(pc.sessionScope().get(keys[20])) })));
						moduletag.setDynamicAttribute(null, keys[314], Caster.toString(pc.us().get(keys[224])) + Caster.toString(pc.us().get(keys[225])));
						moduletag.doStartTag();
						if (moduletag.doEndTag() == 5) {
							throw Abort.newInstance(0);
						}
					} finally {
						((PageContextImpl) (Object) pc).reuse(moduletag);
					}
					pc.write("\r\n\t\t\t");
				}
				pc.write("\r\n\t\t");
			}
			pc.write("\r\n\t\t");
			if (ParameterExists.call(pc, "DREFRESHFLAG") || Operator.compare((Object) pc.us().get(keys[216]), 1.0) == 0) {
				pc.write("\r\n\t\t\t");
				CFTag cftag = (CFTag) ((PageContextImpl) (Object) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/f_mi_attack3.cfm:2188");
				try {
					cftag.setAppendix("s_cal_power");
					cftag.hasBody(false);
					cftag.setDynamicAttribute(null, keys[315], pc.us().get(keys[82]));
					cftag.setDynamicAttribute(null, keys[316], ",planetlost" + "=" + "planetlost+" + Caster.toString(pc.us().get(keys[220])) + ",protection" + "=" + Caster.toString(Now.call(pc)) + Caster.toString(Evaluate.call(pc, new Object[] { "Query" + Caster.toString(pc.us().get(keys[82])) })));
					cftag.setDynamicAttribute(null, keys[317], pc.us().get(keys[310]));
					cftag.doStartTag();
					if (cftag.doEndTag() == 5) {
						throw Abort.newInstance(0);
					}
				} finally {
					((PageContextImpl) (Object) pc).reuse(cftag);
				}
				pc.write("\r\n\t\t");
			}
			else {
				pc.write("\r\n\t\t\t");
				CFTag cftag = (CFTag) ((PageContextImpl) (Object) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/f_mi_attack3.cfm:2190");
				try {
					cftag.setAppendix("s_cal_power");
					cftag.hasBody(false);
					cftag.setDynamicAttribute(null, keys[315], pc.us().get(keys[82]));
					cftag.setDynamicAttribute(null, keys[316], ",planetlost" + "=" + "planetlost+" + Caster.toString(pc.us().get(keys[220])) + ",protection" + "=" + Caster.toString(Now.call(pc)) + Caster.toString(Evaluate.call(pc, new Object[] { "Query" + Caster.toString(pc.us().get(keys[82])) })));
					cftag.setDynamicAttribute(null, keys[317], pc.us().get(keys[310]));
					cftag.doStartTag();
					if (cftag.doEndTag() == 5) {
						throw Abort.newInstance(0);
					}
				} finally {
					((PageContextImpl) (Object) pc).reuse(cftag);
				}
				pc.write("\r\n\t\t");
			}
			pc.write("\r\n\t\t");
			if (true) {
				if (ParameterExists.call(pc, "WINPLANET") && Operator.compare((Object) pc.us().get(keys[296]), 0.0) > 0) {
					// adds fix(keys[296] * keys[1]) to the session's per-sector planet counter
					pc.setVariable("session.col_" + Caster.toString(pc.urlScope().get(keys[19])) + "_planet", Operator.plusRef(pc.sessionScope().get(KeyImpl.init("col_" + Caster.toString(pc.urlScope().get(keys[19])) + "_planet")), Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(pc.us().get(keys[296]), pc.us().get(keys[1])))))));
				}
				pc.sessionScope().set(keys[318], ConstantsDouble._0);
				if (Operator.compare((Object) pc.us().get(keys[104]), 6.0) <= 0) {
					pc.sessionScope().set(keys[319], Now.call(pc));
					pc.sessionScope().set(keys[320], pc.us().get(keys[82]));
					if (Operator.compare((Object) pc.us().get(keys[12]), 0.0) == 0) {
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
		Setting settingtag = (Setting) ((PageContextImpl) (Object) pc).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/f_mi_attack3.cfm:2227");
		try {
			settingtag.hasBody(false);
			settingtag.setEnablecfoutputonly("no");
			settingtag.doStartTag();
			if (settingtag.doEndTag() == 5) {
				throw Abort.newInstance(0);
			}
		} finally {
			((PageContextImpl) (Object) pc).reuse(settingtag);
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
	public final Object udfDefaultValue(PageContext pc, int id, int index, Object defaultValue) {
		return defaultValue;
	}

}
