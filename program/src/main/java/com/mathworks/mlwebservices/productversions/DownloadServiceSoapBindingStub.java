/*
 * Client stub that turns each DownloadService method into a SOAP 1.1 RPC/encoded call through
 * Apache Axis. A static block fills ten operation descriptors once per class load. The
 * constructors build four parallel lists that pair each XML type name with its Java class and its
 * serializer and deserializer factories. Each public method refuses to run without a cached
 * endpoint and gets a Call from createCall, which copies the stub's cached settings onto it and
 * registers the type mappings on the stub's first call only. The method then binds its descriptor,
 * sends its arguments in descriptor order, and casts or converts the reply to the declared return
 * type.
 */
package com.mathworks.mlwebservices.productversions;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.SerializerFactory;

import org.apache.axis.AxisFault;
import org.apache.axis.NoEndPointException;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.encoding.DeserializerFactory;
import org.apache.axis.encoding.ser.ArrayDeserializerFactory;
import org.apache.axis.encoding.ser.ArraySerializerFactory;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.encoding.ser.EnumDeserializerFactory;
import org.apache.axis.encoding.ser.EnumSerializerFactory;
import org.apache.axis.encoding.ser.SimpleDeserializerFactory;
import org.apache.axis.encoding.ser.SimpleListDeserializerFactory;
import org.apache.axis.encoding.ser.SimpleListSerializerFactory;
import org.apache.axis.encoding.ser.SimpleSerializerFactory;
import org.apache.axis.soap.SOAPConstants;
import org.apache.axis.utils.JavaUtils;

/**
 * Implements DownloadService on top of the Axis Stub base class, whose cached session, credential,
 * endpoint, timeout, port and property fields are read back in createCall for every Call.
 */
public class DownloadServiceSoapBindingStub extends Stub implements DownloadService {
   /**
    * Java classes of the registered types. Element i here lines up with element i of
    * cachedSerQNames, cachedSerFactories and cachedDeserFactories, so the constructor must add to
    * all four lists in the same order or the mappings pair the wrong class and name.
    */
   private Vector cachedSerClasses;
   /**
    * XML type names of the mappings, index-aligned with cachedSerClasses; for example
    * ArrayOfString sits at the same index as String[].class.
    */
   private Vector cachedSerQNames;
   /**
    * Serializer factories, held either as a factory Class for bean types or as a factory instance
    * for array types; createCall picks the registerTypeMapping overload by checking which of the
    * two it finds.
    */
   private Vector cachedSerFactories;
   /**
    * Deserializer factories, kept in the same form as the serializer at the same index (Class
    * beside Class, instance beside instance), because createCall casts both entries of an index to
    * the same kind.
    */
   private Vector cachedDeserFactories;
   /**
    * Ten descriptors shared by all stub instances. Each public method reads one fixed slot, for
    * example ping reads slot 0 and getAllUpdatedSoftware reads slot 9, so moving a descriptor to
    * another slot also means changing the method that uses it.
    */
   static OperationDesc[] _operations = new OperationDesc[10];

   static {
      _initOperationDesc1();
   }

