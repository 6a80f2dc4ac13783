/*
 * Runs as a page body that only brackets its output with two cfsetting tags, switching
 * output-only-inside-cfoutput mode on and then back off. Between and after the tags it writes runs
 * of CRLF pairs and reads or writes no scope, so its keys array stays empty. Each tag is borrowed
 * from the context's pool and returned in a finally block, and a SKIP_PAGE result from either tag
 * aborts the page.
 */
package l;

import javax.servlet.jsp.tagext.Tag;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Collection;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class s_getvalue_res_cfm$cf extends lucee.runtime.PageImpl {
    
    private final lucee.runtime.component.ImportDefintion[] imports=new lucee.runtime.component.ImportDefintion[] {};
    
    private CIPage[] subs;
    
    /**
     * Stays an empty array because call looks up no keys.
     */
    private Collection.Key[] keys;
    
    
    /**
     * initKeys runs first, and the empty udfs array reports that the page has no user-defined
     * functions.
     */
    public s_getvalue_res_cfm$cf(PageSource ps) {
        initKeys();
        udfs=new UDFProperties[0];
        this.setPageSource(ps);
    }
    
    /**
     * This getter and the ones below return fixed constants that never change between calls.
     */
    @Override
    public final long getVersion(){
        return -3667992527742311643l;
    }
    @Override
    public final ImportDefintion[] getImportDefintions() {
        return new ImportDefintion[0];
    }
    @Override
    public final long getSourceLastModified() {
        return 1584230046453l;
    }
    @Override
    public final long getSourceLength() {
        return 14508l;
    }
    @Override
    public final long getCompileTime() {
        return 1586422119482l;
    }
    @Override
    public final int getHash() {
        return -1791554639;
    }

    public final Object call(PageContext pageContext) throws Throwable {
        // The implementation type is needed for the pooling calls use and reuse.
        PageContextImpl pci=(PageContextImpl) pageContext;
        // <cfsetting enablecfoutputonly="yes">
        Setting settingStart=(Setting)pci.use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/l/s_getvalue_res.cfm:1");
        try {
            settingStart.hasBody(false);
            settingStart.setEnablecfoutputonly("yes");
            settingStart.doStartTag();
            // If the opening tag asks to skip the page, the Abort stops everything below,
            // including the closing cfsetting.
            if(settingStart.doEndTag()==Tag.SKIP_PAGE) {
                // the tag asked to skip the rest of the page
                throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
        }
        finally {
            // The finally block returns the tag to the pool even when an Abort or an error leaves
            // the try block.
            pci.reuse(settingStart);
        }
        // Writes four CRLF pairs while the output-only mode is on.
        pageContext.write("\r\n\r\n\r\n\r\n");
        
        // <cfsetting enablecfoutputonly="no">
        Setting settingEnd=(Setting)pci.use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/l/s_getvalue_res.cfm:299");
        try {
            settingEnd.hasBody(false);
            settingEnd.setEnablecfoutputonly("no");
            settingEnd.doStartTag();
            // Same skip check as the opening tag; by this point only the trailing write is left.
            if(settingEnd.doEndTag()==Tag.SKIP_PAGE) {
                // the tag asked to skip the rest of the page
                throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
        }
        finally {
            pci.reuse(settingEnd);
        }
        // Writes four more CRLF pairs after the mode is switched off, then call returns null.
        pageContext.write("\r\n\r\n\r\n\r\n");
        return null;
    }
    
    /**
     * Returns null for any index, since no functions exist.
     */
    public final Object udfCall(PageContext pageContext, UDF udf, int udfIndex) throws Throwable {
        return null;
    }
    
    public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable {
        
    }
    
    public final Object udfDefaultValue(PageContext pageContext, int udfIndex, int argumentIndex, Object defaultValue) {return defaultValue;}
    
    
    private final void initKeys() {
        // No keys are needed, so the array is empty rather than null.
        keys = new Collection.Key[] {};
    }
    
}
