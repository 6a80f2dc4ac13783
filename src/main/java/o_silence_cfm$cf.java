import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.op.Caster;
import lucee.runtime.tag.Lock;
import lucee.runtime.type.Collection.Key;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

/**
 * o_silence.cfm: the admin panel's chat silence (prilenex/f_admin_chat.cfm, cf_s_admin_action) posts here on every
 * game server with url.userid; the player is muted on this server's chat and PMs through the server variable
 * server.<application.SERVER_TYPE>_mute<userid> that the chat and message pages test.
 */
public final class o_silence_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports=new ImportDefintion[]{};

	private Key[] keys;
	private CIPage[] subs;

	public o_silence_cfm$cf(PageSource source) {
		initKeys();
		udfs=new UDFProperties[]{};

		setPageSource(source);
	}

	@Override
	public long getVersion(){return -3667992527742311643L;}

	@Override
	public ImportDefintion[] getImportDefintions(){return new ImportDefintion[]{};}

	@Override
	public long getSourceLastModified(){return 1584309049372L;}

	@Override
	public long getSourceLength(){return 0L;}

	@Override
	public long getCompileTime(){return 1586422200030L;}

	@Override
	public int getHash(){return 0;}

	@Override
	public Object call(PageContext pc) throws Throwable {
		// <cfif isnumeric(url.userid)>
		if(!IsNumeric.call(pc,pc.urlScope().get(keys[0],""))) return null;
		String name=Caster.toString(pc.applicationScope().get(keys[1])).concat("_mute").concat(Caster.toString(Caster.toLongValue(pc.urlScope().get(keys[0]))));
		// <cflock name="#application.server_type#_mute#url.userid#" type="exclusive" timeout="20"><cfset server[...]=now()></cflock>
		Lock lock=(Lock) ((PageContextImpl) pc).use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/o_silence.cfm:2");
		try{
			lock.setName(name);
			lock.setType("exclusive");
			lock.setTimeout("20");
			int startResult=lock.doStartTag();
			if(startResult!=Tag.SKIP_BODY){
				pc.initBody(lock,startResult);
				try{
					do{
						pc.serverScope().set(KeyImpl.init(name),Now.call(pc));
					}while(lock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
				}
				catch(Throwable t){lock.doCatch(t);}
				finally{
					if(startResult!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
					lock.doFinally();
				}
			}
			if(lock.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
		}
		finally{
			((PageContextImpl) pc).reuse(lock);
		}
		pc.write("Done");
		return null;
	}

	@Override
	public Object udfCall(PageContext pc,UDF udf, int functionIndex) throws Throwable{
		return null;
	}

	@Override
	public void threadCall(PageContext pc,int threadIndex) throws Throwable{
	}

	@Override
	public Object udfDefaultValue(PageContext pc,int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}

	private final void initKeys(){
		this.keys=new Key[]{KeyImpl.intern("USERID"),KeyImpl.intern("SERVER_TYPE")};
	}
}