   /**
    * Fills slots 0 to 9, giving each operation its parameter names and XML and Java types, its
    * return type and class, and the name of the reply element.
    */
   private static void _initOperationDesc1() {
      // One local is reused for all ten descriptors. It is set to a new object before each
      // setName, so no descriptor inherits parameters from the one before it.
      OperationDesc desc = new OperationDesc();
      desc.setName("ping");
      // The byte 1 marks an input parameter, and the two false flags keep it out of the SOAP
      // header in both directions. All parameters in this method use the same mode and flags.
      desc.addParameter(new ParameterDesc(new QName("", "request"), (byte)1, new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false));
      desc.setReturnType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
      desc.setReturnClass(String.class);
      // Names the unqualified reply element from which the return value is read.
      desc.setReturnQName(new QName("", "pingReturn"));
      // RPC style with encoded use fits the SOAP encoding style that createCall sets on the first
      // Call. All ten descriptors use this pair.
      desc.setStyle(Style.RPC);
      desc.setUse(Use.ENCODED);
      _operations[0] = desc;
      desc = new OperationDesc();
      desc.setName("getUpdatedSoftwareWithinRelease");
      // BitVer arrays go out under the ArrayOfBitVer type, which the constructor maps to BitVer[]
      // with BitVer items.
      desc.addParameter(new ParameterDesc(new QName("", "bv"), (byte)1, new QName("http://server.dws.internal.mathworks.com", "ArrayOfBitVer"), BitVer[].class, false, false));
      desc.addParameter(new ParameterDesc(new QName("", "locale"), (byte)1, new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false));
      // Replies of type ArrayOfSoftware come back as Software[] through the array mapping the
      // constructor registers for that name.
      desc.setReturnType(new QName("http://server.dws.internal.mathworks.com", "ArrayOfSoftware"));
      desc.setReturnClass(Software[].class);
      desc.setReturnQName(new QName("", "getUpdatedSoftwareWithinReleaseReturn"));
      desc.setStyle(Style.RPC);
      desc.setUse(Use.ENCODED);
      _operations[1] = desc;
      desc = new OperationDesc();
      desc.setName("getUpdatedSoftwareWithinPasscode");
      desc.addParameter(new ParameterDesc(new QName("", "bv"), (byte)1, new QName("http://server.dws.internal.mathworks.com", "ArrayOfBitVer"), BitVer[].class, false, false));
      desc.setReturnType(new QName("http://server.dws.internal.mathworks.com", "ArrayOfSoftware"));
      desc.setReturnClass(Software[].class);
      desc.setReturnQName(new QName("", "getUpdatedSoftwareWithinPasscodeReturn"));
      desc.setStyle(Style.RPC);
      desc.setUse(Use.ENCODED);
      _operations[2] = desc;
      desc = new OperationDesc();
      // Same BitVer input as slots 1 and 2, with an architecture string as the second parameter
      // instead of a locale.
      desc.setName("getUpdatedSoftwareWithinPasscodeAndArch");
      desc.addParameter(new ParameterDesc(new QName("", "bv"), (byte)1, new QName("http://server.dws.internal.mathworks.com", "ArrayOfBitVer"), BitVer[].class, false, false));
      desc.addParameter(new ParameterDesc(new QName("", "architecture"), (byte)1, new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false));
      desc.setReturnType(new QName("http://server.dws.internal.mathworks.com", "ArrayOfSoftware"));
      desc.setReturnClass(Software[].class);
      desc.setReturnQName(new QName("", "getUpdatedSoftwareWithinPasscodeAndArchReturn"));
      desc.setStyle(Style.RPC);
      desc.setUse(Use.ENCODED);
      _operations[3] = desc;
      desc = new OperationDesc();
      desc.setName("getSoftwareProductInfoByLicenseAndArchitectures");
      // The first parameter is a WSSecurityContext bean, the same type that the
      // getWSSecurityContext operation in slot 8 returns.
      desc.addParameter(new ParameterDesc(new QName("", "wssc"), (byte)1, new QName("http://server.dws.internal.mathworks.com", "WSSecurityContext"), WSSecurityContext.class, false, false));
      desc.addParameter(new ParameterDesc(new QName("", "release"), (byte)1, new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false));
      desc.addParameter(new ParameterDesc(new QName("", "licenseId"), (byte)1, new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false));
      // Parameter order here fixes the order in which the matching method packs its params array.
      // The six values are matched by position, so reordering either one breaks the call.
      desc.addParameter(new ParameterDesc(new QName("", "requestedArchitectures"), (byte)1, new QName("http://server.dws.internal.mathworks.com", "ArrayOfString"), String[].class, false, false));
      desc.addParameter(new ParameterDesc(new QName("", "connectionString"), (byte)1, new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false));
      desc.addParameter(new ParameterDesc(new QName("", "locale"), (byte)1, new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false));
      desc.setReturnType(new QName("http://server.dws.internal.mathworks.com", "SoftwareProductInfoResponseContainer"));
      desc.setReturnClass(SoftwareProductInfoResponseContainer.class);
      desc.setReturnQName(new QName("", "getSoftwareProductInfoByLicenseAndArchitecturesReturn"));
      desc.setStyle(Style.RPC);
      desc.setUse(Use.ENCODED);
      _operations[4] = desc;
      desc = new OperationDesc();
      // Shares slot 4's reply type but takes no security context, license or connection string.
      desc.setName("getAllSoftwareProductInfo");
      desc.addParameter(new ParameterDesc(new QName("", "release"), (byte)1, new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false));
      desc.addParameter(new ParameterDesc(new QName("", "architectures"), (byte)1, new QName("http://server.dws.internal.mathworks.com", "ArrayOfString"), String[].class, false, false));
      desc.addParameter(new ParameterDesc(new QName("", "locale"), (byte)1, new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false));
      desc.setReturnType(new QName("http://server.dws.internal.mathworks.com", "SoftwareProductInfoResponseContainer"));
      desc.setReturnClass(SoftwareProductInfoResponseContainer.class);
      desc.setReturnQName(new QName("", "getAllSoftwareProductInfoReturn"));
      desc.setStyle(Style.RPC);
      desc.setUse(Use.ENCODED);
      _operations[5] = desc;
      desc = new OperationDesc();
      desc.setName("getAllArchitecturesByRelease");
      desc.addParameter(new ParameterDesc(new QName("", "release"), (byte)1, new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false));
      desc.addParameter(new ParameterDesc(new QName("", "locale"), (byte)1, new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false));
      // Returns ArrayOfArchitecture, read back through the Architecture[] array mapping.
      desc.setReturnType(new QName("http://server.dws.internal.mathworks.com", "ArrayOfArchitecture"));
      desc.setReturnClass(Architecture[].class);
      desc.setReturnQName(new QName("", "getAllArchitecturesByReleaseReturn"));
      desc.setStyle(Style.RPC);
      desc.setUse(Use.ENCODED);
      _operations[6] = desc;
      desc = new OperationDesc();
      desc.setName("getUpdatedSoftware");
      desc.addParameter(new ParameterDesc(new QName("", "bv"), (byte)1, new QName("http://server.dws.internal.mathworks.com", "ArrayOfBitVer"), BitVer[].class, false, false));
      desc.addParameter(new ParameterDesc(new QName("", "locale"), (byte)1, new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false));
      desc.setReturnType(new QName("http://server.dws.internal.mathworks.com", "ArrayOfSoftware"));
      desc.setReturnClass(Software[].class);
      desc.setReturnQName(new QName("", "getUpdatedSoftwareReturn"));
      desc.setStyle(Style.RPC);
      desc.setUse(Use.ENCODED);
      _operations[7] = desc;
      desc = new OperationDesc();
      // Four string inputs, including the user name and password, all sent as ordinary body
      // parameters.
      desc.setName("getWSSecurityContext");
      desc.addParameter(new ParameterDesc(new QName("", "username"), (byte)1, new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false));
      desc.addParameter(new ParameterDesc(new QName("", "password"), (byte)1, new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false));
      desc.addParameter(new ParameterDesc(new QName("", "connectionString"), (byte)1, new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false));
      desc.addParameter(new ParameterDesc(new QName("", "locale"), (byte)1, new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false));
      desc.setReturnType(new QName("http://server.dws.internal.mathworks.com", "WSSecurityContext"));
      desc.setReturnClass(WSSecurityContext.class);
      desc.setReturnQName(new QName("", "getWSSecurityContextReturn"));
      desc.setStyle(Style.RPC);
      desc.setUse(Use.ENCODED);
      _operations[8] = desc;
      desc = new OperationDesc();
      // The only operation with a single argument, the locale.
      desc.setName("getAllUpdatedSoftware");
      desc.addParameter(new ParameterDesc(new QName("", "locale"), (byte)1, new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false));
      desc.setReturnType(new QName("http://server.dws.internal.mathworks.com", "ArrayOfSoftware"));
      desc.setReturnClass(Software[].class);
      desc.setReturnQName(new QName("", "getAllUpdatedSoftwareReturn"));
      desc.setStyle(Style.RPC);
      desc.setUse(Use.ENCODED);
      _operations[9] = desc;
   }

