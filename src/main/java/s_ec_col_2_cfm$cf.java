/*
 * Renders a colony demolition form handler: it loads two scripts, reads up to five submitted
 * amounts (form.b1 to form.b5) and lowers the matching per-colony session counts for housing,
 * commercial, industry, agriculture and mining. Housing is capped by how many houses the current
 * population occupies. Outcome codes go to the browser through errormessage(). When a change was
 * made, two modules persist the new counts and run end-of-turn work, and unless that happened a
 * freeupplanet() call is emitted. Everything runs in one call() pass that shares state through
 * page variables and the session.
 */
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
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Ceiling;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Module;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

public final class s_ec_col_2_cfm$cf extends PageImpl {

	private ImportDefintion[] imports=new ImportDefintion[]{};
	/**
	 * Interned names indexed by position throughout call(); initKeys() must fill it before call()
	 * runs, which the constructor ensures.
	 */
	private Collection.Key[] keys;
	
	private void initKeys(){
		keys=new Collection.Key[]{ 
		KeyImpl.intern("FDIR"),
		KeyImpl.intern("CO2JSMSG"),
		KeyImpl.intern("CO2SHOWM"),
		KeyImpl.intern("CO2MLVL6"),
		KeyImpl.intern("CO2PLANETCOM4"),
		KeyImpl.intern("CO2PLANETCOM5"),
		KeyImpl.intern("CO2PLACOM"),
		KeyImpl.intern("CO2MLVLRACE6"),
		KeyImpl.intern("CO2MLVLRACE5"),
		KeyImpl.intern("CO2MLVL9"),
		KeyImpl.intern("CO2JSMSG2"),
		KeyImpl.intern("ERRORMSG"),
		KeyImpl.intern("SCERRORMSG"),
		KeyImpl.intern("SHOWMENU"),
		KeyImpl.intern("I1"),
		KeyImpl.intern("CI"),
		KeyImpl.intern("I2"),
		KeyImpl.intern("I3"),
		KeyImpl.intern("I4"),
		KeyImpl.intern("I5"),
		KeyImpl.intern("TEMP1"),
		KeyImpl.intern("TEMP2"),
		KeyImpl.intern("DUMMY"),
		KeyImpl.intern("RACE"),
		KeyImpl.intern("POPB"),
		KeyImpl.intern("POP_R"),
		KeyImpl.intern("R_1"),
		KeyImpl.intern("POP1HOUSE"),
		KeyImpl.intern("HOUSEINUSE"),
		KeyImpl.intern("POP"),
		KeyImpl.intern("HOUSELEFT"),
		KeyImpl.intern("DONEFLAG"),
		KeyImpl.intern("COLRUNQUERYFLAG"),
		KeyImpl.intern("FRB1"),
		KeyImpl.intern("extraquery"),
		KeyImpl.intern("USERID"),
		KeyImpl.intern("SERVER"),
		KeyImpl.intern("ci"),
		KeyImpl.intern("CO"),
		KeyImpl.intern("MENULVL"),
		KeyImpl.intern("PREMIUMFLAG")};
	}
	private CIPage[] subs;

	public s_ec_col_2_cfm$cf(PageSource ps) {
		// Must precede any call() because every variable access reads keys by index.
		initKeys();
		// The page declares no functions, so the function table is empty and udfCall has nothing
		// to dispatch.
		this.udfs=new UDFProperties[]{};
		setPageSource(ps);
	}


	public long getVersion(){
		return -3667992527742311643L;
	}


	public ImportDefintion[] getImportDefintions(){
		return new ImportDefintion[]{};
	}


	public long getSourceLastModified(){
		return 1584298715376L;
	}


	public int getHash(){
		return -1536682653;
	}


	public long getSourceLength(){
		return 7448L;
	}

	public long getCompileTime(){
		return 1586424778877L;
	}

