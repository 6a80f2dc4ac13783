/*
 * Runs as a page body that stores seven short labels in the application scope, between two
 * cfsetting tags that switch output-only-inside-cfoutput mode on and off. The constructor fills
 * keys through initKeys, and call writes one value per index. Tag instances come from the
 * context's pool and go back in finally blocks, so an Abort raised by a SKIP_PAGE result still
 * releases them. The function and thread hooks are empty, because the page declares none.
 */
package l;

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
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class s_getvalue_server_cfm$cf extends lucee.runtime.PageImpl {
    
    private final lucee.runtime.component.ImportDefintion[] imports=new lucee.runtime.component.ImportDefintion[] {};
    
    private CIPage[] subs;
    
    /**
     * Interned keys that call addresses by position; filled once by initKeys in the constructor.
     */
    private Collection.Key[] keys;
    
    
    /**
     * keys must be filled before call runs, since call reads indexes 0 to 6 directly.
     */
    public s_getvalue_server_cfm$cf(PageSource ps) {
        initKeys();
        udfs=new UDFProperties[0];
        this.setPageSource(ps);
    }
    
    /**
     * This getter and the ones below return fixed constants, so they report the same values on
     * every call.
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
        return 1584230045221l;
    }
    @Override
    public final long getSourceLength() {
        return 481l;
    }
    @Override
    public final long getCompileTime() {
        return 1586422119483l;
    }
    @Override
    public final int getHash() {
        return -60416370;
    }

    public final Object call(PageContext pageContext) throws Throwable {
        // The cast gives access to the tag pool through use and reuse.
        PageContextImpl pci=(PageContextImpl) pageContext;
        // <cfsetting enablecfoutputonly="yes">
        Setting settingStart=(Setting)pci.use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/l/s_getvalue_server.cfm:1");
        try {
            settingStart.hasBody(false);
            settingStart.setEnablecfoutputonly("yes");
            settingStart.doStartTag();
            // A SKIP_PAGE result throws a page-scope Abort before any application-scope entry is
            // written.
            if(settingStart.doEndTag()==Tag.SKIP_PAGE) {
                // the tag asked to skip the rest of the page
                throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
        }
        finally {
            // Returns the tag to the pool whether the try block finishes normally or not.
            pci.reuse(settingStart);
        }
        pageContext.write("\r\n\r\n");
        // The constant-true condition makes every call write all seven entries again.
        if(1!=0) {
            
            // Index 0, the key without a suffix, gets the Double constant for 1.
            pageContext.applicationScope().set(keys[0],ConstantsDouble._1);
            
            // keys[i] for i from 1 to 6 carries suffix i-1, so this value goes under the _0 key
            // and "DM" at index 6 goes under _5.
            pageContext.applicationScope().set(keys[1],"Normal");
            
            pageContext.applicationScope().set(keys[2],"Fast");
            
            pageContext.applicationScope().set(keys[3],"Slow");
            
            pageContext.applicationScope().set(keys[4],"Ultra");
            
            // Short labels are stored exactly as written, with no expansion.
            pageContext.applicationScope().set(keys[5],"RT");
            
            pageContext.applicationScope().set(keys[6],"DM");
            
        }
        // Two CRLF pairs are written while the output-only mode is still on.
        pageContext.write("\r\n\r\n");
        // <cfsetting enablecfoutputonly="no">
        Setting settingEnd=(Setting)pci.use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/l/s_getvalue_server.cfm:13");
        try {
            settingEnd.hasBody(false);
            settingEnd.setEnablecfoutputonly("no");
            settingEnd.doStartTag();
            // Skipping the page here happens only after all seven entries are stored.
            if(settingEnd.doEndTag()==Tag.SKIP_PAGE) {
                // the tag asked to skip the rest of the page
                throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
        }
        finally {
            // The second tag also goes back to the pool in a finally block.
            pci.reuse(settingEnd);
        }
        // Three CRLF pairs are written after the mode is off, and then the page returns null.
        pageContext.write("\r\n\r\n\r\n");
        return null;
    }
    
    /**
     * Returns null for any index, because the udfs array is empty.
     */
    public final Object udfCall(PageContext pageContext, UDF udf, int udfIndex) throws Throwable {
        return null;
    }
    
    public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable {
        
    }
    
    public final Object udfDefaultValue(PageContext pageContext, int udfIndex, int argumentIndex, Object defaultValue) {return defaultValue;}
    
    
    private final void initKeys() {
        // The array holds seven keys, and their order must match the indexes used in call;
        // reordering them would store each label under another key.
        keys = new Collection.Key[] {
            KeyImpl.intern("EN_S_GETVALUE_SERVER"),
            KeyImpl.intern("EN_S_GETVALUE_SERVER_0"),
            KeyImpl.intern("EN_S_GETVALUE_SERVER_1"),
            KeyImpl.intern("EN_S_GETVALUE_SERVER_2"),
            KeyImpl.intern("EN_S_GETVALUE_SERVER_3"),
            KeyImpl.intern("EN_S_GETVALUE_SERVER_4"),
            KeyImpl.intern("EN_S_GETVALUE_SERVER_5")
        };
    }
    
}