   /**
    * Builds a stub with a new Axis service and no endpoint, so every operation throws
    * NoEndPointException until cachedEndpoint is set.
    */
   public DownloadServiceSoapBindingStub() throws AxisFault {
      this((Service)null);
   }

   /**
    * The endpoint can only be stored after the service-only constructor runs, because that
    * constructor has to come first as the this(...) call that builds the type lists.
    */
   public DownloadServiceSoapBindingStub(URL endpoint, Service service) throws AxisFault {
      this(service);
      super.cachedEndpoint = endpoint;
   }

   /**
    * Fills the four mapping lists, which hold 22 entries each: 11 bean types and 11 array types.
    */
   public DownloadServiceSoapBindingStub(Service service) throws AxisFault {
      this.cachedSerClasses = new Vector();
      this.cachedSerQNames = new Vector();
      this.cachedSerFactories = new Vector();
      this.cachedDeserFactories = new Vector();
      // A null service is replaced by a new Axis client Service, so super.service is never null
      // afterwards. The cast just after this if/else then sets its type mapping version, so a
      // supplied service must also be an Axis client Service.
      if (service == null) {
         super.service = new org.apache.axis.client.Service();
      } else {
         super.service = service;
      }

      ((org.apache.axis.client.Service)super.service).setTypeMappingVersion("1.2");
      // The bean factory classes are stored as Class objects and reused for all 11 bean entries
      // instead of building a factory per type.
      Class beanSerFactory = BeanSerializerFactory.class;
      Class beanDeserFactory = BeanDeserializerFactory.class;
      Class enumSerFactory = EnumSerializerFactory.class;
      Class enumDeserFactory = EnumDeserializerFactory.class;
      Class arraySerFactory = ArraySerializerFactory.class;
      Class arrayDeserFactory = ArrayDeserializerFactory.class;
      Class simpleSerFactory = SimpleSerializerFactory.class;
      Class simpleDeserFactory = SimpleDeserializerFactory.class;
      Class simpleListSerFactory = SimpleListSerializerFactory.class;
      Class simpleListDeserFactory = SimpleListDeserializerFactory.class;
      // First entry: Architecture as a bean, serialized and deserialized property by property
      // through the bean factory classes.
      QName qName = new QName("http://server.dws.internal.mathworks.com", "Architecture");
      this.cachedSerQNames.add(qName);
      Class cls = Architecture.class;
      this.cachedSerClasses.add(cls);
      this.cachedSerFactories.add(beanSerFactory);
      this.cachedDeserFactories.add(beanDeserFactory);
      // Array entries pair the array class with a new ArraySerializerFactory built from the
      // element's XML type, not the array's. Here ArrayOfArchitecture is written with Architecture
      // items.
      qName = new QName("http://server.dws.internal.mathworks.com", "ArrayOfArchitecture");
      this.cachedSerQNames.add(qName);
      cls = Architecture[].class;
      this.cachedSerClasses.add(cls);
      qName = new QName("http://server.dws.internal.mathworks.com", "Architecture");
      this.cachedSerFactories.add(new ArraySerializerFactory(qName, (QName)null));
      this.cachedDeserFactories.add(new ArrayDeserializerFactory());
      qName = new QName("http://server.dws.internal.mathworks.com", "ArrayOfBitVer");
      this.cachedSerQNames.add(qName);
      cls = BitVer[].class;
      this.cachedSerClasses.add(cls);
      qName = new QName("http://server.dws.internal.mathworks.com", "BitVer");
      this.cachedSerFactories.add(new ArraySerializerFactory(qName, (QName)null));
      this.cachedDeserFactories.add(new ArrayDeserializerFactory());
      qName = new QName("http://server.dws.internal.mathworks.com", "ArrayOfError");
      this.cachedSerQNames.add(qName);
      cls = Error[].class;
      this.cachedSerClasses.add(cls);
      qName = new QName("http://server.dws.internal.mathworks.com", "Error");
      this.cachedSerFactories.add(new ArraySerializerFactory(qName, (QName)null));
      this.cachedDeserFactories.add(new ArrayDeserializerFactory());
      // ArrayOfint maps to the primitive int[] class, with items typed as XML Schema int rather
      // than as a bean.
      qName = new QName("http://server.dws.internal.mathworks.com", "ArrayOfint");
      this.cachedSerQNames.add(qName);
      cls = int[].class;
      this.cachedSerClasses.add(cls);
      qName = new QName("http://www.w3.org/2001/XMLSchema", "int");
      this.cachedSerFactories.add(new ArraySerializerFactory(qName, (QName)null));
      this.cachedDeserFactories.add(new ArrayDeserializerFactory());
      qName = new QName("http://server.dws.internal.mathworks.com", "ArrayOfRelationship");
      this.cachedSerQNames.add(qName);
      cls = Relationship[].class;
      this.cachedSerClasses.add(cls);
      qName = new QName("http://server.dws.internal.mathworks.com", "Relationship");
      this.cachedSerFactories.add(new ArraySerializerFactory(qName, (QName)null));
      this.cachedDeserFactories.add(new ArrayDeserializerFactory());
      qName = new QName("http://server.dws.internal.mathworks.com", "ArrayOfServer");
      this.cachedSerQNames.add(qName);
      cls = Server[].class;
      this.cachedSerClasses.add(cls);
      qName = new QName("http://server.dws.internal.mathworks.com", "Server");
      this.cachedSerFactories.add(new ArraySerializerFactory(qName, (QName)null));
      this.cachedDeserFactories.add(new ArrayDeserializerFactory());
      qName = new QName("http://server.dws.internal.mathworks.com", "ArrayOfSoftware");
      this.cachedSerQNames.add(qName);
      cls = Software[].class;
      this.cachedSerClasses.add(cls);
      qName = new QName("http://server.dws.internal.mathworks.com", "Software");
      this.cachedSerFactories.add(new ArraySerializerFactory(qName, (QName)null));
      this.cachedDeserFactories.add(new ArrayDeserializerFactory());
      qName = new QName("http://server.dws.internal.mathworks.com", "ArrayOfSoftwareLicense");
      this.cachedSerQNames.add(qName);
      cls = SoftwareLicense[].class;
      this.cachedSerClasses.add(cls);
      qName = new QName("http://server.dws.internal.mathworks.com", "SoftwareLicense");
      this.cachedSerFactories.add(new ArraySerializerFactory(qName, (QName)null));
      this.cachedDeserFactories.add(new ArrayDeserializerFactory());
      qName = new QName("http://server.dws.internal.mathworks.com", "ArrayOfSoftwareProduct");
      this.cachedSerQNames.add(qName);
      cls = SoftwareProduct[].class;
      this.cachedSerClasses.add(cls);
      qName = new QName("http://server.dws.internal.mathworks.com", "SoftwareProduct");
      this.cachedSerFactories.add(new ArraySerializerFactory(qName, (QName)null));
      this.cachedDeserFactories.add(new ArrayDeserializerFactory());
      qName = new QName("http://server.dws.internal.mathworks.com", "ArrayOfSoftwareProductComponent");
      this.cachedSerQNames.add(qName);
      cls = SoftwareProductComponent[].class;
      this.cachedSerClasses.add(cls);
      qName = new QName("http://server.dws.internal.mathworks.com", "SoftwareProductComponent");
      this.cachedSerFactories.add(new ArraySerializerFactory(qName, (QName)null));
      this.cachedDeserFactories.add(new ArrayDeserializerFactory());
      // ArrayOfString gives String[] arguments, such as the requested architectures, items of XML
      // Schema string type.
      qName = new QName("http://server.dws.internal.mathworks.com", "ArrayOfString");
      this.cachedSerQNames.add(qName);
      cls = String[].class;
      this.cachedSerClasses.add(cls);
      qName = new QName("http://www.w3.org/2001/XMLSchema", "string");
      this.cachedSerFactories.add(new ArraySerializerFactory(qName, (QName)null));
      this.cachedDeserFactories.add(new ArrayDeserializerFactory());
      // From here to the end, every entry is a bean that reuses the same two factory classes.
      qName = new QName("http://server.dws.internal.mathworks.com", "BitVer");
      this.cachedSerQNames.add(qName);
      cls = BitVer.class;
      this.cachedSerClasses.add(cls);
      this.cachedSerFactories.add(beanSerFactory);
      this.cachedDeserFactories.add(beanDeserFactory);
      qName = new QName("http://server.dws.internal.mathworks.com", "Error");
      this.cachedSerQNames.add(qName);
      cls = Error.class;
      this.cachedSerClasses.add(cls);
      this.cachedSerFactories.add(beanSerFactory);
      this.cachedDeserFactories.add(beanDeserFactory);
      qName = new QName("http://server.dws.internal.mathworks.com", "Relationship");
      this.cachedSerQNames.add(qName);
      cls = Relationship.class;
      this.cachedSerClasses.add(cls);
      this.cachedSerFactories.add(beanSerFactory);
      this.cachedDeserFactories.add(beanDeserFactory);
      qName = new QName("http://server.dws.internal.mathworks.com", "Server");
      this.cachedSerQNames.add(qName);
      cls = Server.class;
      this.cachedSerClasses.add(cls);
      this.cachedSerFactories.add(beanSerFactory);
      this.cachedDeserFactories.add(beanDeserFactory);
      qName = new QName("http://server.dws.internal.mathworks.com", "Software");
      this.cachedSerQNames.add(qName);
      cls = Software.class;
      this.cachedSerClasses.add(cls);
      this.cachedSerFactories.add(beanSerFactory);
      this.cachedDeserFactories.add(beanDeserFactory);
      qName = new QName("http://server.dws.internal.mathworks.com", "SoftwareLicense");
      this.cachedSerQNames.add(qName);
      cls = SoftwareLicense.class;
      this.cachedSerClasses.add(cls);
      this.cachedSerFactories.add(beanSerFactory);
      this.cachedDeserFactories.add(beanDeserFactory);
      qName = new QName("http://server.dws.internal.mathworks.com", "SoftwareProduct");
      this.cachedSerQNames.add(qName);
      cls = SoftwareProduct.class;
      this.cachedSerClasses.add(cls);
      this.cachedSerFactories.add(beanSerFactory);
      this.cachedDeserFactories.add(beanDeserFactory);
      qName = new QName("http://server.dws.internal.mathworks.com", "SoftwareProductComponent");
      this.cachedSerQNames.add(qName);
      cls = SoftwareProductComponent.class;
      this.cachedSerClasses.add(cls);
      this.cachedSerFactories.add(beanSerFactory);
      this.cachedDeserFactories.add(beanDeserFactory);
      // The container type returned by slots 4 and 5 is mapped as a plain bean.
      qName = new QName("http://server.dws.internal.mathworks.com", "SoftwareProductInfoResponseContainer");
      this.cachedSerQNames.add(qName);
      cls = SoftwareProductInfoResponseContainer.class;
      this.cachedSerClasses.add(cls);
      this.cachedSerFactories.add(beanSerFactory);
      this.cachedDeserFactories.add(beanDeserFactory);
      // Last of the 22 entries. After this add, each of the four lists holds 22 elements, and
      // createCall walks them by index.
      qName = new QName("http://server.dws.internal.mathworks.com", "WSSecurityContext");
      this.cachedSerQNames.add(qName);
      cls = WSSecurityContext.class;
      this.cachedSerClasses.add(cls);
      this.cachedSerFactories.add(beanSerFactory);
      this.cachedDeserFactories.add(beanDeserFactory);
   }

