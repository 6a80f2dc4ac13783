/*
 * Renders a Lucee page that spends requested turns to raise a per-CI loyalty value, then writes
 * the data for the next turn form. The constructor runs initKeys first, and call reads every scope
 * value through that keys array by index. A request carrying both form.TURN and form.BUTTONCHECK
 * derives the available turns from session time and clamps the requested count. When the button
 * token matches the session copy and credit suffices, it raises loyalty toward 5000, charges
 * credit, runs s_endturn.cfm and passes a semicolon-joined result to rewardresult. Every request
 * then builds random button names, stores a new session.BUTTONCHECK and passes a semicolon-joined
 * form description to rewardform.
 */
import lucee.runtime.PageContext;

public final class s_ec_col_3_cfm$cf extends lucee.runtime.PageImpl {
	
	private final lucee.runtime.component.ImportDefintion[] imports=new lucee.runtime.component.ImportDefintion[]{
		
	};
	
	/**
	 * Filled by initKeys; call addresses each entry by position, so inserting or reordering
	 * entries shifts every lookup below.
	 */
	private lucee.runtime.type.Collection.Key[] keys;
	private lucee.runtime.CIPage[] subs;
	
	/**
	 * initKeys must run before anything reads keys; the udfs array is empty, which matches udfCall
	 * returning null.
	 */
	public s_ec_col_3_cfm$cf(lucee.runtime.PageSource ps) {
		initKeys();
		udfs=new lucee.runtime.type.UDFProperties[]{
			
		};
		setPageSource(ps);
	}

	
	/**
	 * Fixed metadata constants returned as stored, like the getters that follow; nothing here is
	 * computed at run time.
	 */
	public long getVersion(){
		return -3667992527742311643l;
	}

	
	public lucee.runtime.component.ImportDefintion[] getImportDefintions(){
		return new lucee.runtime.component.ImportDefintion[]{
			
		};
	}

	public long getSourceLastModified() {
		return 1584230398636l;
	}

	public long getSourceLength() {
		return 9608l;
	}

	public long getCompileTime() {
		return 1586425217351l;
	}
	public int getHash() {
		return -2107434637;
	}
	
	/**
	 * Writes output and updates session, form, url and page variables in one pass; the order of
	 * the steps below matters, and it always returns null.
	 */
	public Object call(lucee.runtime.PageContext pc) throws java.lang.Throwable{
		// Each outputStart is paired with outputEnd in a finally block, so output mode is closed
		// even if a write throws.
		pc.outputStart();try{
 pc.write("<script src=\""); pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[0])));
pc.write("j_gen_var.js?5\"></script><script src=\""); pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[0])));
pc.write("j_ec_col_3.js\"></script>");
}finally{pc.outputEnd();}
pc.write("\r\n");
// Clears five page variables so the concatenations further down start from empty, and TEMPCOST and
// MSG report empty when nothing is bought.
pc.us().set(keys[1],"");
pc.us().set(keys[2],"");
pc.us().set(keys[3],"");
pc.us().set(keys[4],"");
pc.us().set(keys[5],"");
pc.write("\r\n");
// The session variable name is built from url.CI; for example CI 7 reads session.col_7_loyalty.
pc.us().set(keys[6],pc.getVariable("session.col_"+lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[7]))+"_loyalty"));
pc.write("\r\n\r\n");
 // Per-turn loyalty gain: 2 if s_staffc<CI>_103 exists, else 5 plus the value of s_staffc<CI>_16
 // if that exists, else 5; for example s_staffc7_16 = 3 gives 8.
 if(lucee.runtime.functions.decision.IsDefined.call(pc ,"s_staffc"+lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[7]))+"_103")){
pc.write("\r\n\t");
pc.us().set(keys[8],lucee.commons.color.ConstantsDouble._2);
pc.write("\r\n");
 	}
 else if(lucee.runtime.functions.decision.IsDefined.call(pc ,"s_staffc"+lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[7]))+"_16")){
pc.write("\r\n\t");
pc.us().set(keys[8],lucee.runtime.op.Operator.plusRef(lucee.commons.color.ConstantsDouble._5,pc.getVariable("s_staffc"+lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[7]))+"_16")));
pc.write("\r\n");
 	}
 else {
pc.write("\r\n\t");
pc.us().set(keys[8],lucee.commons.color.ConstantsDouble._5);
pc.write("\r\n");
 	}
