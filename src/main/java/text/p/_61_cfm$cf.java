/*
 * Renders a page that turns raw material held in the session into food, and writes both new totals
 * back to the `user` row in a database. On a post with `amount`, call validates it in a fixed
 * order and stores either an error text or a success text in ERRORMSG. Only when every check
 * passes does it change the session totals and run the update. It then shows that message, the
 * current food and raw-material totals, and a form that posts back with the same f and id URL
 * values. Every visible text comes from application variables whose names end in the value of XW.
 */
package text.p;

import javax.servlet.jsp.tagext.IterationTag;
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
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

public final class _61_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;

	private Collection.Key[] keys;
	private CIPage[] subs;
	
	public _61_cfm$cf(PageSource ps) {
		// The keys array must be filled before call runs, because every scope lookup in call
		// indexes into it.
		initKeys();
		imports = new ImportDefintion[0];
		this.udfs=new UDFProperties[0];
		this.setPageSource(ps);
	}
	
	public final long getVersion() {return -3667992527742311643L;}
	@Override 
	public final ImportDefintion[] getImportDefintions(){return new ImportDefintion[0];}
	@Override 
	public final long getSourceLastModified(){return 1584230457428L;}
	@Override 
	public final long getSourceLength(){return 3438L;}
	@Override 
	public final long getCompileTime(){return 1587372652993L;}
	@Override 
	public final int getHash(){return -177146209;}
	
	public final java.lang.Object call(PageContext pc) throws Throwable {
		// EXTRATIO is 13: the number of raw-material units that make one unit of food in the
		// conversion below.
		pc.us().set(keys[0], ConstantsDouble._13);
		pc.write("\r\n\r\n");
		pc.outputStart();try{
		pc.write("<div align=center><b>");
		// project name is looked up as a key so the URL id is never evaluated as an expression
		pc.write(Caster.toString(pc.applicationScope().get(KeyImpl.init("en_project_".concat(Caster.toString(pc.urlScope().get(KeyConstants._ID)))))));
		pc.write("</b><br><br><table><tr><td>");
		// Evaluate resolves a variable name built at run time, so XW picks which application text
		// is shown.
		pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd1186_".concat(Caster.toString(pc.us().get(keys[1])))})));
		pc.write(" ");
		pc.write(Caster.toString(pc.us().get(keys[0])));
		pc.write(" ");
		pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd1187_".concat(Caster.toString(pc.us().get(keys[1])))})));
		pc.write("</td></tr></table><br><br>");
			}finally{
		pc.outputEnd();
}
		pc.write("\r\n\r\n\r\n");
		// ERRORMSG starts empty so the message box further down appears only if a branch below
		// fills it.
		pc.us().set(keys[2], "");
		pc.write("\r\n");
		// Nothing is validated or converted unless the request carries a form field named amount.
		if(ParameterExists.call(pc, "form.AMOUNT")){
		pc.write("\r\n\t");
		// The trimmed value is stored back, so the checks, the arithmetic and the refilled input
		// all see it without surrounding spaces.
		pc.formScope().set(keys[3], Trim.call(pc,Caster.toString(pc.formScope().get(keys[3]))));
		pc.write("\r\n\t");
		if(Operator.compare(Len.call(pc,pc.formScope().get(keys[3])),0D)>0){
		pc.write("\r\n\t\t");
		// amount containing a separator or space, or not numeric at all
		if(
		(
		(
		(Operator.ct(pc.formScope().get(keys[3]),",")||
		Operator.ct(pc.formScope().get(keys[3]),".")
		?1D:0D)
		!=0||
		Operator.ct(pc.formScope().get(keys[3]),"\u0020")
		?1D:0D)
		!=0||
		Operator.compare(IsNumeric.call(pc,pc.formScope().get(keys[3])),"NO")==0
		?1D:0D)
		!=0){
		pc.write("\r\n\t\t\t");
		pc.us().set(keys[2], Evaluate.call(pc, new Object[]{"application.langc2272_".concat(Caster.toString(pc.us().get(keys[1])))}));
		pc.write("\r\n\t\t\t\r\n\t\t");
		}
		else if(Operator.compare(pc.formScope().get(keys[3]),0D)<=0){
		pc.write("\r\n\t\t\t");
		pc.us().set(keys[2], Evaluate.call(pc, new Object[]{"application.langc2272_".concat(Caster.toString(pc.us().get(keys[1])))}));
		pc.write("\r\n\t\t\t\r\n\t\t");
		}
		else if(Operator.compare(pc.sessionScope().get(keys[4]),0D)<=0){
		pc.write("\r\n\t\t\t");
		pc.us().set(keys[2], Evaluate.call(pc, new Object[]{"application.langc2273_".concat(Caster.toString(pc.us().get(keys[1])))}));
		pc.write("\r\n\t\t\t\r\n\t\t");
		}
		else if(Operator.compare(pc.sessionScope().get(keys[5]),pc.applicationScope().get(keys[6]))>=0){
		pc.write("\r\n\t\t\t");
		pc.us().set(keys[2], Evaluate.call(pc, new Object[]{"application.langc2274_".concat(Caster.toString(pc.us().get(keys[1])))}));
		pc.write("\r\n\t\t\t\r\n\t\t");
		}
		else{
		pc.write("\r\n\t\t\t");
		// Each entered unit stands for 1000 raw-material units.
		pc.formScope().set(keys[3], Operator.multiplyRef(pc.formScope().get(keys[3]),Caster.toDouble(1000D)));
		pc.write("\r\n\t\t\t");
		// Spending more than is held is cut down to everything held.
		if(Operator.compare(pc.formScope().get(keys[3]),pc.sessionScope().get(keys[4]))>0){
		pc.write("\r\n\t\t\t\t");
		pc.formScope().set(keys[3], pc.sessionScope().get(keys[4]));
		pc.write("\r\n\t\t\t");
		}
		pc.write("\r\n\t\t\t");
		// Food gained is the raw amount divided by 13, with the fraction dropped by Fix; for
		// example, 5 entered with 3000 held is capped to 3000, and 3000/13 = 230.77 gives 230.
		pc.us().set(keys[7], Caster.toRef(Fix.call(pc,Caster.toDoubleValue(Operator.divRef(pc.formScope().get(keys[3]),pc.us().get(keys[0]))))));
		pc.write("\r\n\t\t\t");
		// The capped raw amount is subtracted, so raw material can reach zero but never goes below
		// it.
		pc.sessionScope().set(keys[4], Operator.minusRef(pc.sessionScope().get(keys[4]),pc.formScope().get(keys[3])));
		pc.write("\r\n\t\t\t");
		pc.sessionScope().set(keys[5], Operator.plusRef(pc.sessionScope().get(keys[5]),pc.us().get(keys[7])));
		pc.write("\r\n\t\t\t");
		pc.outputStart();try{
		// The cfquery tag object is borrowed from the page context and handed back by reuse in the
		// finally block, even if the query throws.
		Query query = (Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/61.cfm:35");
		try {
			query.hasBody(true);
			// DS is read from the variables scope, and nothing in this page sets it.
			query.setDatasource(pc.us().get(keys[8]));
			int startResult = query.doStartTag();
			// 0 = skip body
			if (startResult != Tag.SKIP_BODY) {
				pc.initBody(query,startResult);
				try {
					do {
						pc.write("update `user` set food=");
						// The all-underscore mask formats without thousands separators, and Trim
						// removes the padding that the mask adds.
						pc.writePSQ(Trim.call(pc,NumberFormat.call(pc,pc.sessionScope().get(keys[5]),"_________________")));
						pc.write(", rawmaterial=");
						pc.writePSQ(Trim.call(pc,NumberFormat.call(pc,pc.sessionScope().get(keys[4]),"_________________")));
						pc.write(" where id=");
						// The row to update is picked by the USERID session value, and each value
						// goes through writePSQ instead of being written into the SQL text.
						pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[9])));
					} while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
				}
				catch (Throwable t) {
					query.doCatch(t);
				}
				finally {
					// 1 = body included without its own buffer
					if (startResult != Tag.EVAL_BODY_INCLUDE) {
						pc.popBody();
					}
					query.doFinally();
				}
			}
			// 5 = skip the rest of the page
			if (query.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
		}
		finally {
			((PageContextImpl)pc).reuse(query);
		}
			}finally{
		pc.outputEnd();
}
		pc.write("\r\n\t\t\t");
		// Dividing by 1000 undoes the scaling, so after a cap the input shows the capped amount;
		// 3000 becomes 3.
		pc.formScope().set(keys[3], Operator.divRef(pc.formScope().get(keys[3]),Caster.toDouble(1000D)));
		pc.write("\r\n\t\t\t");
		// Reaching this point means the update ran, and the langd1195 text is shown in the message
		// box.
		pc.us().set(keys[2], Evaluate.call(pc, new Object[]{"application.langd1195_".concat(Caster.toString(pc.us().get(keys[1])))}));
		pc.write("\r\n\t\t\t\r\n\t\t");
		}
		pc.write("\r\n\t");
		}
		pc.write("\r\n");
		}
		pc.write("\r\n\r\n");
		// The box appears only if a branch above stored a message.
		if(Operator.compare(Len.call(pc,pc.us().get(keys[2])),0D)!=0){
		pc.write("\r\n\t");
		pc.outputStart();try{
		pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
		pc.write(Caster.toString(pc.us().get(keys[2])));
		pc.write("</td></tr></table></td></tr></table>&nbsp;<br>");
			}finally{
		pc.outputEnd();
}
		pc.write("\r\n");
		}
		pc.write("\r\n\r\n");
		pc.outputStart();try{
		pc.write("\r\n");
		// Warns in red whenever food is at or above the cap, whether or not a form was just
		// posted.
		if(Operator.compare(pc.sessionScope().get(keys[5]),pc.applicationScope().get(keys[6]))>=0){
		pc.write("<font color=red>");
		pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2275_".concat(Caster.toString(pc.us().get(keys[1])))})));
		pc.write("</font>");
		}
		// The comma mask groups the digits in thousands for display.
		pc.write(Trim.call(pc,NumberFormat.call(pc,pc.sessionScope().get(keys[5]),"_,_,_,_,_,_,_,_,_,_,_")));
		pc.write(" ");
		pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2276_".concat(Caster.toString(pc.us().get(keys[1])))})));
		pc.write("\r\n<table class=bodybox cellpadding=8><form action=\"");
		// The form action is rebuilt from FRF, RANURL and the f and id URL values, each passed
		// through HTMLEditFormat before being placed in the attribute.
		pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.us().get(keys[10]))));
		pc.write("?");
		pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.urlScope().get(keys[11]))));
		pc.write("f=");
		pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.urlScope().get(KeyConstants._F))));
		pc.write("&amp;id=");
		pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.urlScope().get(KeyConstants._ID))));
		pc.write("\" method=post>\r\n<tr><td nowrap>&nbsp; ");
		pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2277_".concat(Caster.toString(pc.us().get(keys[1])))})));
		pc.write(" <font class=fsg>");
		pc.write(Trim.call(pc,NumberFormat.call(pc,pc.sessionScope().get(keys[4]),"_,_,_,_,_,_,_,_,_,_,_")));
		pc.write("</font>&nbsp;<br>\r\n<br>\r\n");
		pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2278_".concat(Caster.toString(pc.us().get(keys[1])))})));
		pc.write(" <input type=text name=amount class=pic size=10 maxlength=9 ");
		// After a post the input is refilled with the trimmed amount; on success this is the value
		// after scaling back, as reduced by the cap.
		if(ParameterExists.call(pc, "form.AMOUNT")){
		pc.write("value=\"");
		pc.write(HTMLEditFormat.call(pc,Trim.call(pc,Caster.toString(pc.formScope().get(keys[3])))));
		pc.write("\"");
		}
		pc.write("><font class=gray color=gray>");
		pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd1196_".concat(Caster.toString(pc.us().get(keys[1])))})));
		pc.write("</font>\r\n</td></tr></table>\r\n<im src=i/w/sp_.gif height=5><br>\r\n<input type=submit value=\" ");
		pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2279_".concat(Caster.toString(pc.us().get(keys[1])))})));
		pc.write(" \">\r\n<br><br></form>\r\n");
			}finally{
		pc.outputEnd();
}
		return null;
	}
	/**
	 * The page declares no functions, so this returns null for any index.
	 */
	@Override
	public final java.lang.Object udfCall(PageContext pc,UDF udf,int index) throws Throwable {
		return null;
	}
	
	@Override
	public final void threadCall(PageContext pc,int index) throws Throwable {
	}
	
	/**
	 * With no function parameters, the caller's default is returned unchanged.
	 */
	@Override
	public final java.lang.Object udfDefaultValue(PageContext pc,int index, int argumentIndex,java.lang.Object defaultValue) {
		return defaultValue;
	}
	
	
	/**
	 * Fixed key order: 0 EXTRATIO, 1 XW, 2 ERRORMSG, 3 AMOUNT, 4 RAWMATERIAL, 5 FOOD, 6
	 * S_GC_RESOURCECAP, 7 AMOUNT2, 8 DS, 9 USERID, 10 FRF, 11 RANURL; call uses these positions
	 * directly, so reordering breaks it.
	 */
	private final void initKeys(){
		keys = new Collection.Key[]{
			KeyImpl.intern("EXTRATIO"), 			KeyImpl.intern("XW"), 			KeyImpl.intern("ERRORMSG"), 			KeyImpl.intern("AMOUNT"), 			KeyImpl.intern("RAWMATERIAL"), 			KeyImpl.intern("FOOD"), 			KeyImpl.intern("S_GC_RESOURCECAP"), 			KeyImpl.intern("AMOUNT2"), 			KeyImpl.intern("DS"), 			KeyImpl.intern("USERID"), 			KeyImpl.intern("FRF"), 			KeyImpl.intern("RANURL")		};
	}
}