   /**
    * Builds a fresh Call for one operation. Each public method calls it once per invocation, so
    * cached settings changed between calls take effect on the next call.
    */
   protected Call createCall() throws RemoteException {
      try {
         // The base class creates the Call from the stub's service.
         Call call = super._createCall();
         // Session maintenance is copied only when it was set on the stub explicitly; otherwise
         // the Call keeps its own default.
         if (super.maintainSessionSet) {
            call.setMaintainSession(super.maintainSession);
         }

         // Credentials, endpoint, timeout and port name are each copied only when the cached value
         // is non-null.
         if (super.cachedUsername != null) {
            call.setUsername(super.cachedUsername);
         }

         if (super.cachedPassword != null) {
            call.setPassword(super.cachedPassword);
         }

         if (super.cachedEndpoint != null) {
            call.setTargetEndpointAddress(super.cachedEndpoint);
         }

         if (super.cachedTimeout != null) {
            call.setTimeout(super.cachedTimeout);
         }

         if (super.cachedPortName != null) {
            call.setPortName(super.cachedPortName);
         }

         // Every cached property is copied onto each new Call. Keys are cast to String, so a key
         // of another type throws here, and the catch below wraps that as an AxisFault.
         Enumeration keys = super.cachedProperties.keys();

         while(keys.hasMoreElements()) {
            String key = (String)keys.nextElement();
            call.setProperty(key, super.cachedProperties.get(key));
         }

         // Locks the stub so that two threads making their first call at the same time cannot both
         // run the registration block.
         synchronized(this) {
            // Type mappings are registered only on the first call.
            if (this.firstCall()) {
               // SOAP 1.1 with the standard SOAP encoding style matches the RPC/encoded
               // descriptors. Later calls set the SOAP version again in each operation method.
               call.setSOAPVersion(SOAPConstants.SOAP11_CONSTANTS);
               call.setEncodingStyle("http://schemas.xmlsoap.org/soap/encoding/");

               // Walks the parallel lists by index; with 22 entries this makes 22 registrations.
               // For example, index 0 pairs Architecture.class and its type name with the two bean
               // factory classes.
               for(int i = 0; i < this.cachedSerFactories.size(); ++i) {
                  Class cls = (Class)this.cachedSerClasses.get(i);
                  QName qName = (QName)this.cachedSerQNames.get(i);
                  Object serFactory = this.cachedSerFactories.get(i);
                  // Bean entries hold factory classes, so the overload that takes Class arguments
                  // is used.
                  if (serFactory instanceof Class) {
                     call.registerTypeMapping(cls, qName, (Class)this.cachedSerFactories.get(i), (Class)this.cachedDeserFactories.get(i), false);
                  } else if (serFactory instanceof SerializerFactory) {
                     // Array entries hold factory instances and use the overload that takes
                     // factory objects. An entry of any other form matches neither branch and is
                     // not registered.
                     call.registerTypeMapping(cls, qName, (org.apache.axis.encoding.SerializerFactory)this.cachedSerFactories.get(i), (DeserializerFactory)this.cachedDeserFactories.get(i), false);
                  }
               }
            }

            return call;
         }
      } catch (Throwable e) {
         // Any failure above, checked or unchecked, becomes an AxisFault that keeps the original
         // as its cause. AxisFault is a RemoteException, so it fits the declared throws clause.
         throw new AxisFault("Failure trying to get the Call object", e);
      }
   }