pc.write("\r\n\r\n");
   
				// The whole spending block, including the clamping of form.TURN, runs only when
				// both form fields are present.
				if(
				((lucee.runtime.functions.other.ParameterExists.call(pc ,"form.TURN") && lucee.runtime.functions.other.ParameterExists.call(pc ,"form.BUTTONCHECK")))
				)
				{

pc.write("\r\n");
 if(1!=0){
 if(true){
pc.us().set(keys[11],pc.sessionScope().get(keys[12]));
// available turns: seconds since session.tick divided by session.getturnmin, limited to 0..session.getturnmax
pc.us().set(keys[9],lucee.runtime.op.Caster.toRef(lucee.runtime.functions.math.Fix.call(pc ,lucee.runtime.op.Caster.toDoubleValue(lucee.runtime.op.Operator.divRef(lucee.runtime.op.Caster.toRef(lucee.runtime.functions.dateTime.DateDiff.call(pc ,"s",lucee.runtime.op.Caster.toDate(pc.sessionScope().get(keys[12]),pc.getTimeZone()),lucee.runtime.functions.dateTime.Now.call(pc)) ),pc.sessionScope().get(keys[13] ))))));
 if(lucee.runtime.op.Operator.compare(pc.us().get(keys[9]),0d)<0){
pc.us().set(keys[9],lucee.commons.color.ConstantsDouble._0);
 	}
 if(lucee.runtime.op.Operator.compare(pc.us().get(keys[9]),pc.sessionScope().get(keys[14]))>0){
pc.us().set(keys[9],pc.sessionScope().get(keys[14]));
 	}
 // url.TURN82736 can only lower the available count and must be numeric: with 10 available, 4
 // gives 4 but 12 stays 10; the result is written back to url.TURN82736.
 if(lucee.runtime.functions.other.ParameterExists.call(pc ,"url.TURN82736")&&lucee.runtime.functions.decision.IsNumeric.call(pc ,pc.urlScope().get(keys[10]))&&lucee.runtime.op.Operator.compare(pc.urlScope().get(keys[10]),pc.us().get(keys[9]))<0){
pc.us().set(keys[9],pc.urlScope().get(keys[10]));
 	}
pc.urlScope().set(keys[10],pc.us().get(keys[9]));
 	}
 	}
pc.write("\r\n\t");
 // A non-numeric value, one containing a decimal point or comma, or one of zero or less becomes 1;
 // otherwise it is capped at the available count, so with 0 available a request of 4 becomes 0.
 if((lucee.runtime.op.Operator.compare(lucee.runtime.functions.decision.IsNumeric.call(pc ,pc.formScope().get(keys[9]) ),"NO")==0 || lucee.runtime.op.Operator.ct(pc.formScope().get(keys[9]),".") || lucee.runtime.op.Operator.ct(pc.formScope().get(keys[9]),",") || lucee.runtime.op.Operator.compare(pc.formScope().get(keys[9]),0d)<=0)){
pc.write("\r\n\t\t");
pc.formScope().set(keys[9],lucee.commons.color.ConstantsDouble._1);
pc.write("\r\n\t");
 	}
 else if(lucee.runtime.op.Operator.compare(pc.formScope().get(keys[9]),pc.us().get(keys[9]))>0){
pc.write("\r\n\t\t");
pc.formScope().set(keys[9],pc.us().get(keys[9]));
pc.write("\r\n\t");
 	}
pc.write("\r\n\t");
 // PREMIUMFLAG 0 caps a request at 3 turns, so 7 becomes 3; any other flag caps at 99.
 if(lucee.runtime.op.Operator.compare(pc.sessionScope().get(keys[15]),0d)==0&&lucee.runtime.op.Operator.compare(pc.formScope().get(keys[9]),3d)>0){
pc.write("\r\n\t\t");
pc.formScope().set(keys[9],lucee.commons.color.ConstantsDouble._3);
pc.write("\r\n\t");
 	}
 else if(lucee.runtime.op.Operator.compare(pc.formScope().get(keys[9]),99d)>0){
pc.write("\r\n\t\t");
pc.formScope().set(keys[9],lucee.commons.color.ConstantsDouble._99);
pc.write("\r\n\t");
 	}
pc.write("\r\n\r\n\t");
 // Nothing is charged unless the posted BUTTONCHECK equals the session value stored by the
 // previous render and that value is non-empty; a count below 1 also charges nothing.
 if((lucee.runtime.op.Operator.compare(pc.formScope().get(keys[16]),pc.sessionScope().get(keys[16]))!=0 || lucee.runtime.op.Operator.compare(lucee.runtime.functions.string.Len.call(pc ,pc.sessionScope().get(keys[16])),0d)==0)){
pc.write("\t\t\r\n\t");
 	}
 else if(lucee.runtime.op.Operator.compare(pc.formScope().get(keys[9]),1d)<0){
pc.write("\t\t\t\r\n\t");
 	}
 else {
pc.write("\r\n\t\t");
// Cost is the CI's pop divided by 3 times the turns; pop 900 with 3 turns costs 900.
pc.us().set(keys[4],lucee.runtime.op.Operator.multiplyRef(lucee.runtime.op.Operator.divRef(pc.getVariable("session.col_"+lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[7]))+"_pop"),lucee.commons.color.ConstantsDouble._3),pc.formScope().get(keys[9])));
pc.write("\r\n\t\t");
 // Too little credit sets MSG to 1 and changes nothing else.
 if(lucee.runtime.op.Operator.compare(pc.sessionScope().get(keys[17]),pc.us().get(keys[4]))<0){
pc.write("\r\n\t\t\t");
pc.us().set(keys[5],lucee.commons.color.ConstantsDouble._1);
pc.write("\r\n\t\t");
 	}
 else if(lucee.runtime.op.Operator.compare(pc.us().get(keys[6]),5000d)<0){
pc.write("\t\t\t\r\n\t\t\t");
pc.us().set(keys[6],lucee.runtime.op.Operator.plusRef(pc.us().get(keys[6]),lucee.runtime.op.Operator.multiplyRef(pc.formScope().get(keys[9]),pc.us().get(keys[8]))));
pc.write("\r\n\t\t\t");
 if(lucee.runtime.op.Operator.compare(pc.us().get(keys[6]),5000d)>0){
pc.write("\r\n\t\t\t\t");
// loyalty is capped at 5000; the turns are reduced by the overshoot
pc.us().set(keys[18],lucee.runtime.op.Operator.divRef(lucee.runtime.op.Operator.minusRef(lucee.runtime.op.Caster.toDouble(5000d),pc.us().get(keys[6])),pc.us().get(keys[8])));
pc.write("\r\n\t\t\t\t");
// Fix truncates toward zero: 4990 plus 3 turns at 5 gives 5005, TEMP1 is -1 and the turns drop to
// 2; 4998 plus 5 gives 5003, TEMP1 is -0.6, Fix gives 0 and the turn is kept.
pc.formScope().set(keys[9],lucee.runtime.op.Operator.plusRef(pc.formScope().get(keys[9]),lucee.runtime.op.Caster.toRef(lucee.runtime.functions.math.Fix.call(pc ,lucee.runtime.op.Caster.toDoubleValue(pc.us().get(keys[18]))))));
pc.write("\r\n\t\t\t\t");
 // At least one turn is always spent once this branch is reached.
 if(lucee.runtime.op.Operator.compare(pc.formScope().get(keys[9]),1d)<0){
pc.formScope().set(keys[9],lucee.commons.color.ConstantsDouble._1);
 	}
pc.write("\r\n\t\t\t\t");
// The cost is recomputed with the reduced turns so the charge matches the turns actually used.
pc.us().set(keys[4],lucee.runtime.op.Operator.multiplyRef(lucee.runtime.op.Operator.divRef(pc.getVariable("session.col_"+lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[7]))+"_pop"),lucee.commons.color.ConstantsDouble._3),pc.formScope().get(keys[9])));
pc.us().set(keys[6],lucee.runtime.op.Caster.toDouble(5000d));
pc.write("\r\n\t\t\t");
 	}
