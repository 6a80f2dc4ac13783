/*
 * Sets up the application on each request from the Host header. The first dot-separated label
 * becomes SHORTNAME, names the application and forms the datasource names. cfapplication must
 * finish first, so that the application-scope writes after it land in that named application. It
 * then stores datasource names and payment endpoint settings, choosing sandbox or live credential
 * values by the last character of SHORTNAME.
 */
package s_;

import javax.servlet.jsp.tagext.Tag;

import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.list.ListToArray;
import lucee.runtime.functions.other.GetHTTPRequestData;
import lucee.runtime.functions.string.Mid;
import lucee.runtime.functions.string.Right;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Application;
import lucee.runtime.type.Collection.Key;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

public final class application_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports = new ImportDefintion[]{};

	/**
	 * Indexes: 0 SHORTNAME, 1 DS_GCC, 2 DS_UCC, 3 DS; 4 to 7 are the order URL, token URL, client
	 * id and secret.
	 */
	private Key[] keys;
	private CIPage[] subs;

	public application_cfm$cf(PageSource source) {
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
	public long getSourceLength(){return 1551L;}


	
	@Override
	public long getCompileTime(){return 1586422200030L;}
	
	@Override
	public int getHash(){return 1747769665;}
	

	@Override
	public Object call(PageContext pc) throws Throwable {
		pc.write("\r\n");
		//	cfapplication - start; the application name is the first label of the request host
		Application applicationTag=(Application) ((PageContextImpl) pc).use("lucee.runtime.tag.Application","cfapplication",4,"/var/www/html/ucc/s_/application.cfm:2");
		try{
			applicationTag.setAction("create");
			applicationTag.setCgireadonly(true);
			applicationTag.setTypechecking(true);
			// Example: Host ucc.a.b splits on dots into ucc, a and b, and element 1 gives the name
			// ucc-1.0. A Host with no dot gives the whole value.
			applicationTag.setName(Caster.toString(pc.get(ListToArray.call(pc,Caster.toString(pc.get(pc.getCollection(GetHTTPRequestData.call(pc),KeyConstants._headers),KeyConstants._host)),"."),KeyConstants._1)).concat("-1.0"));
			applicationTag.setClientmanagement(true);
			applicationTag.setSessionmanagement(true);
			applicationTag.setSetclientcookies(true);
			applicationTag.setClientstorage("cookie");
			applicationTag.setSetdomaincookies(true);
			applicationTag.doStartTag();
			
			{	int endResult=applicationTag.doEndTag();
				if(endResult==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE); 
			}
		}
		finally{
			((PageContextImpl) pc).reuse(applicationTag);
		}
		// cfapplication - end
		pc.write("\r\n");
		// The Host split is done again here, so SHORTNAME lacks the -1.0 suffix that the
		// application name carries.
		pc.us().set(keys[0],pc.get(ListToArray.call(pc,Caster.toString(pc.get(pc.getCollection(GetHTTPRequestData.call(pc),KeyConstants._headers),KeyConstants._host)),"."),KeyConstants._1));
		pc.write("\r\n\r\n");
		// Mid from position 2 with length 9999 takes the rest of the name, so the first character
		// becomes g. For example, ucc gives gcc, and a one-character name gives just g.
		pc.applicationScope().set(keys[1],"g".concat(Mid.call(pc,Caster.toString(pc.us().get(keys[0])),2D,9999D)));
		pc.write("\r\n");
		pc.applicationScope().set(keys[2],pc.us().get(keys[0]));
		// DS_UCC and DS in the application scope, and the unscoped DS, all equal SHORTNAME; the
		// daily process pages read DS from the application scope.
		pc.applicationScope().set(keys[3],pc.applicationScope().get(keys[2]));
		pc.write("\r\n");
		pc.us().set(keys[3],pc.applicationScope().get(keys[2]));
		pc.write("\r\n\r\n");
		// a short name ending in "D" uses the PayPal sandbox; the service itself is the setting paypal.url (server.Start)
		if(Operator.compare(Right.call(pc,Caster.toString(pc.us().get(keys[0])),1D),"D")==0){
			// The branches differ only in the credential values. Both append the same order and
			// token paths to paypal.url, and an unset property leaves just the path, such as
			// /v1/oauth2/token.
			pc.write("\r\n  ");
			pc.applicationScope().set(keys[4],System.getProperty("paypal.url","").concat("/v2/checkout/orders"));
			pc.write("\r\n  ");
			pc.applicationScope().set(keys[5],System.getProperty("paypal.url","").concat("/v1/oauth2/token"));
			pc.write("\r\n  ");
			pc.applicationScope().set(keys[6],"YOUR_PAYPAL_SANDBOX_CLIENT_ID");
			pc.write("\r\n  ");
			pc.applicationScope().set(keys[7],"YOUR_PAYPAL_SANDBOX_SECRET");
			pc.write("\r\n");
		}
		else {
			pc.write("\r\n  ");
			pc.applicationScope().set(keys[4],System.getProperty("paypal.url","").concat("/v2/checkout/orders"));
			pc.write("\r\n  ");
			pc.applicationScope().set(keys[5],System.getProperty("paypal.url","").concat("/v1/oauth2/token"));
			pc.write("\r\n  ");
			pc.applicationScope().set(keys[6],"YOUR_PAYPAL_LIVE_CLIENT_ID");
			pc.write("\r\n  ");
			pc.applicationScope().set(keys[7],"YOUR_PAYPAL_LIVE_SECRET");
			pc.write("\r\n");
		}
		pc.write("\r\n\r\n\r\n");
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
		this.keys=new Key[]{KeyImpl.intern("SHORTNAME"),KeyImpl.intern("DS_GCC"),KeyImpl.intern("DS_UCC"),KeyImpl.intern("DS"),KeyImpl.intern("PAYPAL_ORDER"),KeyImpl.intern("PAYPAL_TOKEN"),KeyImpl.intern("PAYPAL_CLIENTID"),KeyImpl.intern("PAYPAL_SECRET")};
	}



}