   /**
    * Sends one string and returns the string reply; it follows the same flow as every other
    * operation method.
    */
   public String ping(String request) throws RemoteException {
      // Checked before createCall, so no Call is built when the stub has nowhere to send it.
      if (super.cachedEndpoint == null) {
         throw new NoEndPointException();
      } else {
         Call call = this.createCall();
         // Slot 0 gives the Call ping's single string parameter and its string return type.
         call.setOperation(_operations[0]);
         // A SOAPAction header is sent, but its value is empty.
         call.setUseSOAPAction(true);
         call.setSOAPActionURI("");
         call.setSOAPVersion(SOAPConstants.SOAP11_CONSTANTS);
         // The operation element is qualified with the service namespace, while the descriptors
         // leave parameter and reply elements unqualified.
         call.setOperationName(new QName("http://server.dws.internal.mathworks.com", "ping"));
         // Headers and attachments held on the stub are put on the Call before invoke, so they go
         // out with this request.
         this.setRequestHeaders(call);
         this.setAttachments(call);
         // One element, matching the single request parameter in slot 0.
         Object[] params = new Object[]{request};

         try {
            Object result = call.invoke(params);
            // A RemoteException that comes back as the result value, instead of being thrown, is
            // rethrown so callers still see it as a failure.
            if (result instanceof RemoteException) {
               throw (RemoteException)result;
            } else {
               // Reply attachments are copied back into the stub only after a result that is not
               // an exception.
               this.extractAttachments(call);

               try {
                  // A null result passes the cast and is returned as null.
                  return (String)result;
               } catch (Exception e) {
                  // Reached only when the cast fails; JavaUtils.convert then tries to turn the
                  // deserialized value into a String.
                  return (String)JavaUtils.convert(result, String.class);
               }
            }
         } catch (AxisFault fault) {
            throw fault;
         }
      }
   }