pc.write("\r\n\t\t\t");
 // Loyalty and credit are written to the session before the module runs, so s_endturn.cfm sees the
 // updated session values.
 pc.setVariable("session.col_"+lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[7]))+"_loyalty",pc.us().get(keys[6]));
pc.write("\r\n\t\t\t");
 pc.sessionScope().set(keys[17],lucee.runtime.op.Operator.minusRef(pc.sessionScope().get(keys[17]),pc.us().get(keys[4])));
pc.write("\r\n\t\t\t");
   
				// Calls s_endturn.cfm with the turn count as endturn and an update statement as
				// extraquery; the table name joins the last character of session.USERID with
				// session.SERVER, and url.CI is converted to a long.
				lucee.runtime.tag.Module _tag0=(lucee.runtime.tag.Module) ((lucee.runtime.PageContextImpl) pc).use("lucee.runtime.tag.Module","cfmodule",1,"/var/www/html/ucc/s_ec_col_3.cfm:49");
				 	
				try {
					_tag0.hasBody(false);
					
_tag0.setDynamicAttribute(null,lucee.runtime.type.util.KeyConstants._template,"s_endturn.cfm");
_tag0.setDynamicAttribute(null,keys[19],pc.formScope().get(keys[9]));
_tag0.setDynamicAttribute(null,keys[20]," update col"+lucee.runtime.functions.string.Right.call(pc ,lucee.runtime.op.Caster.toString(pc.sessionScope().get(keys[21])),1d)+lucee.runtime.op.Caster.toString(pc.sessionScope().get(keys[22]))+" set loyalty="+lucee.runtime.op.Caster.toString(pc.us().get(keys[6]))+" where id="+lucee.runtime.op.Caster.toString(lucee.runtime.op.Caster.toLongValue(pc.urlScope().get(keys[7]))));
					
_tag0.doStartTag();
					// A SKIP_PAGE result from the module ends this page at once with an abort.
					if(_tag0.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
				finally {
					((lucee.runtime.PageContextImpl) pc).reuse(_tag0); 
				}
			 
pc.write("\r\n\t\t\t");
// MSG 2 marks a completed purchase, as opposed to 1 for too little credit.
pc.us().set(keys[5],lucee.commons.color.ConstantsDouble._2);
pc.write("\t\r\n\t\t");
 	}
pc.write("\r\n\t");
 	}
