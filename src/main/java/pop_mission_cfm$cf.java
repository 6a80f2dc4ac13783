/*
 * Renders a mission text panel for a logged-in session, taking the text from application variables
 * whose names are built from the session's RACE, M_ACT and M_MISSION values. call picks one of
 * three URL-driven cases. Each case stores a mission id in MID and a heading and body in TEMPHEAD
 * and TEMPVAR. A second step renders those two values as HTML, but only when TEMPVAR exists. The
 * keys array built by initKeys is read by position throughout call.
 */
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class pop_mission_cfm$cf extends PageImpl {



	private final ImportDefintion[] imports;


	
	/**
	 * Positional lookup table for call: reordering or inserting entries in initKeys shifts the
	 * meaning of every keys[n] read and write below.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	public pop_mission_cfm$cf(PageSource source) {
		initKeys();
		imports=new ImportDefintion[]{
			
		};

		// Empty because this page declares no user-defined functions, which matches udfCall always
		// returning null.
		udfs=new UDFProperties[]{
			
		};
		setPageSource(source);
	}
	
	public final long getVersion(){
		return -3667992527742311643L;
	}
	public final ImportDefintion[] getImportDefintions(){
		return imports;
	}

	
	public final long getSourceLastModified(){
		return 1584230295039L;
	}

	public final long getSourceLength(){
		return 2007L;
	}
	public final long getCompileTime(){
		return 1586539375221L;
	}
	public final int getHash(){
		return -1169041309;
	}
	
	
	public final Object call(PageContext pc ) throws Throwable{
// ParameterExists gives false when session.USERID is missing, and the comparison treats false as
// equal to the string NO, so only sessions without a user id see the login notice.
if(Operator.compare(ParameterExists.call(pc , "session.USERID"),"NO")==0) { 
pc.write("\r\n\t");
// outputStart and outputEnd are paired through finally so the output state is restored even if a
// write throws.
pc.outputStart();
try {
pc.write("<br><bR>You are not logged in");
} finally {
pc.outputEnd();
}
pc.write("\r\n");
}else{
pc.write("\r\n\t");
// act intro: mission 0 of the current act
if((ParameterExists.call(pc , "url.A1")&&ParameterExists.call(pc , "session.M_ACT"))) { 
pc.write("\r\n\t\t");
// The variable name is built from RACE and M_ACT: with RACE 2 and M_ACT 3 it checks
// application.m_2_3_0, and if that is undefined no values are set here.
if(IsDefined.call(pc , "application.m_"+Caster.toString(pc.sessionScope().get(keys[0]))+"_"+Caster.toString(pc.sessionScope().get(keys[1]))+"_0")) { 
pc.write("\r\n\t\t\t");
// Evaluate reads the named application variable; its value becomes MID, which then selects the
// en_m_<MID>_missionreq text.
pc.us().set(keys[2],Evaluate.call(pc ,new Object[]{"application.m_"+Caster.toString(pc.sessionScope().get(keys[0]))+"_"+Caster.toString(pc.sessionScope().get(keys[1]))+"_0"}));
pc.write("\r\n\t\t\t");
pc.us().set(keys[3],"Act "+Caster.toString(pc.sessionScope().get(keys[1])));
pc.write("\r\n\t\t\t");
pc.us().set(keys[4],Evaluate.call(pc ,new Object[]{"application.en_m_"+Caster.toString(pc.us().get(keys[2]))+"_missionreq"}));
pc.write("\r\n\t\t");
} 
pc.write("\r\n\t");
}else{
pc.write("\r\n\t\t");
// requirements of the current mission
if((ParameterExists.call(pc , "url.M1")&&ParameterExists.call(pc , "session.M_MISSION"))) { 
pc.write("\r\n\t\t\t");
// This is the same lookup as the act case but ends in M_MISSION instead of 0: RACE 2, act 3,
// mission 4 reads application.m_2_3_4.
if(IsDefined.call(pc , "application.m_"+Caster.toString(pc.sessionScope().get(keys[0]))+"_"+Caster.toString(pc.sessionScope().get(keys[1]))+"_"+Caster.toString(pc.sessionScope().get(keys[5])))) { 
pc.write("\r\n\t\t\t\t");
pc.us().set(keys[2],Evaluate.call(pc ,new Object[]{"application.m_"+Caster.toString(pc.sessionScope().get(keys[0]))+"_"+Caster.toString(pc.sessionScope().get(keys[1]))+"_"+Caster.toString(pc.sessionScope().get(keys[5]))}));
pc.write("\r\n\t\t\t\t");
pc.us().set(keys[3],"Mission "+Caster.toString(pc.sessionScope().get(keys[5]))+" : "+Caster.toString(Evaluate.call(pc ,new Object[]{"application.en_m_"+Caster.toString(pc.us().get(keys[2]))+"_name"})));
pc.write("\r\n\t\t\t\t");
pc.us().set(keys[4],Evaluate.call(pc ,new Object[]{"application.en_m_"+Caster.toString(pc.us().get(keys[2]))+"_missionreq"}));
pc.write("\r\n\t\t\t");
} 
pc.write("\r\n\t\t");
// finish text of the previous mission
}else if((ParameterExists.call(pc , "url.M2")&&ParameterExists.call(pc , "session.M_MISSION"))) { 
pc.write("\r\n\t\t\t");
// TEMP1 is the previous mission number; M_MISSION 4 gives 3.
pc.us().set(keys[6],Operator.minusRef(pc.sessionScope().get(keys[5]),ConstantsDouble._1));
pc.write("\r\n\t\t\t");
// Mission 1 gives 0 and fails this test, so the first mission has no finished-mission text.
if(Operator.compare(pc.us().get(keys[6]),0.0)>0) { 
pc.write("\r\n\t\t\t\t");
if(IsDefined.call(pc , "application.m_"+Caster.toString(pc.sessionScope().get(keys[0]))+"_"+Caster.toString(pc.sessionScope().get(keys[1]))+"_"+Caster.toString(pc.us().get(keys[6])))) { 
pc.write("\r\n\t\t\t\t\t");
pc.us().set(keys[2],Evaluate.call(pc ,new Object[]{"application.m_"+Caster.toString(pc.sessionScope().get(keys[0]))+"_"+Caster.toString(pc.sessionScope().get(keys[1]))+"_"+Caster.toString(pc.us().get(keys[6]))}));
pc.write("\t\t\t\t\r\n\t\t\t\t\t");
pc.us().set(keys[3],"Mission "+Caster.toString(pc.us().get(keys[6]))+" : "+Caster.toString(Evaluate.call(pc ,new Object[]{"application.en_m_"+Caster.toString(pc.us().get(keys[2]))+"_name"})));
pc.write("\r\n\t\t\t\t\r\n\t\t\t\t\t");
// The fixed congratulation markup always comes before the en_m_<MID>_missionfinish text.
pc.us().set(keys[4],"<font class=ft>Congratulations !<br>You have finished this mission !<br><br><br></font>"+Caster.toString(Evaluate.call(pc ,new Object[]{"application.en_m_"+Caster.toString(pc.us().get(keys[2]))+"_missionfinish"})));
pc.write("\r\n\t\t\t\t");
} 
pc.write("\r\n\t\t\t");
} 
pc.write("\r\n\t\t");
} 
pc.write("\r\n\t");
} 
pc.write("\r\n\t\r\n\t");
// Values stored through pc.us() above are read back from the variables scope inside this block.
if(ParameterExists.call(pc , "variables.TEMPVAR")) { 
pc.write("\r\n\t\t");
pc.outputStart();
try {
pc.write("\r\n<img src=");
pc.write(Caster.toString(pc.us().get(keys[7])));
pc.write("sp_.gif height=5><br><b>");
pc.write(Caster.toString(pc.variablesScope().get(keys[3])));
pc.write("</b><br>\r\n<br>\r\n<table height=350 width=380 class=pic cellspacing=0 cellpadding=15><Tr><Td align=center>\r\n");
// Only an M_SCROLLFLAG equal to 1 wraps the body in a marquee that pauses while the pointer is
// over it; any other value shows it as a static block.
if((Operator.compare(pc.sessionScope().get(keys[8]),1.0)==0)) { 
pc.write("\r\n<marquee onmouseout=\"xm1.start()\" onmouseover=\"xm1.stop()\" id=xm1 scrollamount=2 direction=\"up\" height=340 width=95%>\r\n<div align=left>");
pc.write(Caster.toString(pc.variablesScope().get(keys[4])));
pc.write("</div>\r\n</marquee>\r\n");
}else { 
pc.write("\r\n<div align=left>");
pc.write(Caster.toString(pc.variablesScope().get(keys[4])));
pc.write("</div>\r\n");
} 
pc.write("\r\n</td></tr></table>\r\n\t\t");
} finally {
pc.outputEnd();
}
pc.write("\r\n\t");
} 
pc.write("\r\n\r\n");
}
return null;
		}
	
	/**
	 * With no functions on this page there is nothing to dispatch by functionIndex.
	 */
	public final Object udfCall(PageContext pc,UDF udf, int functionIndex) throws Throwable{
		return null;
	 }
  
	public final void threadCall(PageContext pc,int threadIndex) throws Throwable {
		
	}

	public final Object udfDefaultValue(PageContext pc,int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}

	private final void initKeys(){
		keys=new Collection.Key[]{
			KeyImpl.intern("RACE") // 0 
,
			KeyImpl.intern("M_ACT") // 1 
,
			KeyImpl.intern("MID") // 2 
,
			KeyImpl.intern("TEMPHEAD") // 3 
,
			KeyImpl.intern("TEMPVAR") // 4 
,
			KeyImpl.intern("M_MISSION") // 5 
,
			KeyImpl.intern("TEMP1") // 6 
,
			KeyImpl.intern("IDIR") // 7 
,
			KeyImpl.intern("M_SCROLLFLAG") // 8 

		}
;
	}
}
