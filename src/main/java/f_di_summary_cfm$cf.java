/*
 * Renders a summary page by writing HTML and inline script calls into the page context output. A
 * guard first writes a message and aborts when the IHASRUNFLAG variable is missing. Otherwise it
 * clears ten variables-scope entries and writes a script include and a title. It then takes one of
 * two branches. When url.RESET exists, it checks form.PASSWORD against the stored password for the
 * session user, zeroes that user's counters on a match, and reports a status string through
 * resetsummary(). When url.RESET is absent and MENULVL is at least 12, it builds a
 * semicolon-separated line for prsummary(). Both non-reset paths set url.EID to the session USERID
 * and include f_mi_intel.cfm before relatedlink() is written.
 */
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Compare;
import lucee.runtime.functions.string.Len;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

/**
 * Page class whose call() produces the output, with interned keys shared between initKeys() and
 * call() and an empty import and function list.
 */
public final class f_di_summary_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	/**
	 * Filled once by initKeys() in the constructor; call() reads it by position, so each index
	 * must keep matching the order of the array built there.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

public f_di_summary_cfm$cf(PageSource ps){
	// Runs before anything else because call() indexes keys directly and would fail on a null
	// array.
	initKeys();
	imports = new ImportDefintion[0];
	udfs = new UDFProperties[0];
	this.setPageSource(ps);
}

public final long getVersion() { 
	return -3667992527742311643L;
}

public final ImportDefintion[] getImportDefintions() { 
	return new ImportDefintion[0];
}

public final long getSourceLastModified(){
	return 1584311568617L;
}
public final long getSourceLength(){
	return 5255L;
}
public final long getCompileTime(){
	return 1586422141919L;
}
public final int getHash(){
	return 683008595;
}

public final java.lang.Object call(final PageContext pc) throws Throwable{
	// ParameterExists gives false when the flag is missing, and that false compares equal to "NO",
	// so only a missing flag takes the guard.
	if((Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"),"NO")==0?true:false)) {
		pc.outputStart();
		try {
			pc.write("Direct access violation");
		}
		finally {
			pc.outputEnd();
		}
		Abort abortTag = (Abort)((PageContextImpl) pc).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/f_di_summary.cfm:1");
		try {
			abortTag.doStartTag();
			// A SKIP_PAGE result from the abort tag becomes a page-scope Abort exception, so
			// nothing after the guard runs.
			if(abortTag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
		}
		finally {
			((PageContextImpl) pc).reuse(abortTag);
		}
	}

	pc.write("\r\n");
	// These blanks give JSMSGS and JSMSGS2 an empty starting value, because later steps append to
	// them with concat.
	pc.us().set(keys[0], "");
	pc.us().set(keys[1], "");
	pc.us().set(keys[2], "");
	pc.us().set(keys[3], "");
	pc.us().set(keys[4], "");
	pc.us().set(keys[5], "");
	pc.us().set(keys[6], "");
	pc.us().set(keys[7], "");
	pc.us().set(keys[8], "");
	pc.us().set(keys[9], "");
	pc.write("\r\n");
	pc.outputStart();
	try {
		pc.write("<script src=\"");
		// FDIR from the variables scope is used as the directory prefix of the script file name.
		pc.write(Caster.toString(pc.us().get(keys[10])));
		pc.write("j_di_summary.js\"></script>");
	}
	finally {
		pc.outputEnd();
	}
	pc.write("\r\n\r\n\r\n");
	pc.outputStart();
	try {
		pc.write("\r\n\t<script>\r\n\tsummarytitle();\r\n\tfunction summarytitle()\r\n\t{\r\n\t titleout='<font class=ft>");
		// The language entry is looked up by a name built at run time, for example XW "en" gives
		// application.langc912_en.
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc912_".concat(Caster.toString(pc.us().get(keys[11])))})));
		pc.write("</font><br><br>';\r\n\r\n\t\tdocument.write(titleout);\r\n\t}\r\n\t</script>\r\n\r\n");
	}
	finally {
		pc.outputEnd();
	}
	pc.write("\r\n\r\n");
	if((ParameterExists.call(pc, "url.RESET"))) {
		pc.write("\r\n\r\n\t");
		// PFPASSWORD becomes 1 when a form password was posted and 2 (below) when it was not; it
		// is the first field of the status string.
		if((ParameterExists.call(pc, "form.PASSWORD"))) {
			pc.write("\r\n\t\t");
			pc.us().set(keys[4], ConstantsDouble._1);
			pc.write("\r\n\t\t");
			pc.outputStart();
			try {
				Query passwordQuery = (Query)((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_di_summary.cfm:23");
				try {
					passwordQuery.hasBody(true);
					passwordQuery.setDatasource(pc.us().get(keys[12]));
					// The result is stored as query u in the variables scope, which the comparison
					// below reads through the U key.
					passwordQuery.setName("u");
					int passwordStart = passwordQuery.doStartTag();
					if(passwordStart!=Tag.SKIP_BODY)
					{
					pc.initBody(passwordQuery,passwordStart);
						try{
							do {
								pc.write("select password from `user` where id=");
								// writePSQ sends the session USERID as a bound query parameter
								// instead of literal SQL text.
								pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[13])));
							} while(passwordQuery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
						}
						catch(Throwable t){
							passwordQuery.doCatch(t);
						}
						finally {
							if(passwordStart!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
							passwordQuery.doFinally();
						}
						
					}
					if(passwordQuery.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
				finally {
					((PageContextImpl) pc).reuse(passwordQuery);
				}
			}
			finally {
				pc.outputEnd();
			}
			pc.write("\r\n\t\t");
			// Compare is case-sensitive and returns 0 only on equal strings; a match sets PASSWORD
			// to 1 and runs the update, a mismatch sets PASSWORD to 2 and skips it.
			if((Compare.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), keys[14])),Caster.toString(pc.formScope().get(keys[14])))==0?true:false)) {
				pc.write("\r\n\t\t\t");
				pc.us().set(keys[14], ConstantsDouble._1);
				pc.write("\r\n\t\t");
				pc.outputStart();
				try {
					Query resetQuery = (Query)((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_di_summary.cfm:26");
					try {
						resetQuery.hasBody(true);
						resetQuery.setDatasource(pc.us().get(keys[12]));
						int resetStart = resetQuery.doStartTag();
						if(resetStart!=Tag.SKIP_BODY)
						{
						pc.initBody(resetQuery,resetStart);
							try{
								do {
									// Zeroes the six s_ counter columns of the session user's row
									// only.
									pc.write("update `user` set s_battlewin=0, s_battlelose=0, s_planetwin=0, s_planetlose=0, s_planetfind=0, s_planetdes=0 where id=");
									pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[13])));
								} while(resetQuery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
							}
							catch(Throwable t){
								resetQuery.doCatch(t);
							}
							finally {
								if(resetStart!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
								resetQuery.doFinally();
							}
							
						}
						if(resetQuery.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					}
					finally {
						((PageContextImpl) pc).reuse(resetQuery);
					}
				}
				finally {
					pc.outputEnd();
				}
				pc.write("\r\n\t\t");
			}
			else {
				pc.write("\r\n\t\t\t");
				pc.us().set(keys[14], ConstantsDouble._2);
				pc.write("\r\n\t\t");
			}
			pc.write("\r\n\t");
		}
		else {
			pc.write("\r\n\t\t");
			pc.us().set(keys[4], ConstantsDouble._2);
			pc.write("\r\n\t");
		}
		pc.write("\r\n\t");
		// This lookup is unscoped, so a PASSWORD value set above makes the second field 1 or 2.
		// When no PASSWORD is found the field stays empty: a posted matching password gives "1;1",
		// a posted mismatch gives "1;2", and no form password gives "2;".
		if((ParameterExists.call(pc, "PASSWORD"))) {
			pc.write("\r\n\t\t");
			pc.us().set(keys[0], Caster.toString(pc.us().get(keys[0])).concat(Caster.toString(pc.us().get(keys[4]))).concat(";").concat(Caster.toString(pc.us().get(keys[14]))));
			pc.write("\r\n\t");
		}
		else {
			pc.write("\r\n\t\t");
			pc.us().set(keys[0], Caster.toString(pc.us().get(keys[0])).concat(Caster.toString(pc.us().get(keys[4]))).concat(";").concat(""));
			pc.write("\r\n\t");
		}
		pc.write("\r\n\t");
		pc.outputStart();
		try {
			pc.write("<script>resetsummary('");
			pc.write(Caster.toString(pc.us().get(keys[0])));
			pc.write("');</script>");
		}
		finally {
			pc.outputEnd();
		}
		pc.write("\r\n\t\r\n\t\t\r\n\t\r\n");
	}
	else {
		pc.write("\r\n\t");
		// Only a session MENULVL of 12 or more builds the summary line and the bottom link; lower
		// levels go straight to the include.
		if((Operator.compare(pc.sessionScope().get(keys[15]),12.0)<0?false:true)) {
			pc.write("\r\n\t\t");
			// The line is POWER;floor-part;floor-part+3E09, taking the per-server maxpr from
			// application scope by SERVER. For example, maxpr 2 gives 2*1.05E06 = 2100000 and
			// 2100000+3E09 = 3002100000, so the line is "POWER;2100000;3002100000". Fix drops any
			// fraction toward zero.
			pc.us().set(keys[1], Caster.toString(pc.us().get(keys[1])).concat(Caster.toString(pc.sessionScope().get(keys[16]))).concat(";").concat(Caster.toString(Caster.toRef(Fix.call(pc,Caster.toDoubleValue(Operator.multiplyRef(Evaluate.call(pc,new Object[]{"application.server".concat(Caster.toString(pc.sessionScope().get(keys[17]))).concat("_maxpr")}),Caster.toDouble(1.05E06))))))).concat(";").concat(Caster.toString(Caster.toRef(Fix.call(pc,Caster.toDoubleValue(Operator.plusRef(Operator.multiplyRef(Evaluate.call(pc,new Object[]{"application.server".concat(Caster.toString(pc.sessionScope().get(keys[17]))).concat("_maxpr")}),Caster.toDouble(1.05E06)),Caster.toDouble(3E09))))))));
			pc.write("\r\n\t\t\r\n\t\t\r\n\t\t");
			if((Operator.compare(Len.call(pc, pc.us().get(keys[1])),0.0)<=0?false:true)) {
				pc.write("\r\n\t\t\t");
				pc.outputStart();
				try {
					pc.write("<script>prsummary('");
					pc.write(Caster.toString(pc.us().get(keys[1])));
					pc.write("');</script>");
				}
				finally {
					pc.outputEnd();
				}
				pc.write("\r\n\t\t\t\r\n\t\t");
			}
			pc.write("\r\n\t\t");
			// Sets url.EID before the include, so the included page can read the session user id
			// from the url scope.
			pc.urlScope().set(keys[18], pc.sessionScope().get(keys[13]));
			pc.doInclude("f_mi_intel.cfm",false);
			pc.write("\r\n\t\t");
			pc.outputStart();
			try {
				pc.write("<script>bottomlink();</script>");
			}
			finally {
				pc.outputEnd();
			}
			pc.write("\r\n\t\t\r\n\t\t\r\n\t\t\r\n\t");
		}
		else {
			pc.write("\r\n\t\t");
			pc.urlScope().set(keys[18], pc.sessionScope().get(keys[13]));
			pc.doInclude("f_mi_intel.cfm",false);
			pc.write("\r\n\t");
		}
		pc.write("\r\n");
	}
	pc.write("\r\n\r\n");
	pc.outputStart();
	try {
		pc.write("<script>relatedlink();</script>");
	}
	finally {
		pc.outputEnd();
	}
	pc.write("\r\n\r\n\t\t\r\n\r\n");
	return null;
}

/**
 * The page defines no functions, so there is never a function body to run.
 */