pc.write("\r\n\t");
// Fields in order: posted token, session token, final turns, CI, remaining credit, cost, loyalty,
// MSG; they are built even when the token check failed.
pc.us().set(keys[2],lucee.runtime.op.Caster.toString(pc.us().get(keys[2])).concat(lucee.runtime.op.Caster.toString(pc.formScope().get(keys[16]))).concat(";").concat(lucee.runtime.op.Caster.toString(pc.sessionScope().get(keys[16]))).concat(";").concat(lucee.runtime.op.Caster.toString(pc.formScope().get(keys[9]))).concat(";").concat(lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[7]))).concat(";").concat(lucee.runtime.op.Caster.toString(pc.sessionScope().get(keys[17]))).concat(";").concat(lucee.runtime.op.Caster.toString(pc.us().get(keys[4]))).concat(";").concat(lucee.runtime.op.Caster.toString(pc.us().get(keys[6]))).concat(";").concat(lucee.runtime.op.Caster.toString(pc.us().get(keys[5]))));
pc.write("\r\n");
pc.outputStart();try{
 pc.write("<script>rewardresult('");
 // JSStringFormat escapes the text so it fits inside the single-quoted script argument.
 pc.write(lucee.runtime.functions.string.JSStringFormat.call(pc ,lucee.runtime.op.Caster.toString(pc.us().get(keys[2]))));
pc.write("');</script>");
}finally{pc.outputEnd();}
pc.write("\r\n\r\n\t\t\r\n\t\r\n");
 	}
