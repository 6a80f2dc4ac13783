/*
 * Shows an error panel with the value found under PAGEOUTPUT, but only for requests where
 * IHASRUNFLAG is defined. Otherwise it writes a short refusal and aborts. The guard runs before
 * any panel markup, so a refused request receives only the refusal text.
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
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class f_com_error_cfm$cf extends PageImpl{
    private final ImportDefintion[] imports;
    private Collection.Key[] keys;
    private CIPage[] subs;

	public f_com_error_cfm$cf(PageSource pageSource) {
        initKeys();imports=new ImportDefintion[0];udfs=new UDFProperties[0];this.setPageSource(pageSource);}
    @Override
public final long getVersion(){return -3667992527742311643L;}
    @Override
public final ImportDefintion[] getImportDefintions(){return new ImportDefintion[0];}
    @Override
public final long getSourceLastModified(){return 1585653860900L;}
    @Override
public final long getSourceLength(){return 568L;}
    @Override
public final long getCompileTime(){return 1586422113171L;}
    @Override
public final int getHash(){return 795136078;}
    @Override
public final Object call(PageContext pc ) throws Throwable{
        // refuse requests that do not come through the main page
        if(Operator.compare(ParameterExists.call(pc,"IHASRUNFLAG"),"NO")==0) {
        // ParameterExists returns a boolean, and comparing it with the string NO gives 0 when it
        // is false. This branch therefore runs only when IHASRUNFLAG is not defined.
        pc.outputStart();
        try{pc.write("Direct access violation");}finally{pc.outputEnd();}
        // The abort tag is borrowed from the page context. The finally block returns it through
        // reuse even when the abort exception is thrown.
        Abort abort=(Abort) ((PageContextImpl)pc).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/f_com_error.cfm:1");try{
        abort.doStartTag();
        // When doEndTag asks to skip the page, the thrown Abort with page scope ends processing
        // here, and none of the panel below is written.
        if(abort.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
        }finally{((PageContextImpl)pc).reuse(abort);}
        }
        
        pc.write("\r\n\r\n\r\n" );
        pc.outputStart();
        try{pc.write("\r\n\t<div class=\"col-sm-12\">\r\n\r\n\t    <p style=\"margin-top: 1%; text-align: center;\">\r\n\t        <span class=\"yellowfont\">Error</span>\r\n\t    </p>\r\n\r\n\r\n\t" );}finally{pc.outputEnd();}
        pc.write("\r\n\r\n\r\n\r\n" );
        pc.outputStart();
        try{
        pc.write("\r\n\r\n<div class=\"row\">\r\n\r\n  <div class=\"col-sm-12\">\r\n\r\n      <table class=\"Default\" style=\"text-align: center;\">\r\n        <tr><td style=\"text-align: left;\">");
        // PAGEOUTPUT is looked up through pc.get on the object returned by thisTouch, converted
        // with Caster.toString, and placed in the left-aligned table cell.
        pc.write(Caster.toString(pc.get(((PageContextImpl)pc).thisTouch(),keys[0])));
        pc.write("</td></tr>\r\n\r\n      </table>\r\n\r\n\r\n\r\n\r\n</div>\r\n\r\n</div>\r\n\r\n\r\n" );
        }finally{pc.outputEnd();}
        pc.write("\r\n" );
        return null;
    }
public final Object udfCall(PageContext pc,UDF udf, int udfIndex) throws Throwable{ return null; }
public final void threadCall(PageContext pc,int threadIndex) throws Throwable{}
public final Object udfDefaultValue(PageContext pc, int udfIndex, int argumentIndex,Object defaultValue) {return defaultValue;}

/**
 * A single key, used at index 0 in call.
 */
private final void initKeys() {
	keys=new Collection.Key[] {
	KeyImpl.intern("PAGEOUTPUT"),
	};
	
	}
}