   /**
    * Sends the BitVer array and the locale in slot 1's order and expects an ArrayOfSoftware reply.
    */
   public Software[] getUpdatedSoftwareWithinRelease(BitVer[] bitVers, String locale) throws RemoteException {
      if (super.cachedEndpoint == null) {
         throw new NoEndPointException();
      } else {
         Call call = this.createCall();
         call.setOperation(_operations[1]);
         call.setUseSOAPAction(true);
         call.setSOAPActionURI("");
         call.setSOAPVersion(SOAPConstants.SOAP11_CONSTANTS);
         call.setOperationName(new QName("http://server.dws.internal.mathworks.com", "getUpdatedSoftwareWithinRelease"));
         this.setRequestHeaders(call);
         this.setAttachments(call);
         // The order bitVers then locale must match slot 1's parameters, since values are matched
         // by position.
         Object[] params = new Object[]{bitVers, locale};

         try {
            Object result = call.invoke(params);
            if (result instanceof RemoteException) {
               throw (RemoteException)result;
            } else {
               this.extractAttachments(call);

               try {
                  return (Software[])((Software[])result);
               } catch (Exception e) {
                  // If the deserializer hands back a value of another shape, such as a list
                  // holding three Software beans, the cast fails and convert builds a Software[]
                  // from it.
                  return (Software[])((Software[])JavaUtils.convert(result, Software[].class));
               }
            }
         } catch (AxisFault fault) {
            throw fault;
         }
      }
   }