pc.write("\r\n\r\n");
pc.outputStart();try{
 pc.write("\r\n");
 if(1!=0){
// Button labels come from application variables named by XW; XW "en" reads
// application.langc2530_en and application.langc2531_en.
pc.us().set(keys[23],lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc ,new Object[]{"application.langc2530_"+lucee.runtime.op.Caster.toString(pc.us().get(keys[24]))}));
pc.us().set(keys[25],lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc ,new Object[]{"application.langc2531_"+lucee.runtime.op.Caster.toString(pc.us().get(keys[24]))}));
pc.us().set(keys[26],lucee.runtime.op.Caster.toRef(lucee.runtime.functions.math.RandRange.call(pc ,1d, 9.9999999E7d)));
// Random base-36 names get a letter prefix so they are valid script identifiers; for example 10000
// formats as 7ps, giving x7ps.
pc.us().set(keys[27],"x"+lucee.runtime.functions.displayFormatting.FormatBaseN.call(pc ,lucee.runtime.functions.math.RandRange.call(pc ,10000d, 9.9999999E7d), 36d));
pc.us().set(keys[28],"y"+lucee.runtime.functions.displayFormatting.FormatBaseN.call(pc ,lucee.runtime.functions.math.RandRange.call(pc ,10000d, 9.9999999E7d), 36d));
 	}
// The generated function submits only while the button shows the first label, then switches it to
// the second label, so a second click does not submit again.
pc.write("\r\n<script language=\"javascript\"> function ");
 pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[27])));
pc.write("(obj) { if(obj.value == \"");
 pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[23])));
pc.write("\") obj.form.submit(); obj.value = \"");
 pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[25])));
// confirmflag asks with a localized prompt and, if confirmed, goes to i.cfm with the urlPart
// result for url.RANURL and the JavaScript-escaped CI.
pc.write("\"; } function confirmflag() { if (confirm(\" ");
 pc.write(lucee.runtime.op.Caster.toString(lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc ,new Object[]{"application.langd1386_"+lucee.runtime.op.Caster.toString(pc.us().get(keys[24]))})));
pc.write("\")) \tdocument.location='i.cfm?");
 pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[29])));
pc.write("f=ec_col&ci=");
 pc.write(lucee.runtime.functions.string.JSStringFormat.call(pc ,lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[7]))));
pc.write("'; else return false; } </Script>");
}finally{pc.outputEnd();}
pc.write("\r\n\r\n\r\n");
 // PFTURN is 1 whenever form.TURN was posted; otherwise it is 2 when PREMIUMFLAG is 0 and 3 for
 // any other flag.
 if(lucee.runtime.op.Operator.compare(pc.sessionScope().get(keys[15]),0d)==0){
pc.write("\r\n\t");
 if(lucee.runtime.functions.other.ParameterExists.call(pc ,"form.TURN")){
pc.write("\r\n\t\t");
pc.us().set(keys[3],lucee.commons.color.ConstantsDouble._1);
pc.write("\r\n\t");
 	}
 else {
pc.write("\r\n\t\t");
pc.us().set(keys[3],lucee.commons.color.ConstantsDouble._2);
pc.write("\r\n\t");
 	}
pc.write("\r\n");
 	}
 else {
pc.write("\r\n\t");
 if(lucee.runtime.functions.other.ParameterExists.call(pc ,"form.TURN")){
pc.write("\r\n\t\t");
pc.us().set(keys[3],lucee.commons.color.ConstantsDouble._1);
pc.write("\r\n\t");
 	}
 else {
pc.write("\r\n\t\t");
pc.us().set(keys[3],lucee.commons.color.ConstantsDouble._3);
pc.write("\r\n\t");
 	}
pc.write("\r\n");
 	}
