/*
 * Runs the template s_endturn_uc_col.cfm through cfmodule and then writes only whitespace, so any
 * visible output comes from that module. Unlike the guarded pages, it makes no IHASRUNFLAG check
 * before running.
 */
import javax.servlet.jsp.tagext.Tag;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.tag.Module;
import lucee.runtime.type.Collection;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

public final class f_debug_cfm$cf extends PageImpl{
    private final ImportDefintion[] imports;
    private Collection.Key[] keys;
    private CIPage[] subs;

	public f_debug_cfm$cf(PageSource pageSource) {
        initKeys();imports=new ImportDefintion[0];udfs=new UDFProperties[0];this.setPageSource(pageSource);}
    @Override
public final long getVersion(){return -3667992527742311643L;}
    @Override
public final ImportDefintion[] getImportDefintions(){return new ImportDefintion[0];}
    @Override
public final long getSourceLastModified(){return 1587582167678L;}
    @Override
public final long getSourceLength(){return 119L;}
    @Override
public final long getCompileTime(){return 1587582194181L;}
    @Override
public final int getHash(){return -1206871561;}
    @Override
public final Object call(PageContext pc ) throws Throwable{
        // The module tag is taken from the page context. The finally block returns it through
        // reuse even if the module throws.
        Module module=(Module) ((PageContextImpl)pc).use("lucee.runtime.tag.Module","cfmodule",1,"/var/www/html/ucc/f_debug.cfm:1");try{
        // hasBody(false) marks the call as having no body, so nothing is processed between
        // doStartTag and doEndTag.
        module.hasBody(false);
        module.setDynamicAttribute(null,KeyConstants._template,"s_endturn_uc_col.cfm");
        module.doStartTag();
        // If the module's end tag asks to skip the page, an abort with page scope stops processing
        // before the trailing whitespace is written.
        if(module.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
        }finally{((PageContextImpl)pc).reuse(module);}
        pc.write("\r\n\r\n" );
        pc.outputStart();
        try{pc.write("\r\n\r\n\r\n" );}finally{pc.outputEnd();}
        pc.write("\r\n" );
        return null;
    }
public final Object udfCall(PageContext pc,UDF udf, int udfIndex) throws Throwable{ return null; }
public final void threadCall(PageContext pc,int threadIndex) throws Throwable{}
public final Object udfDefaultValue(PageContext pc, int udfIndex, int argumentIndex,Object defaultValue) {return defaultValue;}

/**
 * No keys are needed, because the template name is passed as a literal.
 */
private final void initKeys() {
	keys=new Collection.Key[] {
	};
	
	}
}