	public java.lang.Object call(PageContext pc) throws Throwable {
		pc.outputStart();
		try{
			pc.write("<script src=\"");
			pc.write(Caster.toString(pc.us().get(keys[0])));
			pc.write("j_gen_var.js?5\"></script><script src=\"");
			pc.write(Caster.toString(pc.us().get(keys[0])));
			pc.write("j_ec_col_2.js\"></script>");
		}
		finally {
			pc.outputEnd();
		}
		pc.write("\r\n");
		pc.us().set(keys[1],"");
		pc.us().set(keys[2],"");
		pc.us().set(keys[3],"");
		pc.us().set(keys[4],"");
		pc.us().set(keys[5],"");
		pc.us().set(keys[6],"");
		pc.us().set(keys[7],"");
		pc.us().set(keys[8],"");
		pc.us().set(keys[9],"");
		pc.us().set(keys[10],"");
		pc.us().set(keys[11],"");
		pc.us().set(keys[12],"");
		pc.write("\r\n\t\t\t");
		// This block always runs; SHOWMENU starts at 1 and is cleared only when a change succeeds.
		if(true){
			pc.us().set(keys[13],ConstantsDouble._1);
			if(ParameterExists.call(pc ,"form.SUBMIT")){
				// remember the colony's current building counts
				pc.us().set(keys[14],Evaluate.call(pc ,new Object[]{ "session.col_".concat(colonyId(pc)).concat("_housing")}));
				pc.us().set(keys[16],Evaluate.call(pc ,new Object[]{ "session.col_".concat(colonyId(pc)).concat("_commercial")}));
				pc.us().set(keys[17],Evaluate.call(pc ,new Object[]{ "session.col_".concat(colonyId(pc)).concat("_industry")}));
				pc.us().set(keys[18],Evaluate.call(pc ,new Object[]{ "session.col_".concat(colonyId(pc)).concat("_agriculture")}));
				pc.us().set(keys[19],Evaluate.call(pc ,new Object[]{ "session.col_".concat(colonyId(pc)).concat("_mining")}));
				pc.us().set(keys[11],"");
				pc.us().set(KeyConstants._I,ConstantsDouble._1);
				// loops through the building types b1..b5
				while(Operator.compare(pc.us().get(KeyConstants._I),5d)<=0){
					// Types with no field in the form are skipped entirely.
					if(IsDefined.call(pc ,"form.b".concat(Caster.toString(pc.us().get(KeyConstants._I))))){
						// Writes the trimmed text back into form so the Evaluate on the next line
						// reads the trimmed value.
						pc.setVariable(
							("form.b".concat(Caster.toString(pc.us().get(KeyConstants._I)))),
							Trim.call(pc,Caster.toString(Evaluate.call(pc ,new Object[]{ "form.b".concat(Caster.toString(pc.us().get(KeyConstants._I)))}))));
						// amount requested
						pc.us().set(keys[20],Evaluate.call(pc ,new Object[]{ "form.b".concat(Caster.toString(pc.us().get(KeyConstants._I)))}));
						// amount that can be built
						pc.us().set(keys[21],Evaluate.call(pc ,new Object[]{ "i".concat(Caster.toString(pc.us().get(KeyConstants._I)))}));
						// Requires a non-empty request and at least one existing building; with a
						// zero count the type is skipped, which also keeps I1 from being a divisor
						// below.
						if(Operator.compare(pc.us().get(keys[20]),"")!=0&&Operator.compare(pc.us().get(keys[21]),0d)>0){
							// decimals and non-numbers are ignored
							if(Operator.ct(pc.us().get(keys[20]),",")||Operator.ct(pc.us().get(keys[20]),".")||Operator.compare(IsNumeric.call(pc,pc.us().get(keys[20])),"NO")==0){
								// Only marks the input as ignored; no session count changes and
								// DONEFLAG is not set for this type.
								pc.us().set(keys[22],ConstantsDouble._0);
							}
							else if(Operator.compare(pc.us().get(keys[20]),0d)>0){
								// cap the request at what can be built
								if(Operator.compare(pc.us().get(keys[20]),pc.us().get(keys[21]))>0){
									pc.us().set(keys[20],pc.us().get(keys[21]));
								}
								if(Operator.compare(pc.us().get(KeyConstants._I),1d)==0){
									// POPB is the per-house population factor: 20 when
									// session.RACE is 4, otherwise 10.
									if(Operator.compare(pc.sessionScope().get(keys[23]),4d)==0){
										pc.us().set(keys[24],ConstantsDouble._20);
									}
									else {
										pc.us().set(keys[24],ConstantsDouble._10);
									}
									// Population capacity is fix((R_1*0.1+1)*housing*POPB); e.g.
									// R_1=5, housing=10, POPB=10 gives 1.5*10*10=150.
									pc.us().set(keys[25],Caster.toRef(Fix.call(pc ,
										Caster.toDoubleValue(Operator.multiplyRef(
											Operator.multiplyRef(
												Operator.plusRef(
													Operator.multiplyRef(pc.sessionScope().get(keys[26]),ConstantsDouble._0_1),
														ConstantsDouble._1),
														Evaluate.call(pc ,new Object[]{ "session.col_".concat(colonyId(pc)
														).concat("_housing")})
												),
												pc.us().get(keys[24])))
													)));
									if(Operator.compare(pc.us().get(keys[25]),0d)<0){
										pc.us().set(keys[25],ConstantsDouble._0);
									}
									// Capacity per house, e.g. 150/10=15.
									pc.us().set(keys[27],Operator.divRef(pc.us().get(keys[25]),pc.us().get(keys[14])));
									// houses occupied by the current population
									pc.us().set(keys[28],Caster.toRef(Ceiling.call(pc ,
										Caster.toDoubleValue(Operator.divRef(pc.us().get(keys[29]),pc.us().get(keys[27]))))));
									// When every house is occupied nothing is removed and ERRORMSG
									// becomes houInuse; DONEFLAG is still set below.
									if(Operator.compare(pc.us().get(keys[28]),pc.us().get(keys[14]))>=0){
										pc.us().set(keys[11],"houInuse");
									}
									else {
										// TEMP2 becomes the free houses: with POP=100 and 15 per
										// house, ceiling(100/15)=7 in use, so 10-7=3 are free.
										pc.us().set(keys[21],Operator.minusRef(pc.us().get(keys[14]),pc.us().get(keys[28])));
										if(Operator.compare(pc.us().get(keys[20]),pc.us().get(keys[21]))>0){
											pc.us().set(keys[20],pc.us().get(keys[21]));
										}
										// New housing is the free houses left plus those in use; a
										// request of 5 is first capped to 3, giving (3-3)+7=7.
										pc.us().set(keys[30],Operator.plusRef(Operator.minusRef(pc.us().get(keys[21]),pc.us().get(keys[20])), pc.us().get(keys[28])));
										pc.setVariable(
											("session.col_".concat(colonyId(pc)).concat("_housing")),
											(pc.us().get(keys[30])));
									}
								}
								else if(Operator.compare(pc.us().get(KeyConstants._I),2d)==0){
									// Other types simply subtract, e.g. I2=8 and a request of 3
									// leave session commercial at 5.
									pc.setVariable(
										("session.col_".concat(colonyId(pc)
										).concat("_commercial")),
										(
											Operator.minusRef(
												pc.us().get(keys[21]),
												pc.us().get(keys[20])
											)
										)
									);
								}
								else if(Operator.compare(pc.us().get(KeyConstants._I),3d)==0){
									pc.setVariable(
										("session.col_".concat(colonyId(pc)
										).concat("_industry")),
										(Operator.minusRef(
												pc.us().get(keys[21]),
												pc.us().get(keys[20])
											)
										)
									);
								}
								else if(Operator.compare(pc.us().get(KeyConstants._I),4d)==0){
									pc.setVariable(
										("session.col_".concat(colonyId(pc)
										).concat("_agriculture")),
										(Operator.minusRef(
												pc.us().get(keys[21]),
												pc.us().get(keys[20])
											)
										)
									);
								}
								else if(Operator.compare(pc.us().get(KeyConstants._I),5d)==0){
									pc.setVariable(
										"session.col_".concat(colonyId(pc)
										).concat("_mining"),
										(Operator.minusRef(
												pc.us().get(keys[21]),
												pc.us().get(keys[20])
											)
										)
									);
								}
								// Set for every accepted positive request, including the houInuse
								// case, and read by name after the loop.
								pc.us().set(keys[31],ConstantsDouble._1);
							}
						}
					}
					pc.us().set(KeyConstants._I,
						Operator.plusRef(
							pc.us().get(KeyConstants._I),ConstantsDouble._1)
					);
				}
				// A change counts as a success only if no error was recorded; it then flags the
				// database update and suppresses the menu script.
				if(ParameterExists.call(pc ,"DONEFLAG")&&Operator.compare(pc.us().get(keys[11]),"")==0){
					pc.us().set(keys[11],"planetfree");
					pc.us().set(keys[32],ConstantsDouble._1);
					// SCERRORMSG is raised only when FRB1 holds a non-empty value.
					if(Operator.compare(pc.us().get(keys[33]),"")!=0){
						pc.us().set(keys[12],ConstantsDouble._1);
					}
					pc.us().set(keys[13],ConstantsDouble._0);
				}
			}
		}
		pc.write("\r\n\t\t\t");
		// Builds "colony;error;subcode" for the client, e.g. "12;planetfree;1"; only the colony id
		// is escaped, the other two parts come from values set on this page.
		pc.us().set(keys[10],Caster.toString(pc.us().get(keys[10])).concat(jsEsc(Caster.toString(pc.urlScope().get(keys[15])))
			).concat(";").concat(Caster.toString(pc.us().get(keys[11]))
			).concat(";").concat(Caster.toString(pc.us().get(keys[12]))
			));
		pc.write("\r\n\t\t");
		pc.outputStart();
		try{
			pc.write("<script>errormessage('");
			pc.write(Caster.toString(pc.us().get(keys[10])));
			pc.write("');\t</script>");
		}
		finally {
			pc.outputEnd();
		}
		pc.write("\r\n\t\t\t\r\n\t\t\r\n\r\n\t");
		// Runs only after a successful change, since COLRUNQUERYFLAG is set only at the success
		// branch above.
		if(ParameterExists.call(pc ,"COLRUNQUERYFLAG")){
			pc.write("\r\n\t\t");
			// The tag instance comes from the page context pool and is returned by reuse() in
			// finally, even when the module aborts.
			Module cfmodule_6=(Module)((PageContextImpl)pc).use("lucee.runtime.tag.Module","cfmodule",1,"/var/www/html/ucc/s_ec_col_2.cfm:109");
			try{
				cfmodule_6.hasBody(false);
				cfmodule_6.setDynamicAttribute(null,KeyConstants._template,"s_endturn.cfm");
				// The update targets a table named col plus the last character of session.USERID
				// plus session.SERVER, writing all five current session counts for the colony id.
				cfmodule_6.setDynamicAttribute(null,keys[34],("update col".concat(Right.call(pc,Caster.toString(pc.sessionScope().get(keys[35])),1d)
				).concat(Caster.toString(pc.sessionScope().get(keys[36])))
				.concat(" set housing=")
				.concat(Caster.toString(Evaluate.call(pc ,new Object[]{ "session.col_".concat(colonyId(pc)).concat("_housing")}))
				).concat(", commercial=")
				.concat(Caster.toString(Evaluate.call(pc ,new Object[]{ "session.col_".concat(colonyId(pc)).concat("_commercial")}))
				).concat(", industry=")
				.concat(Caster.toString(Evaluate.call(pc ,new Object[]{ "session.col_".concat(colonyId(pc)).concat("_industry")}))
				).concat(", agriculture=")
				.concat(Caster.toString(Evaluate.call(pc ,new Object[]{ "session.col_".concat(colonyId(pc))
				.concat("_agriculture")
				}))
				).concat(", mining=")
				.concat(Caster.toString(Evaluate.call(pc ,new Object[]{ "session.col_".concat(colonyId(pc)).concat("_mining")}))
				).concat(" where id=")
				.concat(colonyId(pc))
				.concat("\t")
				));
				cfmodule_6.doStartTag();
				// 5 means the module aborted the page
				if(cfmodule_6.doEndTag()==Tag.SKIP_PAGE)
					throw Abort.newInstance(Abort.SCOPE_PAGE);
			}
			finally {
				((PageContextImpl)pc).reuse(cfmodule_6);
			}
			pc.write("\r\n\t\t");
			Module cfmodule_7=(Module)((PageContextImpl)pc).use("lucee.runtime.tag.Module","cfmodule",1,"/var/www/html/ucc/s_ec_col_2.cfm:110");
			try{
				cfmodule_7.hasBody(false);
				cfmodule_7.setDynamicAttribute(null,KeyConstants._template,"s_endturn_uc_col3.cfm");
				// Passes the raw url.CI value, unlike the numeric form used in names and the
				// update statement.
				cfmodule_7.setDynamicAttribute(null,keys[37],pc.urlScope().get(keys[15]));
				cfmodule_7.doStartTag();
				if(cfmodule_7.doEndTag()==Tag.SKIP_PAGE)
					throw Abort.newInstance(Abort.SCOPE_PAGE);
			}
			finally {
				((PageContextImpl)pc).reuse(cfmodule_7);
			}
			pc.write("\r\n\t\t");
		}
		pc.write("\r\n");
		// Skipped after a successful change, because the success branch sets SHOWMENU to 0.
		if(Operator.compare(pc.us().get(keys[13]),0d)!=0){
			pc.write("\r\n\t");
			pc.us().set(keys[2],ConstantsDouble._1);
			pc.write("\r\n\r\n\t");
			// CO2JSMSG always begins with "1;", so the length check below always passes and the
			// script is always written when this block runs.
			pc.us().set(keys[1],Caster.toString(pc.us().get(keys[1])
				).concat(Caster.toString(pc.us().get(keys[2])))
				.concat(";").concat(jsEsc(Caster.toString(pc.urlScope().get(keys[15]))))
				.concat(";").concat(jsEsc(Caster.toString(pc.urlScope().get(keys[38]))))
				.concat(";").concat(Caster.toString(pc.sessionScope().get(keys[39])))
				.concat(";").concat(Caster.toString(pc.sessionScope().get(keys[40])))
				.concat(";").concat(Caster.toString(pc.sessionScope().get(keys[23])))
				);
			pc.write("\r\n\r\n\t");
			if(Operator.compare(Len.call(pc,pc.us().get(keys[1])),0d)>0){
				pc.outputStart();
				try{
					pc.write("<script>freeupplanet('");
					pc.write(Caster.toString(pc.us().get(keys[1])));
					pc.write("');\t</script>");
				}
				finally {
					pc.outputEnd();
				}
				// The literal --> text is emitted as plain output after the script.
				pc.write("\r\n\t\r\n\t\t--->\r\n\r\n\t\t\r\n\t");
			}
			pc.write("\r\n");
		}
		pc.write("\r\n");
		return null;
	}

	/**
	 * Reads url.CI as a whole number and returns it as text, so the session variable names and the
	 * where clause built from it contain the numeric form; a value that can't be cast raises
	 * PageException.
	 */
	private String colonyId(PageContext pc) throws PageException {
		return Caster.toString(Caster.toLongValue(pc.urlScope().get(keys[15])));
	}

	private static String jsEsc(String s) {
		StringBuilder sb=new StringBuilder();
		for(char c : s.toCharArray()){
			if(c<128&&Character.isLetterOrDigit(c)) sb.append(c);
			else sb.append(String.format("\\u%04x",(int)c));
		}
		return sb.toString();
	}

public java.lang.Object udfCall(PageContext pc , UDF udf, int functionIndex) throws Throwable { return null;}
public void threadCall(PageContext pc , int index) throws Throwable {}
/**
 * No function arguments exist on this page, so the supplied default is returned unchanged.
 */
public Object udfDefaultValue(PageContext pc ,int functionIndex, int argumentIndex, Object defaultValue)  {return defaultValue;}
}