pc.write("\r\n");
pc.us().set(keys[30],lucee.runtime.op.Caster.toRef(lucee.runtime.functions.math.RandRange.call(pc ,1d, 9d)));
pc.write("\r\n");
// The new token replaces the session copy only after the comparison above; moving this earlier
// would compare the posted token with itself.
pc.sessionScope().set(keys[16],pc.urlScope().get(keys[29]));
pc.write("\r\n\r\n");
 if(lucee.runtime.functions.other.ParameterExists.call(pc ,"form.TURN")){
pc.write("\r\n\t");
// Fields: CI, CO, pop divided by 3 formatted with thousands separators and trimmed, gain per turn,
// premium flag, PFTURN, turns, ANTISCRIPTFLAG, first label, both button names, then the urlPart
// result; a pop of 30000 shows as 10,000.
pc.us().set(keys[1],lucee.runtime.op.Caster.toString(pc.us().get(keys[1])).concat(lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[7]))).concat(";").concat(lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[31]))).concat(";").concat(lucee.runtime.functions.string.Trim.call(pc ,lucee.runtime.functions.displayFormatting.NumberFormat.call(pc ,lucee.runtime.op.Operator.divRef(pc.getVariable("session.col_"+lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[7]))+"_pop"),lucee.commons.color.ConstantsDouble._3),"_,_,_,_,_,_,_,_,_,_"))).concat(";").concat(lucee.runtime.op.Caster.toString(pc.us().get(keys[8]))).concat(";").concat(lucee.runtime.op.Caster.toString(pc.sessionScope().get(keys[15]))).concat(";").concat(lucee.runtime.op.Caster.toString(pc.us().get(keys[3]))).concat(";").concat(lucee.runtime.op.Caster.toString(pc.formScope().get(keys[9]))).concat(";").concat(lucee.runtime.op.Caster.toString(pc.us().get(keys[30]))).concat(";").concat(lucee.runtime.op.Caster.toString(pc.us().get(keys[23]))).concat(";").concat(lucee.runtime.op.Caster.toString(pc.us().get(keys[28]))).concat(";").concat(lucee.runtime.op.Caster.toString(pc.us().get(keys[27]))).concat(";").concat(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[29]))));
pc.write("\r\n");
 	}
 else {
pc.write("\r\n\t");
// Same field list, but the turns field stays empty when no form.TURN was posted.
pc.us().set(keys[1],lucee.runtime.op.Caster.toString(pc.us().get(keys[1])).concat(lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[7]))).concat(";").concat(lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[31]))).concat(";").concat(lucee.runtime.functions.string.Trim.call(pc ,lucee.runtime.functions.displayFormatting.NumberFormat.call(pc ,lucee.runtime.op.Operator.divRef(pc.getVariable("session.col_"+lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[7]))+"_pop"),lucee.commons.color.ConstantsDouble._3),"_,_,_,_,_,_,_,_,_,_"))).concat(";").concat(lucee.runtime.op.Caster.toString(pc.us().get(keys[8]))).concat(";").concat(lucee.runtime.op.Caster.toString(pc.sessionScope().get(keys[15]))).concat(";").concat(lucee.runtime.op.Caster.toString(pc.us().get(keys[3]))).concat(";").concat("").concat(";").concat(lucee.runtime.op.Caster.toString(pc.us().get(keys[30]))).concat(";").concat(lucee.runtime.op.Caster.toString(pc.us().get(keys[23]))).concat(";").concat(lucee.runtime.op.Caster.toString(pc.us().get(keys[28]))).concat(";").concat(lucee.runtime.op.Caster.toString(pc.us().get(keys[27]))).concat(";").concat(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[29]))));
pc.write("\r\n");
 	}
