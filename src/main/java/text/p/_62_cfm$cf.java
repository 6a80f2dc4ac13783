/*
 * Shows a form that turns a user's raw material into goods and handles the form when it is posted
 * back. All displayed text is read from application variables whose names end with the value of
 * XW. A posted AMOUNT is trimmed and validated, then scaled, capped at the session's RAWMATERIAL
 * and divided by EXTRATIO to give goods. The session totals are updated and written to the `user`
 * row through a query on datasource DS. Any message is kept in ERRORMSG and shown above the form,
 * which posts back to itself.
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

public final class _62_cfm$cf extends  PageImpl {
	

	private CIPage[] subs;
	/**
	 * Interned key names that call reads by position; filled by initKeys in the constructor.
	 */
	private    Collection.Key[] keys;
	private    final ImportDefintion[] imports;
	

	
	public _62_cfm$cf(PageSource source) {
		
		// Must run before call, because every scope access in call indexes this array.
		initKeys();
		this.imports=new ImportDefintion[]{ 

		};
		this.udfs=new UDFProperties[]{ 
		};
		setPageSource(source);
	}
	public final long getVersion() { return -3667992527742311643L;}
 
	public final ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[]{ 

		};
	}
	public final long getSourceLastModified()            {return 1584230456188L;}
	public final long getSourceLength()                  {return 3484L;}
	public final long getCompileTime()                   {return 1586712131797L;}
	public final int getHash()                           {return 2087592036;}

	public final Object call(PageContext pc) throws Throwable {
		// EXTRATIO is 6 for every request; the conversion below divides raw material by it to get
		// goods.
		pc.us().set(keys[0],ConstantsDouble._6);

		pc.write("\r\n");
		pc.write("\r\n");
		pc.outputStart();try {
			pc.write("<div align=center><b>");
			// The heading is the application variable named en_project_ followed by the URL ID.
			pc.write(Caster.toString(pc.applicationScope().get(KeyImpl.init("en_project_"+Caster.toString(pc.urlScope().get(KeyConstants._ID))))));
			pc.write("</b><br><br><table><tr><td>");
			// Each label is found by evaluating an application variable name whose suffix is the
			// value of XW.
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd371_"+Caster.toString(pc.us().get((keys[1])))})));
			pc.write(" ");
			pc.write(Caster.toString(pc.us().get((keys[0]))));
			pc.write(" ");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd1197_"+Caster.toString(pc.us().get((keys[1])))})));
			pc.write("</td></tr></table><br><br>");
		}
		finally {
			pc.outputEnd();
		}
		pc.write("\r\n");
		pc.write("\r\n");
		pc.write("\r\n");
		// Starts empty so the message box below stays hidden when no form was posted or no branch
		// sets a message.
		pc.us().set(keys[2],"");

		pc.write("\r\n");
		if(ParameterExists.call(pc,"form.AMOUNT")){
			pc.write("\r\n\t");
			pc.formScope().set(keys[3],Trim.call(pc,Caster.toString(pc.formScope().get((keys[3])))));
			pc.write("\r\n\t");
			// A blank amount after trimming skips every check, and no message is set.
			if(Operator.compare(Len.call(pc,pc.formScope().get((keys[3]))),0.0)>0 ){
				pc.write("\r\n\t\t");
				// Rejects any input with a comma, dot or space, or that is not numeric (IsNumeric
				// false compares equal to NO), so "1.5" and "1 000" both fail; "-3" passes here
				// and is caught by the next check.
				if(
				(((Operator.ct(pc.formScope().get((keys[3])),",")||Operator.ct(pc.formScope().get((keys[3])),"."))||Operator.ct(pc.formScope().get((keys[3]))," "))||Operator.compare(IsNumeric.call(pc,pc.formScope().get((keys[3]))),"NO")==0)){
					pc.write("\r\n\t\t\t");
					pc.us().set(keys[2],Evaluate.call(pc,new Object[]{"application.langc2280_"+Caster.toString(pc.us().get((keys[1])))}));
					pc.write("\r\n\t\t\t\r\n\t\t");
				}
				else if(Operator.compare((pc.formScope().get((keys[3]))),0.0)<=0){
					pc.write("\r\n\t\t\t");
					pc.us().set(keys[2],Evaluate.call(pc,new Object[]{"application.langc2280_"+Caster.toString(pc.us().get((keys[1])))}));
					pc.write("\r\n\t\t\t\r\n\t\t");
				}
				else if(Operator.compare((pc.sessionScope().get((keys[4]))),0.0)<=0){
					pc.write("\r\n\t\t\t");
					pc.us().set(keys[2],Evaluate.call(pc,new Object[]{"application.langc2281_"+Caster.toString(pc.us().get((keys[1])))}));
					pc.write("\r\n\t\t\t\r\n\t\t\t");
				}
				else if(Operator.compare((pc.sessionScope().get((keys[5]))),(pc.applicationScope().get((keys[6]))))>=0){
					pc.write("\r\n\t\t\t");
					pc.us().set(keys[2],Evaluate.call(pc,new Object[]{"application.langd1198_"+Caster.toString(pc.us().get((keys[1])))}));
					pc.write("\r\n\t\t\t\r\n\t\t");
				}
				else {
					pc.write("\r\n\t\t\t");
					// the entered amount counts in thousands; it is scaled back after the update
					pc.formScope().set(keys[3],Operator.multiplyRef(pc.formScope().get((keys[3])),Caster.toDouble(1000.0)));
					pc.write("\r\n\t\t\t");
					// Caps the scaled amount at the available raw material: input 5 becomes 5000,
					// and with RAWMATERIAL 3000 it is lowered to 3000.
					if(Operator.compare((pc.formScope().get((keys[3]))),(pc.sessionScope().get((keys[4]))))>0 ){
						pc.write("\r\n\t\t\t\t");
						pc.formScope().set(keys[3],(pc.sessionScope().get((keys[4]))));
						pc.write("\r\n\t\t\t");
					}
					pc.write("\r\n\t\t\t");
					// AMOUNT2 is the whole number of goods: fix(3000 / 6) = 500, and any remainder
					// is dropped.
					pc.us().set(keys[7],Caster.toRef(Fix.call(pc,Caster.toDoubleValue(Operator.divRef(pc.formScope().get((keys[3])),(pc.us().get((keys[0]))))))));
					pc.write("\r\n\t\t\t");
					// The session totals change before the query, so the update writes the new
					// values, for example RAWMATERIAL 0 and GOOD plus 500.
					pc.sessionScope().set(keys[4],Operator.minusRef((pc.sessionScope().get((keys[4]))),pc.formScope().get((keys[3]))));
					pc.write("\r\n\t\t\t");
					pc.sessionScope().set(keys[5],Operator.plusRef(pc.sessionScope().get((keys[5])),(pc.us().get((keys[7])))));
					pc.write("\r\n\t\t\t");
					pc.outputStart();try {
						Query _tag0 = null;
						_tag0=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0,"/var/www/html/ucc/text/p/62.cfm:35"); 
						try {
							_tag0.hasBody(true);_tag0.setDatasource(pc.us().get((keys[8])));
							int _doStartTag=_tag0.doStartTag();
							// The SQL body is built only if the tag asks for it; initBody sets up
							// the buffer that collects the statement text.
							if(_doStartTag!=Tag.SKIP_BODY) {
								pc.initBody(_tag0,_doStartTag);
								try {
									do {
										pc.write("update `user` set good=");
										// writePSQ passes each value as a query parameter; Trim
										// removes the padding that the NumberFormat mask leaves.
										pc.writePSQ(Trim.call(pc,NumberFormat.call(pc,pc.sessionScope().get((keys[5])),"_________________")));
										pc.write(", rawmaterial=");
										pc.writePSQ(Trim.call(pc,NumberFormat.call(pc,pc.sessionScope().get((keys[4])),"_________________")));
										pc.write(" where id=");
										pc.writePSQ(Caster.toString(pc.sessionScope().get((keys[9]))));
									}
									while (_tag0.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
								}
								catch(Throwable t){
									_tag0.doCatch(t);
								}
								finally {
									// A body buffer was pushed only when the body was not included
									// directly, so only that case pops it.
									if(_doStartTag!=Tag.EVAL_BODY_INCLUDE)
										pc.popBody();
									_tag0.doFinally();
								}
							}
							// A tag that asks to skip the rest of the page ends it with a
							// page-scope abort.
							if(_tag0.doEndTag()==Tag.SKIP_PAGE)
								throw Abort.newInstance(Abort.SCOPE_PAGE);
						}
						finally {
							((PageContextImpl)pc).reuse(_tag0);
						}
					}
					finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t\t\t");
					// When the cap applied, the field now shows the capped amount, for example 3
					// rather than the 5 that was entered.
					pc.formScope().set(keys[3],Operator.divRef(pc.formScope().get((keys[3])),Caster.toDouble(1000.0)));
					pc.write("\r\n\t\t\t");
					pc.us().set(keys[2],Evaluate.call(pc,new Object[]{"application.langd1199_"+Caster.toString(pc.us().get((keys[1])))}));
					pc.write("\r\n\t\t\t\r\n\t\t");
				}
				pc.write("\r\n\t");
			}
			pc.write("\r\n");
		}
		pc.write("\r\n");
		pc.write("\r\n");
		// The box appears only when one of the branches above stored a message.
		if(Operator.compare(Len.call(pc,pc.us().get((keys[2]))),0.0)!=0 ){
			pc.write("\r\n\t");
			pc.outputStart();try {
				pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
				pc.write(Caster.toString(pc.us().get((keys[2]))));
				pc.write("</td></tr></table></td></tr></table>&nbsp;<br>");
			}
			finally {
				pc.outputEnd();
			}
			pc.write("\r\n");
		}
		pc.write("\r\n");
		pc.write("\r\n");
		pc.outputStart();try {
			pc.write("\r\n");
			// The cap warning is shown on every request once GOOD reaches the cap, not only after
			// a post.
			if(Operator.compare((pc.sessionScope().get((keys[5]))),(pc.applicationScope().get((keys[6]))))>=0 ){
				pc.write("<font color=red>");
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2282_"+Caster.toString(pc.us().get((keys[1])))})));
				pc.write("</font>");
			}
			pc.write(Trim.call(pc,NumberFormat.call(pc,pc.sessionScope().get((keys[5])),"_,_,_,_,_,_,_,_,_,_,_")));
			pc.write(" ");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd1200_"+Caster.toString(pc.us().get((keys[1])))})));
			pc.write("\r\n<table class=bodybox cellpadding=8><form action=\"");
			// Each value placed in the form action is HTML-escaped; the form targets FRF and
			// carries RANURL, f and id from the URL.
			pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.us().get((keys[10])))));
			pc.write("?");
			pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.urlScope().get((keys[11])))));
			pc.write("f=");
			pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.urlScope().get((KeyConstants._F)))));
			pc.write("&id=");
			pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.urlScope().get((KeyConstants._ID)))));
			pc.write("\" method=post>\r\n<tr><td nowrap>&nbsp; ");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd1201_"+Caster.toString(pc.us().get((keys[1])))})));
			pc.write(" <font class=fsg>");
			pc.write(Trim.call(pc,NumberFormat.call(pc,pc.sessionScope().get((keys[4])),"_,_,_,_,_,_,_,_,_,_,_")));
			pc.write("</font>&nbsp;<br>\r\n<br>\r\n");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2283_"+Caster.toString(pc.us().get((keys[1])))})));
			pc.write(" <input type=text name=amount class=pic size=10 maxlength=9 ");
			// Puts the posted amount back into the field; after a successful conversion this is
			// the amount divided back by 1000.
			if(ParameterExists.call(pc,"form.AMOUNT")){
				pc.write("value=\"");
				pc.write(HTMLEditFormat.call(pc,Trim.call(pc,Caster.toString(pc.formScope().get((keys[3]))))));
				pc.write("\"");
			}
			pc.write("><font class=gray color=gray>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd1202_"+Caster.toString(pc.us().get((keys[1])))})));
			pc.write("</font>\r\n</td></tr></table>\r\n<im src=i/w/sp_.gif height=5><br>\r\n<input type=submit value=\" ");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd1203_"+Caster.toString(pc.us().get((keys[1])))})));
			pc.write(" \">\r\n<br><br></form>\r\n");
		}
		finally {
			pc.outputEnd();
		}
		return null;
	}

 


	/**
	 * The page defines no functions or threads, so these hooks return null or the given default.
	 */
	public final Object udfCall(PageContext pc,UDF udf, int udfIndex) throws Throwable { return null;	}
	public final void threadCall(PageContext pc,int threadIndex) throws Throwable {	}
	public final Object udfDefaultValue(PageContext pc,int udfIndex, int argIndex,Object defaultValue) {return defaultValue;}


	/**
	 * The order of these keys is fixed by the indexes used in call, for example keys[3] is AMOUNT;
	 * reordering them would read the wrong variables.
	 */
	private final void initKeys()	{
  		keys=new Collection.Key[]{
			KeyImpl.intern("EXTRATIO"),
			KeyImpl.intern("XW"),
			KeyImpl.intern("ERRORMSG"),
			KeyImpl.intern("AMOUNT"),
			KeyImpl.intern("RAWMATERIAL"),
			KeyImpl.intern("GOOD"),
			KeyImpl.intern("S_GC_RESOURCECAP"),
			KeyImpl.intern("AMOUNT2"),
			KeyImpl.intern("DS"),
			KeyImpl.intern("USERID"),
			KeyImpl.intern("FRF"),
			KeyImpl.intern("RANURL")
};
	}
}