public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable{
	return null;
}

public final void threadCall(PageContext pc, int threadIndex) throws Throwable{
}

/**
 * With no function arguments declared, the caller's default is returned unchanged.
 */
public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue){
	return defaultValue;
}

// Variable names used by call(), addressed by index
private final void initKeys(){
	// Array position is the index call() uses, e.g. keys[13] is USERID and keys[18] is EID.
	keys = new Collection.Key[]{
			KeyImpl.intern("JSMSGS"),
			KeyImpl.intern("JSMSGS2"),
			KeyImpl.intern("JSMSGS3"),
			KeyImpl.intern("RESET"),
			KeyImpl.intern("PFPASSWORD"),
			KeyImpl.intern("SFORM"),
			KeyImpl.intern("PRTOOHIGH"),
			KeyImpl.intern("BOTTOMLINK"),
			KeyImpl.intern("CAL"),
			KeyImpl.intern("URLRESET"),
			KeyImpl.intern("FDIR"),
			KeyImpl.intern("XW"),
			KeyImpl.intern("DS"),
			KeyImpl.intern("USERID"),
			KeyImpl.intern("PASSWORD"),
			KeyImpl.intern("MENULVL"),
			KeyImpl.intern("POWER"),
			KeyImpl.intern("SERVER"),
			KeyImpl.intern("EID")
	};
}
}