pc.write("\r\n\r\n");
pc.outputStart();try{
 pc.write("<script>rewardform('");
 // The form description is escaped for the single-quoted rewardform argument.
 pc.write(lucee.runtime.functions.string.JSStringFormat.call(pc ,lucee.runtime.op.Caster.toString(pc.us().get(keys[1]))));
pc.write("');</script>");
}finally{pc.outputEnd();}
pc.write("\r\n\r\n\t\t\r\n\t");
return null;}
	@Override
	public Object udfCall(PageContext pc,lucee.runtime.type.UDF udf, int index) throws java.lang.Throwable{
		return null;
	}
	@Override
	public void threadCall(PageContext pc, int index) throws java.lang.Throwable {
	}
	@Override
	public Object udfDefaultValue(PageContext pc,int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}
	/**
	 * Keys are interned once per page instance; their index order is what call relies on.
	 */
	private void initKeys(){
	keys = new lucee.runtime.type.Collection.Key[] {
		lucee.runtime.type.KeyImpl.intern("FDIR")
		,lucee.runtime.type.KeyImpl.intern("CO3JSMSG")
		,lucee.runtime.type.KeyImpl.intern("CO3JSMSG2")
		,lucee.runtime.type.KeyImpl.intern("PFTURN")
		,lucee.runtime.type.KeyImpl.intern("TEMPCOST")
		,lucee.runtime.type.KeyImpl.intern("MSG")
		,lucee.runtime.type.KeyImpl.intern("TEMPLOYALTY")
		,lucee.runtime.type.KeyImpl.intern("CI")
		,lucee.runtime.type.KeyImpl.intern("LOYALTYI")
		,lucee.runtime.type.KeyImpl.intern("TURN")
		,lucee.runtime.type.KeyImpl.intern("TURN82736")
		,lucee.runtime.type.KeyImpl.intern("TEMPTICK")
		,lucee.runtime.type.KeyImpl.intern("TICK")
		,lucee.runtime.type.KeyImpl.intern("GETTURNMIN")
		,lucee.runtime.type.KeyImpl.intern("GETTURNMAX")
		,lucee.runtime.type.KeyImpl.intern("PREMIUMFLAG")
		,lucee.runtime.type.KeyImpl.intern("BUTTONCHECK")
		,lucee.runtime.type.KeyImpl.intern("CREDIT")
		,lucee.runtime.type.KeyImpl.intern("TEMP1")
		,lucee.runtime.type.KeyImpl.intern("endturn")
		,lucee.runtime.type.KeyImpl.intern("extraquery")
		,lucee.runtime.type.KeyImpl.intern("USERID")
		,lucee.runtime.type.KeyImpl.intern("SERVER")
		,lucee.runtime.type.KeyImpl.intern("BUTTONTEXT1")
		,lucee.runtime.type.KeyImpl.intern("XW")
		,lucee.runtime.type.KeyImpl.intern("BUTTONTEXT2")
		,lucee.runtime.type.KeyImpl.intern("SAFEID")
		,lucee.runtime.type.KeyImpl.intern("BUTTONNAME1")
		,lucee.runtime.type.KeyImpl.intern("BUTTONNAME2")
		,lucee.runtime.type.KeyImpl.intern("RANURL")
		,lucee.runtime.type.KeyImpl.intern("ANTISCRIPTFLAG")
		,lucee.runtime.type.KeyImpl.intern("CO")
	};}
}
