package manual;

import javax.servlet.jsp.tagext.Tag;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.tag.Application;
import lucee.runtime.type.Collection;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class application_cfm$cf extends PageImpl{
 private final ImportDefintion[] imports= new ImportDefintion[0];

    private Collection.Key[] keys;
    private CIPage[] subs;

    public application_cfm$cf(PageSource ps){
            this.initKeys();
        udfs=new UDFProperties[0];
        setPageSource(ps);
    }
    public long getVersion(){return -3667992527742311643L;}
    public ImportDefintion[] getImportDefintions(){return new ImportDefintion[0];}
    public long getSourceLastModified(){return 1584230207722L;}
    public long getSourceLength(){return 92L;}
    public long getCompileTime(){return 1586517564327L;}
    public int getHash(){return -709902640;}
    public Object call(PageContext pageContext) throws Throwable{
        PageContextImpl pci = (PageContextImpl) pageContext;

			// pci.use borrows a pooled Application tag. The string arguments name the tag class,
			// the tag name and the source position it was written at.
			Application tag= (Application) pci.use("lucee.runtime.tag.Application","cfapplication",4,"/var/www/html/ucc/manual/application.cfm:1");
			try {
				tag.setAction("create");
				tag.setCgireadonly(true);
				tag.setTypechecking(true);
				// Every request through this file joins the game's application (the first label of the
				// host and "-1.0"), whose client scope and values manual/i.cfm reads. Session management
				// is switched off.
				tag.setName(lucee.runtime.op.Caster.toString(pageContext.get(lucee.runtime.functions.list.ListToArray.call(pageContext,lucee.runtime.op.Caster.toString(pageContext.get(pageContext.getCollection(lucee.runtime.functions.other.GetHTTPRequestData.call(pageContext),lucee.runtime.type.util.KeyConstants._headers),lucee.runtime.type.util.KeyConstants._host)),"."),lucee.runtime.type.util.KeyConstants._1)).concat("-1.0"));
				// Client variables are switched on, and with the cookie settings that follow they
				// are held in cookies on the client rather than in server storage.
				tag.setClientmanagement(true);
				tag.setSessionmanagement(false);
				tag.setSetclientcookies(true);
				tag.setClientstorage("cookie");

				tag.doStartTag();
				// 5 = SKIP_PAGE: stop processing the request
				if (tag.doEndTag()==Tag.SKIP_PAGE) {
					// Throwing a page-scope Abort ends the request here, and the finally block
					// below still returns the tag to the pool.
					throw Abort.newInstance(Abort.SCOPE_PAGE);
				}
			}
			finally 
			{
			 pci.reuse(tag);
			}

        return null;        
    }
	/**
	 * No functions or threads are defined, so udfCall returns null for any index, threadCall does
	 * nothing, and udfDefaultValue returns the default it was given.
	 */
	public Object udfCall(PageContext pageContext,UDF udf, int functionIndex) throws Throwable {
		switch(functionIndex){
        default:return null;
		}
	}
	public void threadCall(PageContext pageContext, int threadIndex) throws Throwable {
		switch(threadIndex){
        
		}
	}
        public Object udfDefaultValue(PageContext pageContext,int functionIndex,int argumentIndex, Object defaultValue) {
            switch(functionIndex){
            default:return defaultValue;
            }
        }
    
    private final void initKeys(){

        this.keys=new Collection.Key[]{

            
        };
    }
}