   /**
    * Same flow as getUpdatedSoftwareWithinRelease, but it sends only the BitVer array, matching
    * slot 2's single parameter.
    */
   public Software[] getUpdatedSoftwareWithinPasscode(BitVer[] bitVers) throws RemoteException {
      if (super.cachedEndpoint == null) {
         throw new NoEndPointException();
      } else {
         Call call = this.createCall();
         call.setOperation(_operations[2]);
         call.setUseSOAPAction(true);
         call.setSOAPActionURI("");
         call.setSOAPVersion(SOAPConstants.SOAP11_CONSTANTS);
         call.setOperationName(new QName("http://server.dws.internal.mathworks.com", "getUpdatedSoftwareWithinPasscode"));
         this.setRequestHeaders(call);
         this.setAttachments(call);
         // A one-element array whose only value is the whole BitVer array, not its contents spread
         // out.
         Object[] params = new Object[]{bitVers};

         try {
            Object result = call.invoke(params);
            if (result instanceof RemoteException) {
               throw (RemoteException)result;
            } else {
               this.extractAttachments(call);

               try {
                  return (Software[])((Software[])result);
               } catch (Exception e) {
                  return (Software[])((Software[])JavaUtils.convert(result, Software[].class));
               }
            }
         } catch (AxisFault fault) {
            throw fault;
         }
      }
   }

   /**
    * Slot 3 takes the BitVer array and an architecture string, in that order.
    */
   public Software[] getUpdatedSoftwareWithinPasscodeAndArch(BitVer[] bitVers, String architecture) throws RemoteException {
      if (super.cachedEndpoint == null) {
         throw new NoEndPointException();
      } else {
         Call call = this.createCall();
         call.setOperation(_operations[3]);
         call.setUseSOAPAction(true);
         call.setSOAPActionURI("");
         call.setSOAPVersion(SOAPConstants.SOAP11_CONSTANTS);
         call.setOperationName(new QName("http://server.dws.internal.mathworks.com", "getUpdatedSoftwareWithinPasscodeAndArch"));
         this.setRequestHeaders(call);
         this.setAttachments(call);
         // The architecture string goes second, under the wire name architecture from slot 3.
         Object[] params = new Object[]{bitVers, architecture};

         try {
            Object result = call.invoke(params);
            if (result instanceof RemoteException) {
               throw (RemoteException)result;
            } else {
               this.extractAttachments(call);

               try {
                  return (Software[])((Software[])result);
               } catch (Exception e) {
                  return (Software[])((Software[])JavaUtils.convert(result, Software[].class));
               }
            }
         } catch (AxisFault fault) {
            throw fault;
         }
      }
   }

   /**
    * Sends six values by position. The Java names differ from the wire names in slot 4
    * (securityContext goes out as wssc), which does not matter because the descriptor supplies the
    * names.
    */
   public SoftwareProductInfoResponseContainer getSoftwareProductInfoByLicenseAndArchitectures(WSSecurityContext securityContext, String release, String licenseId, String[] requestedArchitectures, String connectionString, String locale) throws RemoteException {
      if (super.cachedEndpoint == null) {
         throw new NoEndPointException();
      } else {
         Call call = this.createCall();
         call.setOperation(_operations[4]);
         call.setUseSOAPAction(true);
         call.setSOAPActionURI("");
         call.setSOAPVersion(SOAPConstants.SOAP11_CONSTANTS);
         call.setOperationName(new QName("http://server.dws.internal.mathworks.com", "getSoftwareProductInfoByLicenseAndArchitectures"));
         this.setRequestHeaders(call);
         this.setAttachments(call);
         // This order must stay in step with slot 4's parameter list: context, release, license
         // id, architectures, connection string, locale.
         Object[] params = new Object[]{securityContext, release, licenseId, requestedArchitectures, connectionString, locale};

         try {
            Object result = call.invoke(params);
            if (result instanceof RemoteException) {
               throw (RemoteException)result;
            } else {
               this.extractAttachments(call);

               try {
                  // The reply is read through the SoftwareProductInfoResponseContainer bean
                  // mapping.
                  return (SoftwareProductInfoResponseContainer)result;
               } catch (Exception e) {
                  return (SoftwareProductInfoResponseContainer)JavaUtils.convert(result, SoftwareProductInfoResponseContainer.class);
               }
            }
         } catch (AxisFault fault) {
            throw fault;
         }
      }
   }

   /**
    * Slot 5 has the same reply type as slot 4 but takes only release, architectures and locale.
    */
   public SoftwareProductInfoResponseContainer getAllSoftwareProductInfo(String release, String[] architectures, String locale) throws RemoteException {
      if (super.cachedEndpoint == null) {
         throw new NoEndPointException();
      } else {
         Call call = this.createCall();
         call.setOperation(_operations[5]);
         call.setUseSOAPAction(true);
         call.setSOAPActionURI("");
         call.setSOAPVersion(SOAPConstants.SOAP11_CONSTANTS);
         call.setOperationName(new QName("http://server.dws.internal.mathworks.com", "getAllSoftwareProductInfo"));
         this.setRequestHeaders(call);
         this.setAttachments(call);
         // The String[] architectures value is serialized through the ArrayOfString mapping with
         // string items.
         Object[] params = new Object[]{release, architectures, locale};

         try {
            Object result = call.invoke(params);
            if (result instanceof RemoteException) {
               throw (RemoteException)result;
            } else {
               this.extractAttachments(call);

               try {
                  return (SoftwareProductInfoResponseContainer)result;
               } catch (Exception e) {
                  return (SoftwareProductInfoResponseContainer)JavaUtils.convert(result, SoftwareProductInfoResponseContainer.class);
               }
            }
         } catch (AxisFault fault) {
            throw fault;
         }
      }
   }

