/*
 * Guards an included manual page. If IHASRUNFLAG is not defined, the page writes a refusal message
 * and stops through a cfabort tag. Otherwise it includes p_manual.cfm, which does the real
 * rendering.
 */
import javax.servlet.jsp.tagext.Tag;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.type.Collection;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class f_manual_cfm$cf extends PageImpl{
private final ImportDefintion[] imports;
private Collection.Key[] keys;
private CIPage[] subs;
 public f_manual_cfm$cf(PageSource ps) {
	initKeys();
imports = new ImportDefintion[]{
};udfs= new UDFProperties[]{
};
this.setPageSource(ps);
}
 public final long getVersion(){return -3667992527742311643l;}
 public final ImportDefintion[] getImportDefintions() {return new ImportDefintion[0];}
 public final long getSourceLastModified() {return 1584228917651l;}
 public final long getSourceLength() {return 138l;}
 public final long getCompileTime() {return 1587788712056l;}
 public final int getHash(){return 703209185;}
 public final Object call(PageContext pc ) throws Throwable{
{
	// the page may only be reached through an include that sets IHASRUNFLAG
	if((Operator.compare(ParameterExists.call( pc ,"IHASRUNFLAG"),"NO")==0))
	{
	pc.outputStart();
	try{
	pc.write("Direct access violation");
}finally{pc.outputEnd();}
PageContextImpl pci=(PageContextImpl)pc;
// The Abort tag instance is taken from the page context and handed back by reuse in the finally
// block, even when the abort exception is thrown.
Abort abortTag = (Abort ) pci.use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/f_manual.cfm:1");
	try{
abortTag.doStartTag();
// When doEndTag asks to skip the page, a page-scope Abort exception ends processing, so the
// include below is never reached.
if(abortTag.doEndTag()==Tag.SKIP_PAGE)
	throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
}finally{pci.reuse(abortTag);}
	}
	// The include runs only on the allowed path; the false argument is passed unchanged to
	// doInclude.
	pc.doInclude("p_manual.cfm",false);
	return null;
}
}
public final Object udfCall(PageContext pc,UDF udf, int functionIndex) throws Throwable{
return null;
}
public final void threadCall(PageContext pc, int threadIndex) throws Throwable{}
public final Object udfDefaultValue(PageContext pc,int funcIndex, int argIndex, Object defaultValue){return defaultValue;}
private final void initKeys(){
keys=new Collection.Key[]{
};
}
}