   /**
    * Returns Architecture[], deserialized through the ArrayOfArchitecture mapping.
    */
   public Architecture[] getAllArchitecturesByRelease(String release, String locale) throws RemoteException {
      if (super.cachedEndpoint == null) {
         throw new NoEndPointException();
      } else {
         Call call = this.createCall();
         call.setOperation(_operations[6]);
         call.setUseSOAPAction(true);
         call.setSOAPActionURI("");
         call.setSOAPVersion(SOAPConstants.SOAP11_CONSTANTS);
         call.setOperationName(new QName("http://server.dws.internal.mathworks.com", "getAllArchitecturesByRelease"));
         this.setRequestHeaders(call);
         this.setAttachments(call);
         // Release first, then locale, as slot 6 lists them.
         Object[] params = new Object[]{release, locale};

         try {
            Object result = call.invoke(params);
            if (result instanceof RemoteException) {
               throw (RemoteException)result;
            } else {
               this.extractAttachments(call);

               try {
                  return (Architecture[])((Architecture[])result);
               } catch (Exception e) {
                  return (Architecture[])((Architecture[])JavaUtils.convert(result, Architecture[].class));
               }
            }
         } catch (AxisFault fault) {
            throw fault;
         }
      }
   }

   /**
    * Slot 7 matches slot 1 in parameters and reply type; only the operation name sent in the
    * request differs.
    */
   public Software[] getUpdatedSoftware(BitVer[] bitVers, String locale) throws RemoteException {
      if (super.cachedEndpoint == null) {
         throw new NoEndPointException();
      } else {
         Call call = this.createCall();
         call.setOperation(_operations[7]);
         call.setUseSOAPAction(true);
         call.setSOAPActionURI("");
         call.setSOAPVersion(SOAPConstants.SOAP11_CONSTANTS);
         call.setOperationName(new QName("http://server.dws.internal.mathworks.com", "getUpdatedSoftware"));
         this.setRequestHeaders(call);
         this.setAttachments(call);
         // Two values in slot 7's order: the BitVer array, then the locale.
         Object[] params = new Object[]{bitVers, locale};

         try {
            Object result = call.invoke(params);
            if (result instanceof RemoteException) {
               throw (RemoteException)result;
            } else {
               this.extractAttachments(call);

               try {
                  return (Software[])((Software[])result);
               } catch (Exception e) {
                  return (Software[])((Software[])JavaUtils.convert(result, Software[].class));
               }
            }
         } catch (AxisFault fault) {
            throw fault;
         }
      }
   }

   /**
    * Returns a WSSecurityContext bean, the type that
    * getSoftwareProductInfoByLicenseAndArchitectures takes as its first argument.
    */
   public WSSecurityContext getWSSecurityContext(String username, String password, String connectionString, String locale) throws RemoteException {
      if (super.cachedEndpoint == null) {
         throw new NoEndPointException();
      } else {
         Call call = this.createCall();
         call.setOperation(_operations[8]);
         call.setUseSOAPAction(true);
         call.setSOAPActionURI("");
         call.setSOAPVersion(SOAPConstants.SOAP11_CONSTANTS);
         call.setOperationName(new QName("http://server.dws.internal.mathworks.com", "getWSSecurityContext"));
         this.setRequestHeaders(call);
         this.setAttachments(call);
         // The user name and password go in the SOAP body as ordinary string parameters, apart
         // from any Call credentials that createCall copied from the stub.
         Object[] params = new Object[]{username, password, connectionString, locale};

         try {
            Object result = call.invoke(params);
            if (result instanceof RemoteException) {
               throw (RemoteException)result;
            } else {
               this.extractAttachments(call);

               try {
                  // The reply is read through the WSSecurityContext bean mapping; a failed cast
                  // falls back to conversion below.
                  return (WSSecurityContext)result;
               } catch (Exception e) {
                  return (WSSecurityContext)JavaUtils.convert(result, WSSecurityContext.class);
               }
            }
         } catch (AxisFault fault) {
            throw fault;
         }
      }
   }

   /**
    * Sends only the locale, as slot 9 describes, and expects an ArrayOfSoftware reply.
    */
   public Software[] getAllUpdatedSoftware(String locale) throws RemoteException {
      if (super.cachedEndpoint == null) {
         throw new NoEndPointException();
      } else {
         Call call = this.createCall();
         call.setOperation(_operations[9]);
         call.setUseSOAPAction(true);
         call.setSOAPActionURI("");
         call.setSOAPVersion(SOAPConstants.SOAP11_CONSTANTS);
         call.setOperationName(new QName("http://server.dws.internal.mathworks.com", "getAllUpdatedSoftware"));
         this.setRequestHeaders(call);
         this.setAttachments(call);
         // The single locale value fills slot 9's only parameter.
         Object[] params = new Object[]{locale};

         try {
            Object result = call.invoke(params);
            if (result instanceof RemoteException) {
               throw (RemoteException)result;
            } else {
               this.extractAttachments(call);

               try {
                  // As in the other array operations, a failed cast falls back to
                  // JavaUtils.convert with Software[] as the target.
                  return (Software[])((Software[])result);
               } catch (Exception e) {
                  return (Software[])((Software[])JavaUtils.convert(result, Software[].class));
               }
            }
         } catch (AxisFault fault) {
            throw fault;
         }
      }
   }
}
