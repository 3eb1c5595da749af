package com.dordetor;

/**
 * Resource ids; the nested drawable class holds the ids for emoji images,
 * one constant per emoji.
 */
public final class R {
    public static final class drawable {
        public static final int emoji_1f379=0x7f02011e;
        public static final int emoji_1f37a=0x7f02011f;
        public static final int emoji_1f37b=0x7f020120;
        public static final int emoji_1f37c=0x7f020121;
        public static final int emoji_1f380=0x7f020122;
        public static final int emoji_1f381=0x7f020123;
        public static final int emoji_1f382=0x7f020124;
        public static final int emoji_1f383=0x7f020125;
        public static final int emoji_1f384=0x7f020126;
        public static final int emoji_1f385=0x7f020127;
        public static final int emoji_1f386=0x7f020128;
        public static final int emoji_1f387=0x7f020129;
        public static final int emoji_1f388=0x7f02012a;
        public static final int emoji_1f389=0x7f02012b;
        public static final int emoji_1f38a=0x7f02012c;
        public static final int emoji_1f38b=0x7f02012d;
        public static final int emoji_1f38c=0x7f02012e;
        public static final int emoji_1f38d=0x7f02012f;
        public static final int emoji_1f38e=0x7f020130;
        public static final int emoji_1f38f=0x7f020131;
        public static final int emoji_1f390=0x7f020132;
        public static final int emoji_1f391=0x7f020133;
        public static final int emoji_1f392=0x7f020134;
        public static final int emoji_1f393=0x7f020135;
        public static final int emoji_1f3a0=0x7f020136;
        public static final int emoji_1f3a1=0x7f020137;
        public static final int emoji_1f3a2=0x7f020138;
        public static final int emoji_1f3a3=0x7f020139;
        public static final int emoji_1f3a4=0x7f02013a;
        public static final int emoji_1f3a5=0x7f02013b;
        public static final int emoji_1f3a6=0x7f02013c;
        public static final int emoji_1f3a7=0x7f02013d;
        public static final int emoji_1f3a8=0x7f02013e;
        public static final int emoji_1f3a9=0x7f02013f;
        public static final int emoji_1f3aa=0x7f020140;
        public static final int emoji_1f3ab=0x7f020141;
        public static final int emoji_1f3ac=0x7f020142;
        public static final int emoji_1f3ad=0x7f020143;
        public static final int emoji_1f3ae=0x7f020144;
        public static final int emoji_1f3af=0x7f020145;
        public static final int emoji_1f3b0=0x7f020146;
        public static final int emoji_1f3b1=0x7f020147;
        public static final int emoji_1f3b2=0x7f020148;
        public static final int emoji_1f3b3=0x7f020149;
        public static final int emoji_1f3b4=0x7f02014a;
        public static final int emoji_1f3b5=0x7f02014b;
        public static final int emoji_1f3b6=0x7f02014c;
        public static final int emoji_1f3b7=0x7f02014d;
        public static final int emoji_1f3b8=0x7f02014e;
        public static final int emoji_1f3b9=0x7f02014f;
        public static final int emoji_1f3ba=0x7f020150;
        public static final int emoji_1f3bb=0x7f020151;
        public static final int emoji_1f3bc=0x7f020152;
        public static final int emoji_1f3bd=0x7f020153;
        public static final int emoji_1f3be=0x7f020154;
        public static final int emoji_1f3bf=0x7f020155;
        public static final int emoji_1f3c0=0x7f020156;
        public static final int emoji_1f3c1=0x7f020157;
        public static final int emoji_1f3c2=0x7f020158;
        public static final int emoji_1f3c3=0x7f020159;
        public static final int emoji_1f3c4=0x7f02015a;
        public static final int emoji_1f3c6=0x7f02015b;
        public static final int emoji_1f3c7=0x7f02015c;
        public static final int emoji_1f3c8=0x7f02015d;
        public static final int emoji_1f3c9=0x7f02015e;
        public static final int emoji_1f3ca=0x7f02015f;
        public static final int emoji_1f3e0=0x7f020160;
        public static final int emoji_1f3e1=0x7f020161;
        public static final int emoji_1f3e2=0x7f020162;
        public static final int emoji_1f3e3=0x7f020163;
        public static final int emoji_1f3e4=0x7f020164;
        public static final int emoji_1f3e5=0x7f020165;
        public static final int emoji_1f3e6=0x7f020166;
        public static final int emoji_1f3e7=0x7f020167;
        public static final int emoji_1f3e8=0x7f020168;
        public static final int emoji_1f3e9=0x7f020169;
        public static final int emoji_1f3ea=0x7f02016a;
        public static final int emoji_1f3eb=0x7f02016b;
        public static final int emoji_1f3ec=0x7f02016c;
        public static final int emoji_1f3ed=0x7f02016d;
        public static final int emoji_1f3ee=0x7f02016e;
        public static final int emoji_1f3ef=0x7f02016f;
        public static final int emoji_1f3f0=0x7f020170;
        public static final int emoji_1f400=0x7f020171;
        public static final int emoji_1f401=0x7f020172;
        public static final int emoji_1f402=0x7f020173;
        public static final int emoji_1f403=0x7f020174;
        public static final int emoji_1f404=0x7f020175;
        public static final int emoji_1f405=0x7f020176;
        public static final int emoji_1f406=0x7f020177;
        public static final int emoji_1f407=0x7f020178;
        public static final int emoji_1f408=0x7f020179;
        public static final int emoji_1f409=0x7f02017a;
        public static final int emoji_1f40a=0x7f02017b;
        public static final int emoji_1f40b=0x7f02017c;
        public static final int emoji_1f40c=0x7f02017d;
        public static final int emoji_1f40d=0x7f02017e;
        public static final int emoji_1f40e=0x7f02017f;
        public static final int emoji_1f40f=0x7f020180;
        public static final int emoji_1f410=0x7f020181;
        public static final int emoji_1f411=0x7f020182;
        public static final int emoji_1f412=0x7f020183;
        public static final int emoji_1f413=0x7f020184;
        public static final int emoji_1f414=0x7f020185;
        public static final int emoji_1f415=0x7f020186;
        public static final int emoji_1f416=0x7f020187;
        public static final int emoji_1f417=0x7f020188;
        public static final int emoji_1f418=0x7f020189;
        public static final int emoji_1f419=0x7f02018a;
        public static final int emoji_1f41a=0x7f02018b;
        public static final int emoji_1f41b=0x7f02018c;
        public static final int emoji_1f41c=0x7f02018d;
        public static final int emoji_1f41d=0x7f02018e;
        public static final int emoji_1f41e=0x7f02018f;
        public static final int emoji_1f41f=0x7f020190;
        public static final int emoji_1f420=0x7f020191;
        public static final int emoji_1f421=0x7f020192;
        public static final int emoji_1f422=0x7f020193;
        public static final int emoji_1f423=0x7f020194;
        public static final int emoji_1f424=0x7f020195;
        public static final int emoji_1f425=0x7f020196;
        public static final int emoji_1f426=0x7f020197;
        public static final int emoji_1f427=0x7f020198;
        public static final int emoji_1f428=0x7f020199;
        public static final int emoji_1f429=0x7f02019a;
        public static final int emoji_1f42a=0x7f02019b;
        public static final int emoji_1f42b=0x7f02019c;
        public static final int emoji_1f42c=0x7f02019d;
        public static final int emoji_1f42d=0x7f02019e;
        public static final int emoji_1f42e=0x7f02019f;
        public static final int emoji_1f42f=0x7f0201a0;
        public static final int emoji_1f430=0x7f0201a1;
        public static final int emoji_1f431=0x7f0201a2;
        public static final int emoji_1f432=0x7f0201a3;
        public static final int emoji_1f433=0x7f0201a4;
        public static final int emoji_1f434=0x7f0201a5;
        public static final int emoji_1f435=0x7f0201a6;
        public static final int emoji_1f436=0x7f0201a7;
        public static final int emoji_1f437=0x7f0201a8;
        public static final int emoji_1f438=0x7f0201a9;
        public static final int emoji_1f439=0x7f0201aa;
        public static final int emoji_1f43a=0x7f0201ab;
        public static final int emoji_1f43b=0x7f0201ac;
        public static final int emoji_1f43c=0x7f0201ad;
        public static final int emoji_1f43d=0x7f0201ae;
        public static final int emoji_1f43e=0x7f0201af;
        public static final int emoji_1f440=0x7f0201b0;
        public static final int emoji_1f442=0x7f0201b1;
        public static final int emoji_1f443=0x7f0201b2;
        public static final int emoji_1f444=0x7f0201b3;
        public static final int emoji_1f445=0x7f0201b4;
        public static final int emoji_1f446=0x7f0201b5;
        public static final int emoji_1f447=0x7f0201b6;
        public static final int emoji_1f448=0x7f0201b7;
        public static final int emoji_1f449=0x7f0201b8;
        public static final int emoji_1f44a=0x7f0201b9;
        public static final int emoji_1f44b=0x7f0201ba;
        public static final int emoji_1f44c=0x7f0201bb;
        public static final int emoji_1f44d=0x7f0201bc;
        public static final int emoji_1f44e=0x7f0201bd;
        public static final int emoji_1f44f=0x7f0201be;
        public static final int emoji_1f450=0x7f0201bf;
        public static final int emoji_1f451=0x7f0201c0;
        public static final int emoji_1f452=0x7f0201c1;
        public static final int emoji_1f453=0x7f0201c2;
        public static final int emoji_1f454=0x7f0201c3;
        public static final int emoji_1f455=0x7f0201c4;
        public static final int emoji_1f456=0x7f0201c5;
        public static final int emoji_1f457=0x7f0201c6;
        public static final int emoji_1f458=0x7f0201c7;
        public static final int emoji_1f459=0x7f0201c8;
        public static final int emoji_1f45a=0x7f0201c9;
        public static final int emoji_1f45b=0x7f0201ca;
        public static final int emoji_1f45c=0x7f0201cb;
        public static final int emoji_1f45d=0x7f0201cc;
        public static final int emoji_1f45e=0x7f0201cd;
        public static final int emoji_1f45f=0x7f0201ce;
        public static final int emoji_1f460=0x7f0201cf;
        public static final int emoji_1f461=0x7f0201d0;
        public static final int emoji_1f462=0x7f0201d1;
        public static final int emoji_1f463=0x7f0201d2;
        public static final int emoji_1f464=0x7f0201d3;
        public static final int emoji_1f465=0x7f0201d4;
        public static final int emoji_1f466=0x7f0201d5;
        public static final int emoji_1f467=0x7f0201d6;
        public static final int emoji_1f468=0x7f0201d7;
        public static final int emoji_1f469=0x7f0201d8;
        public static final int emoji_1f46a=0x7f0201d9;
        public static final int emoji_1f46b=0x7f0201da;
        public static final int emoji_1f46c=0x7f0201db;
        public static final int emoji_1f46d=0x7f0201dc;
        public static final int emoji_1f46e=0x7f0201dd;
        public static final int emoji_1f46f=0x7f0201de;
        public static final int emoji_1f470=0x7f0201df;
        public static final int emoji_1f471=0x7f0201e0;
        public static final int emoji_1f472=0x7f0201e1;
        public static final int emoji_1f473=0x7f0201e2;
        public static final int emoji_1f474=0x7f0201e3;
        public static final int emoji_1f475=0x7f0201e4;
        public static final int emoji_1f476=0x7f0201e5;
        public static final int emoji_1f477=0x7f0201e6;
        public static final int emoji_1f478=0x7f0201e7;
        public static final int emoji_1f479=0x7f0201e8;
        public static final int emoji_1f47a=0x7f0201e9;
        public static final int emoji_1f47b=0x7f0201ea;
        public static final int emoji_1f47c=0x7f0201eb;
        public static final int emoji_1f47d=0x7f0201ec;
        public static final int emoji_1f47e=0x7f0201ed;
        public static final int emoji_1f47f=0x7f0201ee;
        public static final int emoji_1f480=0x7f0201ef;
        public static final int emoji_1f481=0x7f0201f0;
        public static final int emoji_1f482=0x7f0201f1;
        public static final int emoji_1f483=0x7f0201f2;
        public static final int emoji_1f484=0x7f0201f3;
        public static final int emoji_1f485=0x7f0201f4;
        public static final int emoji_1f486=0x7f0201f5;
        public static final int emoji_1f487=0x7f0201f6;
        public static final int emoji_1f488=0x7f0201f7;
        public static final int emoji_1f489=0x7f0201f8;
        public static final int emoji_1f48a=0x7f0201f9;
        public static final int emoji_1f48b=0x7f0201fa;
        public static final int emoji_1f48c=0x7f0201fb;
        public static final int emoji_1f48d=0x7f0201fc;
        public static final int emoji_1f48e=0x7f0201fd;
        public static final int emoji_1f48f=0x7f0201fe;
        public static final int emoji_1f490=0x7f0201ff;
        public static final int emoji_1f491=0x7f020200;
        public static final int emoji_1f492=0x7f020201;
        public static final int emoji_1f493=0x7f020202;
        public static final int emoji_1f494=0x7f020203;
        public static final int emoji_1f495=0x7f020204;
        public static final int emoji_1f496=0x7f020205;
        public static final int emoji_1f497=0x7f020206;
        public static final int emoji_1f498=0x7f020207;
        public static final int emoji_1f499=0x7f020208;
        public static final int emoji_1f49a=0x7f020209;
        public static final int emoji_1f49b=0x7f02020a;
        public static final int emoji_1f49c=0x7f02020b;
        public static final int emoji_1f49d=0x7f02020c;
        public static final int emoji_1f49e=0x7f02020d;
        public static final int emoji_1f49f=0x7f02020e;
        public static final int emoji_1f4a0=0x7f02020f;
        public static final int emoji_1f4a1=0x7f020210;
        public static final int emoji_1f4a2=0x7f020211;
        public static final int emoji_1f4a3=0x7f020212;
        public static final int emoji_1f4a4=0x7f020213;
        public static final int emoji_1f4a5=0x7f020214;
        public static final int emoji_1f4a6=0x7f020215;
        public static final int emoji_1f4a7=0x7f020216;
        public static final int emoji_1f4a8=0x7f020217;
        public static final int emoji_1f4a9=0x7f020218;
        public static final int emoji_1f4aa=0x7f020219;
        public static final int emoji_1f4ab=0x7f02021a;
        public static final int emoji_1f4ac=0x7f02021b;
        public static final int emoji_1f4ad=0x7f02021c;
        public static final int emoji_1f4ae=0x7f02021d;
        public static final int emoji_1f4af=0x7f02021e;
        public static final int emoji_1f4b0=0x7f02021f;
        public static final int emoji_1f4b1=0x7f020220;
        public static final int emoji_1f4b2=0x7f020221;
        public static final int emoji_1f4b3=0x7f020222;
        public static final int emoji_1f4b4=0x7f020223;
        public static final int emoji_1f4b5=0x7f020224;
        public static final int emoji_1f4b6=0x7f020225;
        public static final int emoji_1f4b7=0x7f020226;
        public static final int emoji_1f4b8=0x7f020227;
        public static final int emoji_1f4b9=0x7f020228;
        public static final int emoji_1f4ba=0x7f020229;
        public static final int emoji_1f4bb=0x7f02022a;
        public static final int emoji_1f4bc=0x7f02022b;
        public static final int emoji_1f4bd=0x7f02022c;
        public static final int emoji_1f4be=0x7f02022d;
        public static final int emoji_1f4bf=0x7f02022e;
        public static final int emoji_1f4c0=0x7f02022f;
        public static final int emoji_1f4c1=0x7f020230;
        public static final int emoji_1f4c2=0x7f020231;
        public static final int emoji_1f4c3=0x7f020232;
        public static final int emoji_1f4c4=0x7f020233;
        public static final int emoji_1f4c5=0x7f020234;
        public static final int emoji_1f4c6=0x7f020235;
        public static final int emoji_1f4c7=0x7f020236;
        public static final int emoji_1f4c8=0x7f020237;
        public static final int emoji_1f4c9=0x7f020238;
        public static final int emoji_1f4ca=0x7f020239;
        public static final int emoji_1f4cb=0x7f02023a;
        public static final int emoji_1f4cc=0x7f02023b;
        public static final int emoji_1f4cd=0x7f02023c;
        public static final int emoji_1f4ce=0x7f02023d;
        public static final int emoji_1f4cf=0x7f02023e;
        public static final int emoji_1f4d0=0x7f02023f;
        public static final int emoji_1f4d1=0x7f020240;
        public static final int emoji_1f4d2=0x7f020241;
        public static final int emoji_1f4d3=0x7f020242;
        public static final int emoji_1f4d4=0x7f020243;
        public static final int emoji_1f4d5=0x7f020244;
        public static final int emoji_1f4d6=0x7f020245;
        public static final int emoji_1f4d7=0x7f020246;
        public static final int emoji_1f4d8=0x7f020247;
        public static final int emoji_1f4d9=0x7f020248;
        public static final int emoji_1f4da=0x7f020249;
        public static final int emoji_1f4db=0x7f02024a;
        public static final int emoji_1f4dc=0x7f02024b;
        public static final int emoji_1f4dd=0x7f02024c;
        public static final int emoji_1f4de=0x7f02024d;
        public static final int emoji_1f4df=0x7f02024e;
        public static final int emoji_1f4e0=0x7f02024f;
        public static final int emoji_1f4e1=0x7f020250;
        public static final int emoji_1f4e2=0x7f020251;
        public static final int emoji_1f4e3=0x7f020252;
        public static final int emoji_1f4e4=0x7f020253;
        public static final int emoji_1f4e5=0x7f020254;
        public static final int emoji_1f4e6=0x7f020255;
        public static final int emoji_1f4e7=0x7f020256;
        public static final int emoji_1f4e8=0x7f020257;
        public static final int emoji_1f4e9=0x7f020258;
        public static final int emoji_1f4ea=0x7f020259;
        public static final int emoji_1f4eb=0x7f02025a;
        public static final int emoji_1f4ec=0x7f02025b;
        public static final int emoji_1f4ed=0x7f02025c;
        public static final int emoji_1f4ee=0x7f02025d;
        public static final int emoji_1f4ef=0x7f02025e;
        public static final int emoji_1f4f0=0x7f02025f;
        public static final int emoji_1f4f1=0x7f020260;
        public static final int emoji_1f4f2=0x7f020261;
        public static final int emoji_1f4f3=0x7f020262;
        public static final int emoji_1f4f4=0x7f020263;
        public static final int emoji_1f4f5=0x7f020264;
        public static final int emoji_1f4f6=0x7f020265;
        public static final int emoji_1f4f7=0x7f020266;
        public static final int emoji_1f4f9=0x7f020267;
        public static final int emoji_1f4fa=0x7f020268;
        public static final int emoji_1f4fb=0x7f020269;
        public static final int emoji_1f4fc=0x7f02026a;
        public static final int emoji_1f500=0x7f02026b;
        public static final int emoji_1f501=0x7f02026c;
        public static final int emoji_1f502=0x7f02026d;
        public static final int emoji_1f503=0x7f02026e;
        public static final int emoji_1f504=0x7f02026f;
        public static final int emoji_1f505=0x7f020270;
        public static final int emoji_1f506=0x7f020271;
        public static final int emoji_1f507=0x7f020272;
        public static final int emoji_1f508=0x7f020273;
        public static final int emoji_1f509=0x7f020274;
        public static final int emoji_1f50a=0x7f020275;
        public static final int emoji_1f50b=0x7f020276;
        public static final int emoji_1f50c=0x7f020277;
        public static final int emoji_1f50d=0x7f020278;
        public static final int emoji_1f50e=0x7f020279;
        public static final int emoji_1f50f=0x7f02027a;
        public static final int emoji_1f510=0x7f02027b;
        public static final int emoji_1f511=0x7f02027c;
        public static final int emoji_1f512=0x7f02027d;
        public static final int emoji_1f513=0x7f02027e;
        public static final int emoji_1f514=0x7f02027f;
        public static final int emoji_1f515=0x7f020280;
        public static final int emoji_1f516=0x7f020281;
        public static final int emoji_1f517=0x7f020282;
        public static final int emoji_1f518=0x7f020283;
        public static final int emoji_1f519=0x7f020284;
        public static final int emoji_1f51a=0x7f020285;
        public static final int emoji_1f51b=0x7f020286;
        public static final int emoji_1f51c=0x7f020287;
        public static final int emoji_1f51d=0x7f020288;
        public static final int emoji_1f51e=0x7f020289;
        public static final int emoji_1f51f=0x7f02028a;
        public static final int emoji_1f520=0x7f02028b;
        public static final int emoji_1f521=0x7f02028c;
        public static final int emoji_1f522=0x7f02028d;
        public static final int emoji_1f523=0x7f02028e;
        public static final int emoji_1f524=0x7f02028f;
        public static final int emoji_1f525=0x7f020290;
        public static final int emoji_1f526=0x7f020291;
        public static final int emoji_1f527=0x7f020292;
        public static final int emoji_1f528=0x7f020293;
        public static final int emoji_1f529=0x7f020294;
        public static final int emoji_1f52a=0x7f020295;
        public static final int emoji_1f52b=0x7f020296;
        public static final int emoji_1f52c=0x7f020297;
        public static final int emoji_1f52d=0x7f020298;
        public static final int emoji_1f52e=0x7f020299;
        public static final int emoji_1f52f=0x7f02029a;
        public static final int emoji_1f530=0x7f02029b;
        public static final int emoji_1f531=0x7f02029c;
        public static final int emoji_1f532=0x7f02029d;
        public static final int emoji_1f533=0x7f02029e;
        public static final int emoji_1f534=0x7f02029f;
        public static final int emoji_1f535=0x7f0202a0;
        public static final int emoji_1f536=0x7f0202a1;
        public static final int emoji_1f537=0x7f0202a2;
        public static final int emoji_1f538=0x7f0202a3;
        public static final int emoji_1f539=0x7f0202a4;
        public static final int emoji_1f53a=0x7f0202a5;
        public static final int emoji_1f53b=0x7f0202a6;
        public static final int emoji_1f53c=0x7f0202a7;
        public static final int emoji_1f53d=0x7f0202a8;
        public static final int emoji_1f550=0x7f0202a9;
        public static final int emoji_1f551=0x7f0202aa;
        public static final int emoji_1f552=0x7f0202ab;
        public static final int emoji_1f553=0x7f0202ac;
        public static final int emoji_1f554=0x7f0202ad;
        public static final int emoji_1f555=0x7f0202ae;
        public static final int emoji_1f556=0x7f0202af;
        public static final int emoji_1f557=0x7f0202b0;
        public static final int emoji_1f558=0x7f0202b1;
        public static final int emoji_1f559=0x7f0202b2;
        public static final int emoji_1f55a=0x7f0202b3;
        public static final int emoji_1f55b=0x7f0202b4;
        public static final int emoji_1f55c=0x7f0202b5;
        public static final int emoji_1f55d=0x7f0202b6;
        public static final int emoji_1f55e=0x7f0202b7;
        public static final int emoji_1f55f=0x7f0202b8;
        public static final int emoji_1f560=0x7f0202b9;
        public static final int emoji_1f561=0x7f0202ba;
        public static final int emoji_1f562=0x7f0202bb;
        public static final int emoji_1f563=0x7f0202bc;
        public static final int emoji_1f564=0x7f0202bd;
        public static final int emoji_1f565=0x7f0202be;
        public static final int emoji_1f566=0x7f0202bf;
        public static final int emoji_1f567=0x7f0202c0;
        public static final int emoji_1f5fb=0x7f0202c1;
        public static final int emoji_1f5fc=0x7f0202c2;
        public static final int emoji_1f5fd=0x7f0202c3;
        public static final int emoji_1f5fe=0x7f0202c4;
        public static final int emoji_1f5ff=0x7f0202c5;
        public static final int emoji_1f600=0x7f0202c6;
        public static final int emoji_1f601=0x7f0202c7;
        public static final int emoji_1f602=0x7f0202c8;
        public static final int emoji_1f603=0x7f0202c9;
        public static final int emoji_1f604=0x7f0202ca;
        public static final int emoji_1f605=0x7f0202cb;
        public static final int emoji_1f606=0x7f0202cc;
        public static final int emoji_1f607=0x7f0202cd;
        public static final int emoji_1f608=0x7f0202ce;
        public static final int emoji_1f609=0x7f0202cf;
        public static final int emoji_1f60a=0x7f0202d0;
        public static final int emoji_1f60b=0x7f0202d1;
        public static final int emoji_1f60c=0x7f0202d2;
        public static final int emoji_1f60d=0x7f0202d3;
        public static final int emoji_1f60e=0x7f0202d4;
        public static final int emoji_1f60f=0x7f0202d5;
        public static final int emoji_1f610=0x7f0202d6;
        public static final int emoji_1f611=0x7f0202d7;
        public static final int emoji_1f612=0x7f0202d8;
        public static final int emoji_1f613=0x7f0202d9;
        public static final int emoji_1f614=0x7f0202da;
        public static final int emoji_1f615=0x7f0202db;
        public static final int emoji_1f616=0x7f0202dc;
        public static final int emoji_1f617=0x7f0202dd;
        public static final int emoji_1f618=0x7f0202de;
        public static final int emoji_1f619=0x7f0202df;
        public static final int emoji_1f61a=0x7f0202e0;
        public static final int emoji_1f61b=0x7f0202e1;
        public static final int emoji_1f61c=0x7f0202e2;
        public static final int emoji_1f61d=0x7f0202e3;
        public static final int emoji_1f61e=0x7f0202e4;
        public static final int emoji_1f61f=0x7f0202e5;
        public static final int emoji_1f620=0x7f0202e6;
        public static final int emoji_1f621=0x7f0202e7;
        public static final int emoji_1f622=0x7f0202e8;
        public static final int emoji_1f623=0x7f0202e9;
        public static final int emoji_1f624=0x7f0202ea;
        public static final int emoji_1f625=0x7f0202eb;
        public static final int emoji_1f626=0x7f0202ec;
        public static final int emoji_1f627=0x7f0202ed;
        public static final int emoji_1f628=0x7f0202ee;
        public static final int emoji_1f629=0x7f0202ef;
        public static final int emoji_1f62a=0x7f0202f0;
        public static final int emoji_1f62b=0x7f0202f1;
        public static final int emoji_1f62c=0x7f0202f2;
        public static final int emoji_1f62d=0x7f0202f3;
        public static final int emoji_1f62e=0x7f0202f4;
        public static final int emoji_1f62f=0x7f0202f5;
        public static final int emoji_1f630=0x7f0202f6;
        public static final int emoji_1f631=0x7f0202f7;
        public static final int emoji_1f632=0x7f0202f8;
        public static final int emoji_1f633=0x7f0202f9;
        public static final int emoji_1f634=0x7f0202fa;
        public static final int emoji_1f635=0x7f0202fb;
        public static final int emoji_1f636=0x7f0202fc;
        public static final int emoji_1f637=0x7f0202fd;
        public static final int emoji_1f638=0x7f0202fe;
        public static final int emoji_1f639=0x7f0202ff;
        public static final int emoji_1f63a=0x7f020300;
        public static final int emoji_1f63b=0x7f020301;
        public static final int emoji_1f63c=0x7f020302;
        public static final int emoji_1f63d=0x7f020303;
        public static final int emoji_1f63e=0x7f020304;
        public static final int emoji_1f63f=0x7f020305;
        public static final int emoji_1f640=0x7f020306;
        public static final int emoji_1f645=0x7f020307;
        public static final int emoji_1f646=0x7f020308;
        public static final int emoji_1f647=0x7f020309;
        public static final int emoji_1f648=0x7f02030a;
        public static final int emoji_1f649=0x7f02030b;
        public static final int emoji_1f64a=0x7f02030c;
        public static final int emoji_1f64b=0x7f02030d;
        public static final int emoji_1f64c=0x7f02030e;
        public static final int emoji_1f64d=0x7f02030f;
        public static final int emoji_1f64e=0x7f020310;
        public static final int emoji_1f64f=0x7f020311;
        public static final int emoji_1f680=0x7f020312;
        public static final int emoji_1f681=0x7f020313;
        public static final int emoji_1f682=0x7f020314;
        public static final int emoji_1f683=0x7f020315;
        public static final int emoji_1f684=0x7f020316;
        public static final int emoji_1f685=0x7f020317;
        public static final int emoji_1f686=0x7f020318;
        public static final int emoji_1f687=0x7f020319;
        public static final int emoji_1f688=0x7f02031a;
        public static final int emoji_1f689=0x7f02031b;
        public static final int emoji_1f68a=0x7f02031c;
        public static final int emoji_1f68b=0x7f02031d;
        public static final int emoji_1f68c=0x7f02031e;
        public static final int emoji_1f68d=0x7f02031f;
        public static final int emoji_1f68e=0x7f020320;
        public static final int emoji_1f68f=0x7f020321;
        public static final int emoji_1f690=0x7f020322;
        public static final int emoji_1f691=0x7f020323;
        public static final int emoji_1f692=0x7f020324;
        public static final int emoji_1f693=0x7f020325;
        public static final int emoji_1f694=0x7f020326;
        public static final int emoji_1f695=0x7f020327;
        public static final int emoji_1f696=0x7f020328;
        public static final int emoji_1f697=0x7f020329;
        public static final int emoji_1f698=0x7f02032a;
        public static final int emoji_1f699=0x7f02032b;
        public static final int emoji_1f69a=0x7f02032c;
        public static final int emoji_1f69b=0x7f02032d;
        public static final int emoji_1f69c=0x7f02032e;
        public static final int emoji_1f69d=0x7f02032f;
        public static final int emoji_1f69e=0x7f020330;
        public static final int emoji_1f69f=0x7f020331;
        public static final int emoji_1f6a0=0x7f020332;
        public static final int emoji_1f6a1=0x7f020333;
        public static final int emoji_1f6a2=0x7f020334;
        public static final int emoji_1f6a3=0x7f020335;
        public static final int emoji_1f6a4=0x7f020336;
        public static final int emoji_1f6a5=0x7f020337;
        public static final int emoji_1f6a6=0x7f020338;
        public static final int emoji_1f6a7=0x7f020339;
        public static final int emoji_1f6a8=0x7f02033a;
        public static final int emoji_1f6a9=0x7f02033b;
        public static final int emoji_1f6aa=0x7f02033c;
        public static final int emoji_1f6ab=0x7f02033d;
        public static final int emoji_1f6ac=0x7f02033e;
        public static final int emoji_1f6ad=0x7f02033f;
        public static final int emoji_1f6ae=0x7f020340;
        public static final int emoji_1f6af=0x7f020341;
        public static final int emoji_1f6b0=0x7f020342;
        public static final int emoji_1f6b1=0x7f020343;
        public static final int emoji_1f6b2=0x7f020344;
        public static final int emoji_1f6b3=0x7f020345;
        public static final int emoji_1f6b4=0x7f020346;
        public static final int emoji_1f6b5=0x7f020347;
        public static final int emoji_1f6b6=0x7f020348;
        public static final int emoji_1f6b7=0x7f020349;
        public static final int emoji_1f6b8=0x7f02034a;
        public static final int emoji_1f6b9=0x7f02034b;
        public static final int emoji_1f6ba=0x7f02034c;
        public static final int emoji_1f6bb=0x7f02034d;
        public static final int emoji_1f6bc=0x7f02034e;
        public static final int emoji_1f6bd=0x7f02034f;
        public static final int emoji_1f6be=0x7f020350;
        public static final int emoji_1f6bf=0x7f020351;
        public static final int emoji_1f6c0=0x7f020352;
        public static final int emoji_1f6c1=0x7f020353;
        public static final int emoji_1f6c2=0x7f020354;
        public static final int emoji_1f6c3=0x7f020355;
        public static final int emoji_1f6c4=0x7f020356;
        public static final int emoji_1f6c5=0x7f020357;
        public static final int emoji_203c=0x7f020358;
        public static final int emoji_2049=0x7f020359;
        public static final int emoji_2122=0x7f02035a;
        public static final int emoji_2139=0x7f02035b;
        public static final int emoji_2194=0x7f02035c;
        public static final int emoji_2195=0x7f02035d;
        public static final int emoji_2196=0x7f02035e;
        public static final int emoji_2197=0x7f02035f;
        public static final int emoji_2198=0x7f020360;
        public static final int emoji_2199=0x7f020361;
        public static final int emoji_21a9=0x7f020362;
        public static final int emoji_21aa=0x7f020363;
        public static final int emoji_231a=0x7f020364;
        public static final int emoji_231b=0x7f020365;
        public static final int emoji_23e9=0x7f020366;
        public static final int emoji_23ea=0x7f020367;
        public static final int emoji_23eb=0x7f020368;
        public static final int emoji_23ec=0x7f020369;
        public static final int emoji_23f0=0x7f02036a;
        public static final int emoji_23f3=0x7f02036b;
        public static final int emoji_24c2=0x7f02036c;
        public static final int emoji_25aa=0x7f02036d;
        public static final int emoji_25ab=0x7f02036e;
        public static final int emoji_25b6=0x7f02036f;
        public static final int emoji_25c0=0x7f020370;
        public static final int emoji_25fb=0x7f020371;
        public static final int emoji_25fc=0x7f020372;
        public static final int emoji_25fd=0x7f020373;
        public static final int emoji_25fe=0x7f020374;
        public static final int emoji_2600=0x7f020375;
        public static final int emoji_2601=0x7f020376;
        public static final int emoji_260e=0x7f020377;
        public static final int emoji_2611=0x7f020378;
        public static final int emoji_2614=0x7f020379;
        public static final int emoji_2615=0x7f02037a;
        public static final int emoji_261d=0x7f02037b;
        public static final int emoji_263a=0x7f02037c;
        public static final int emoji_2648=0x7f02037d;
        public static final int emoji_2649=0x7f02037e;
        public static final int emoji_264a=0x7f02037f;
        public static final int emoji_264b=0x7f020380;
        public static final int emoji_264c=0x7f020381;
        public static final int emoji_264d=0x7f020382;
        public static final int emoji_264e=0x7f020383;
        public static final int emoji_264f=0x7f020384;
        public static final int emoji_2650=0x7f020385;
        public static final int emoji_2651=0x7f020386;
        public static final int emoji_2652=0x7f020387;
        public static final int emoji_2653=0x7f020388;
        public static final int emoji_2660=0x7f020389;
        public static final int emoji_2663=0x7f02038a;
        public static final int emoji_2665=0x7f02038b;
        public static final int emoji_2666=0x7f02038c;
        public static final int emoji_2668=0x7f02038d;
        public static final int emoji_267b=0x7f02038e;
        public static final int emoji_267f=0x7f02038f;
        public static final int emoji_2693=0x7f020390;
        public static final int emoji_26a0=0x7f020391;
        public static final int emoji_26a1=0x7f020392;
        public static final int emoji_26aa=0x7f020393;
        public static final int emoji_26ab=0x7f020394;
        public static final int emoji_26bd=0x7f020395;
        public static final int emoji_26be=0x7f020396;
        public static final int emoji_26c4=0x7f020397;
        public static final int emoji_26c5=0x7f020398;
        public static final int emoji_26ce=0x7f020399;
        public static final int emoji_26d4=0x7f02039a;
        public static final int emoji_26ea=0x7f02039b;
        public static final int emoji_26f2=0x7f02039c;
        public static final int emoji_26f3=0x7f02039d;
        public static final int emoji_26f5=0x7f02039e;
        public static final int emoji_26fa=0x7f02039f;
        public static final int emoji_26fd=0x7f0203a0;
        public static final int emoji_2702=0x7f0203a1;
        public static final int emoji_2705=0x7f0203a2;
        public static final int emoji_2708=0x7f0203a3;
        public static final int emoji_2709=0x7f0203a4;
        public static final int emoji_270a=0x7f0203a5;
        public static final int emoji_270b=0x7f0203a6;
        public static final int emoji_270c=0x7f0203a7;
        public static final int emoji_270f=0x7f0203a8;
        public static final int emoji_2712=0x7f0203a9;
        public static final int emoji_2714=0x7f0203aa;
        public static final int emoji_2716=0x7f0203ab;
        public static final int emoji_2728=0x7f0203ac;
        public static final int emoji_2733=0x7f0203ad;
        public static final int emoji_2734=0x7f0203ae;
        public static final int emoji_2744=0x7f0203af;
        public static final int emoji_2747=0x7f0203b0;
        public static final int emoji_274c=0x7f0203b1;
        public static final int emoji_274e=0x7f0203b2;
        public static final int emoji_2753=0x7f0203b3;
        public static final int emoji_2754=0x7f0203b4;
        public static final int emoji_2755=0x7f0203b5;
        public static final int emoji_2757=0x7f0203b6;
        public static final int emoji_2764=0x7f0203b7;
        public static final int emoji_2795=0x7f0203b8;
        public static final int emoji_2796=0x7f0203b9;
        public static final int emoji_2797=0x7f0203ba;
        public static final int emoji_27a1=0x7f0203bb;
        public static final int emoji_27b0=0x7f0203bc;
        public static final int emoji_27bf=0x7f0203bd;
        public static final int emoji_2934=0x7f0203be;
        public static final int emoji_2935=0x7f0203bf;
        public static final int emoji_2b05=0x7f0203c0;
        public static final int emoji_2b06=0x7f0203c1;
        public static final int emoji_2b07=0x7f0203c2;
        public static final int emoji_2b1b=0x7f0203c3;
        public static final int emoji_2b1c=0x7f0203c4;
        public static final int emoji_2b50=0x7f0203c5;
        public static final int emoji_2b55=0x7f0203c6;
        public static final int emoji_3030=0x7f0203c7;
        public static final int emoji_303d=0x7f0203c8;
        public static final int emoji_3297=0x7f0203c9;
        public static final int emoji_3299=0x7f0203ca;
        public static final int er=0x7f0203cb;
        public static final int es=0x7f0203cc;
        public static final int et=0x7f0203cd;
        public static final int fav_top=0x7f0203ce;
        public static final int favouriteselector=0x7f0203cf;
        public static final int fi=0x7f0203d0;
        public static final int filter_back_arrow=0x7f0203d1;
        public static final int filter_cross=0x7f0203d2;
        public static final int filter_select=0x7f0203d3;
        public static final int filter_textfield=0x7f0203d4;
        public static final int filter_textfield_small=0x7f0203d5;
        public static final int filterselector=0x7f0203d6;
        public static final int fj=0x7f0203d7;
        public static final int fk=0x7f0203d8;
        public static final int fm=0x7f0203d9;
        public static final int fo=0x7f0203da;
        public static final int footer_bkg=0x7f0203db;
        public static final int fr=0x7f0203dc;
        public static final int ga=0x7f0203dd;
        public static final int gb=0x7f0203de;
        public static final int gd=0x7f0203df;
        public static final int ge=0x7f0203e0;
        public static final int get_now_premium_plan_btn=0x7f0203e1;
        public static final int gf=0x7f0203e2;
        public static final int gg=0x7f0203e3;
        public static final int gh=0x7f0203e4;
        public static final int gi=0x7f0203e5;
        public static final int gift_store_bkg=0x7f0203e6;
        public static final int gift_store_btn=0x7f0203e7;
        public static final int gift_store_gift_icon=0x7f0203e8;
        public static final int gift_top=0x7f0203e9;
        public static final int gl=0x7f0203ea;
        public static final int gm=0x7f0203eb;
        public static final int gn=0x7f0203ec;
        public static final int gp=0x7f0203ed;
        public static final int gq=0x7f0203ee;
        public static final int gr=0x7f0203ef;
        public static final int grid_1=0x7f0203f0;
        public static final int grid_2=0x7f0203f1;
        public static final int grid_3=0x7f0203f2;
        public static final int gs=0x7f0203f3;
        public static final int gt=0x7f0203f4;
        public static final int gu=0x7f0203f5;
        public static final int gw=0x7f0203f6;
        public static final int gy=0x7f0203f7;
        public static final int header_bkg=0x7f0203f8;
        public static final int header_premium=0x7f0203f9;
        public static final int header_referral1=0x7f0203fa;
        public static final int header_referral2=0x7f0203fb;
        public static final int hk=0x7f0203fc;
        public static final int hm=0x7f0203fd;
        public static final int hn=0x7f0203fe;
        public static final int honduras=0x7f0203ff;
        public static final int hot_not_feeling_lucky_view_profile=0x7f020400;
        public static final int hotselector=0x7f020401;
        public static final int hr=0x7f020402;
        public static final int ht=0x7f020403;
        public static final int hu=0x7f020404;
        public static final int ic_action_keyboard=0x7f020405;
        public static final int ic_emoji_nature_light=0x7f020406;
        public static final int ic_emoji_nature_light_activated=0x7f020407;
        public static final int ic_emoji_nature_light_normal=0x7f020408;
        public static final int ic_emoji_objects_light=0x7f020409;
        public static final int ic_emoji_objects_light_activated=0x7f02040a;
        public static final int ic_emoji_objects_light_normal=0x7f02040b;
        public static final int ic_emoji_people_light=0x7f02040c;
        public static final int ic_emoji_people_light_activated=0x7f02040d;
        public static final int ic_emoji_people_light_normal=0x7f02040e;
        public static final int ic_emoji_places_light=0x7f02040f;
        public static final int ic_emoji_places_light_activated=0x7f020410;
        public static final int ic_emoji_places_light_normal=0x7f020411;
        public static final int ic_emoji_recent_light=0x7f020412;
        public static final int ic_emoji_recent_light_activated=0x7f020413;
        public static final int ic_emoji_recent_light_normal=0x7f020414;
        public static final int ic_emoji_symbols_light=0x7f020415;
        public static final int ic_emoji_symbols_light_activated=0x7f020416;
        public static final int ic_emoji_symbols_light_normal=0x7f020417;
        public static final int ic_launcher=0x7f020418;
        public static final int ic_menu_3d_globe=0x7f020419;
        public static final int ic_menu_camera_video_view=0x7f02041a;
        public static final int ic_menu_view_details=0x7f02041b;
        public static final int ic_plusone_medium_off_client=0x7f02041c;
        public static final int ic_plusone_small_off_client=0x7f02041d;
        public static final int ic_plusone_standard_off_client=0x7f02041e;
        public static final int ic_plusone_tall_off_client=0x7f02041f;
        public static final int id=0x7f020420;
        public static final int ie=0x7f020421;
        public static final int il=0x7f020422;
        public static final int im=0x7f020423;
        public static final int in=0x7f020424;
        public static final int indicator_autocrop=0x7f020425;
        public static final int indicator_bg_bottom=0x7f020426;
        public static final int indicator_bg_top=0x7f020427;
        public static final int instabug_bk_blue_rounded=0x7f020428;
        public static final int instabug_bk_card=0x7f020429;
        public static final int instabug_bk_dropshadow=0x7f02042a;
        public static final int instabug_bk_gray_rounded=0x7f02042b;
        public static final int instabug_bk_green_rounded=0x7f02042c;
        public static final int instabug_bk_orange_rounded=0x7f02042d;
        public static final int instabug_bk_red_rounded=0x7f02042e;
        public static final int instabug_bk_yellow_rounded=0x7f02042f;
        public static final int instabug_ic_action_done=0x7f020430;
        public static final int instabug_ic_action_send=0x7f020431;
        public static final int instabug_ic_back=0x7f020432;
        public static final int instabug_ic_tool_clear=0x7f020433;
        public static final int instabug_ic_tool_pen=0x7f020434;
        public static final int instabug_ic_tool_text=0x7f020435;
        public static final int instabug_img_shake=0x7f020436;
        public static final int instabug_logo=0x7f020437;
        public static final int instabug_text_box=0x7f020438;
        public static final int instabug_tutorial_frame_1=0x7f020439;
        public static final int instabug_tutorial_frame_10=0x7f02043a;
        public static final int instabug_tutorial_frame_11=0x7f02043b;
        public static final int instabug_tutorial_frame_12=0x7f02043c;
        public static final int instabug_tutorial_frame_13=0x7f02043d;
        public static final int instabug_tutorial_frame_14=0x7f02043e;
        public static final int instabug_tutorial_frame_15=0x7f02043f;
        public static final int instabug_tutorial_frame_16=0x7f020440;
        public static final int instabug_tutorial_frame_2=0x7f020441;
        public static final int instabug_tutorial_frame_3=0x7f020442;
        public static final int instabug_tutorial_frame_4=0x7f020443;
        public static final int instabug_tutorial_frame_5=0x7f020444;
        public static final int instabug_tutorial_frame_6=0x7f020445;
        public static final int instabug_tutorial_frame_7=0x7f020446;
        public static final int instabug_tutorial_frame_8=0x7f020447;
        public static final int instabug_tutorial_frame_9=0x7f020448;
        public static final int instabug_twoswipeleft_frame_1=0x7f020449;
        public static final int instabug_twoswipeleft_frame_10=0x7f02044a;
        public static final int instabug_twoswipeleft_frame_11=0x7f02044b;
        public static final int instabug_twoswipeleft_frame_12=0x7f02044c;
        public static final int instabug_twoswipeleft_frame_13=0x7f02044d;
        public static final int instabug_twoswipeleft_frame_14=0x7f02044e;
        public static final int instabug_twoswipeleft_frame_15=0x7f02044f;
        public static final int instabug_twoswipeleft_frame_16=0x7f020450;
        public static final int instabug_twoswipeleft_frame_17=0x7f020451;
        public static final int instabug_twoswipeleft_frame_18=0x7f020452;
        public static final int instabug_twoswipeleft_frame_19=0x7f020453;
        public static final int instabug_twoswipeleft_frame_2=0x7f020454;
        public static final int instabug_twoswipeleft_frame_20=0x7f020455;
        public static final int instabug_twoswipeleft_frame_21=0x7f020456;
        public static final int instabug_twoswipeleft_frame_22=0x7f020457;
        public static final int instabug_twoswipeleft_frame_3=0x7f020458;
        public static final int instabug_twoswipeleft_frame_4=0x7f020459;
        public static final int instabug_twoswipeleft_frame_5=0x7f02045a;
        public static final int instabug_twoswipeleft_frame_6=0x7f02045b;
        public static final int instabug_twoswipeleft_frame_7=0x7f02045c;
        public static final int instabug_twoswipeleft_frame_8=0x7f02045d;
        public static final int instabug_twoswipeleft_frame_9=0x7f02045e;
        public static final int io=0x7f02045f;
        public static final int iq=0x7f020460;
        public static final int ir=0x7f020461;
        public static final int is=0x7f020462;
        public static final int it=0x7f020463;
        public static final int je=0x7f020464;
        public static final int jm=0x7f020465;
        public static final int jo=0x7f020466;
        public static final int jp=0x7f020467;
        public static final int ke=0x7f020468;
        public static final int keyboard_background_holo=0x7f020469;
        public static final int kg=0x7f02046a;
        public static final int kh=0x7f02046b;
        public static final int ki=0x7f02046c;
        public static final int km=0x7f02046d;
        public static final int kn=0x7f02046e;
        public static final int kp=0x7f02046f;
        public static final int kr=0x7f020470;
        public static final int ks=0x7f020471;
        public static final int kw=0x7f020472;
        public static final int ky=0x7f020473;
        public static final int kz=0x7f020474;
        public static final int la=0x7f020475;
        public static final int landing_bg=0x7f020476;
        public static final int landing_red_band=0x7f020477;
        public static final int lb=0x7f020478;
        public static final int lc=0x7f020479;
        public static final int left_menu_bkg_block=0x7f02047a;
        public static final int left_menu_bkg_chat=0x7f02047b;
        public static final int left_menu_bkg_msg=0x7f02047c;
        public static final int left_menu_bkg_photos=0x7f02047d;
        public static final int left_menu_bkg_private=0x7f02047e;
        public static final int left_menu_bkg_profile=0x7f02047f;
        public static final int left_menu_bkg_report=0x7f020480;
        public static final int li=0x7f020481;
        public static final int lk=0x7f020482;
        public static final int loading                         = 0x7f020483;
        public static final int login_bkg_1                     = 0x7f020484;
        public static final int logo_main                       = 0x7f020485;
        public static final int logo_top                        = 0x7f020486;
        public static final int lr                              = 0x7f020487;
        public static final int ls                              = 0x7f020488;
        public static final int lt                              = 0x7f020489;
        public static final int lu                              = 0x7f02048a;
        public static final int lv                              = 0x7f02048b;
        public static final int ly                              = 0x7f02048c;
        public static final int ma                              = 0x7f02048d;
        public static final int main_bg                         = 0x7f02048e;
        public static final int main_menu_about_chili69         = 0x7f02048f;
        public static final int main_menu_advertise             = 0x7f020490;
        public static final int main_menu_chat                  = 0x7f020491;
        public static final int main_menu_contactsupp           = 0x7f020492;
        public static final int main_menu_editlogin             = 0x7f020493;
        public static final int main_menu_editprofile           = 0x7f020494;
        public static final int main_menu_favorite              = 0x7f020495;
        public static final int main_menu_fwd_arrow             = 0x7f020496;
        public static final int main_menu_giftstore             = 0x7f020497;
        public static final int main_menu_hotornot              = 0x7f020498;
        public static final int main_menu_imfeel                = 0x7f020499;
        public static final int main_menu_imfeel_new            = 0x7f02049a;
        public static final int main_menu_logout                = 0x7f02049b;
        public static final int main_menu_matches               = 0x7f02049c;
        public static final int main_menu_message               = 0x7f02049d;
        public static final int main_menu_msgfrom               = 0x7f02049e;
        public static final int main_menu_myacount              = 0x7f02049f;
        public static final int main_menu_notification          = 0x7f0204a0;
        public static final int main_menu_policy                = 0x7f0204a1;
        public static final int main_menu_private_folder        = 0x7f0204a2;
        public static final int main_menu_privatephotos         = 0x7f0204a3;
        public static final int main_menu_publicphotos          = 0x7f0204a4;
        public static final int main_menu_rate                  = 0x7f0204a5;
        public static final int main_menu_receivedgift          = 0x7f0204a6;
        public static final int main_menu_referal               = 0x7f0204a7;
        public static final int main_menu_share                 = 0x7f0204a8;
        public static final int main_menu_terms_use             = 0x7f0204a9;
        public static final int main_menu_tutorial              = 0x7f0204aa;
        public static final int main_menu_upgrade_account       = 0x7f0204ab;
        public static final int main_menu_visitors              = 0x7f0204ac;
        public static final int main_menu_wholikeyou            = 0x7f0204ad;
        public static final int maybe_list_icn                  = 0x7f0204ae;
        public static final int mc                              = 0x7f0204af;
        public static final int md                              = 0x7f0204b0;
        public static final int me                              = 0x7f0204b1;
        public static final int mf                              = 0x7f0204b2;
        public static final int mg                              = 0x7f0204b3;
        public static final int mh                              = 0x7f0204b4;
        public static final int mk                              = 0x7f0204b5;
        public static final int ml                              = 0x7f0204b6;
        public static final int mm                              = 0x7f0204b7;
        public static final int mn                              = 0x7f0204b8;
        public static final int mo                              = 0x7f0204b9;
        public static final int mobile                          = 0x7f0204ba;
        public static final int mobile_box                      = 0x7f0204bb;
        public static final int mobile_verification_cancel      = 0x7f0204bc;
        public static final int mobile_verification_ok          = 0x7f0204bd;
        public static final int mobile_verification_redheader   = 0x7f0204be;
        public static final int mobile_verification_textfield   = 0x7f0204bf;
        public static final int month_es                        = 0x7f0204c0;
        public static final int month_remaining                 = 0x7f0204c1;
        public static final int mp                              = 0x7f0204c2;
        public static final int mq                              = 0x7f0204c3;
        public static final int mr                              = 0x7f0204c4;
        public static final int ms                              = 0x7f0204c5;
        public static final int msg_left                        = 0x7f0204c6;
        public static final int mt                              = 0x7f0204c7;
        public static final int mu                              = 0x7f0204c8;
        public static final int mv                              = 0x7f0204c9;
        public static final int mw                              = 0x7f0204ca;
        public static final int mx                              = 0x7f0204cb;
        public static final int my                              = 0x7f0204cc;
        public static final int mz                              = 0x7f0204cd;
        public static final int na                              = 0x7f0204ce;
        public static final int nav_top                         = 0x7f0204cf;
        public static final int nc                              = 0x7f0204d0;
        public static final int ne                              = 0x7f0204d1;
        public static final int nearby_green_dot                = 0x7f0204d2;
        public static final int nearby_grey_dot                 = 0x7f0204d3;
        public static final int nearby_users_dot                = 0x7f0204d4;
        public static final int nearby_users_lt_gray            = 0x7f0204d5;
        public static final int nearby_users_red                = 0x7f0204d6;
        public static final int nearbyselector                  = 0x7f0204d7;
        public static final int nf                              = 0x7f0204d8;
        public static final int ng                              = 0x7f0204d9;
        public static final int ni                              = 0x7f0204da;
        public static final int nl                              = 0x7f0204db;
        public static final int no                              = 0x7f0204dc;
        public static final int no_days                         = 0x7f0204dd;
        public static final int no_image_big                    = 0x7f0204de;
        public static final int noimage                         = 0x7f0204df;
        public static final int notifi_bkg                      = 0x7f0204e0;
        public static final int notifications_chat              = 0x7f0204e1;
        public static final int notifications_chat_s            = 0x7f0204e2;
        public static final int notifications_mappin            = 0x7f0204e3;
        public static final int notifications_mappin_s          = 0x7f0204e4;
        public static final int notifications_property          = 0x7f0204e5;
        public static final int notifications_property_s        = 0x7f0204e6;
        public static final int notifications_settings          = 0x7f0204e7;
        public static final int notifications_settings_s        = 0x7f0204e8;
        public static final int np                              = 0x7f0204e9;
        public static final int nr                              = 0x7f0204ea;
        public static final int nu                              = 0x7f0204eb;
        public static final int nz                              = 0x7f0204ec;
        public static final int om                              = 0x7f0204ed;
        public static final int orca_attach_camera_normal       = 0x7f0204ee;
        public static final int orca_attach_camera_pressed      = 0x7f0204ef;
        public static final int orca_attach_location_normal     = 0x7f0204f0;
        public static final int orca_attach_location_pressed    = 0x7f0204f1;
        public static final int orca_attach_photo_normal        = 0x7f0204f2;
        public static final int orca_attach_photo_pressed       = 0x7f0204f3;
        public static final int orca_attachments_arrow          = 0x7f0204f4;
        public static final int orca_attachments_arrow_reversed = 0x7f0204f5;
        public static final int orca_composer_attach_camera_button = 0x7f0204f6;
        public static final int orca_composer_attach_location_button = 0x7f0204f7;
        public static final int orca_composer_attach_photo_button = 0x7f0204f8;
        public static final int orca_composer_divider_horizontal = 0x7f0204f9;
        public static final int orca_composer_divider_vertical  = 0x7f0204fa;
        public static final int orca_composer_popup_active_normal = 0x7f0204fb;
        public static final int orca_composer_popup_active_pressed = 0x7f0204fc;
        public static final int orca_composer_popup_button      = 0x7f0204fd;
        public static final int orca_composer_popup_button_active = 0x7f0204fe;
        public static final int orca_composer_popup_normal      = 0x7f0204ff;
        public static final int orca_composer_popup_pressed     = 0x7f020500;
        public static final int orca_composer_tab               = 0x7f020501;
        public static final int orca_composer_tab_active        = 0x7f020502;
        public static final int orca_composer_tab_dark          = 0x7f020503;
        public static final int orca_composer_tab_pressed       = 0x7f020504;
        public static final int orca_composer_top_divider       = 0x7f020505;
        public static final int orca_emoji_backspace_back_normal = 0x7f020506;
        public static final int orca_emoji_backspace_front_button = 0x7f020507;
        public static final int orca_emoji_backspace_front_normal = 0x7f020508;
        public static final int orca_emoji_backspace_front_pressed = 0x7f020509;
        public static final int orca_emoji_category_cars        = 0x7f02050a;
        public static final int orca_emoji_category_nature      = 0x7f02050b;
        public static final int orca_emoji_category_objects     = 0x7f02050c;
        public static final int orca_emoji_category_people      = 0x7f02050d;
        public static final int orca_emoji_category_punctuation = 0x7f02050e;
        public static final int orca_emoji_more_back_normal     = 0x7f02050f;
        public static final int orca_emoji_more_front_button    = 0x7f020510;
        public static final int orca_emoji_more_front_normal    = 0x7f020511;
        public static final int orca_emoji_more_front_pressed   = 0x7f020512;
        public static final int orca_emoji_tab_background       = 0x7f020513;
        public static final int orca_emoji_tab_dark_background  = 0x7f020514;
        public static final int pa                              = 0x7f020515;
        public static final int pe                              = 0x7f020516;
        public static final int per_month_box_big               = 0x7f020517;
        public static final int per_month_box_small             = 0x7f020518;
        public static final int pf                              = 0x7f020519;
        public static final int pg                              = 0x7f02051a;
        public static final int ph                              = 0x7f02051b;
        public static final int photos_left                     = 0x7f02051c;
        public static final int pk                              = 0x7f02051d;
        public static final int pl                              = 0x7f02051e;
        public static final int pm                              = 0x7f02051f;
        public static final int pn                              = 0x7f020520;
        public static final int pr                              = 0x7f020521;
        public static final int private_folder_accept_btn       = 0x7f020522;
        public static final int private_left                    = 0x7f020523;
        public static final int private_left_green              = 0x7f020524;
        public static final int privecy_settings_medium_bkg     = 0x7f020525;
        public static final int privecy_settings_pwd_box        = 0x7f020526;
        public static final int profile_01                      = 0x7f020527;
        public static final int profile_01_04                   = 0x7f020528;
        public static final int profile_02                      = 0x7f020529;
        public static final int profile_10                      = 0x7f02052a;
        public static final int profile_detail_bkg_02           = 0x7f02052b;
        public static final int profile_dwn_btn                 = 0x7f02052c;
        public static final int profile_fb                      = 0x7f02052d;
        public static final int profile_google                  = 0x7f02052e;
        public static final int profile_green_dot               = 0x7f02052f;
        public static final int profile_grey_dot                = 0x7f020530;
        public static final int profile_insta                   = 0x7f020531;
        public static final int profile_left                    = 0x7f020532;
        public static final int profile_skype                   = 0x7f020533;
        public static final int profile_twtr                    = 0x7f020534;
        public static final int ps                              = 0x7f020535;
        public static final int pt                              = 0x7f020536;
        public static final int public_photos_photo_view_deletephoto = 0x7f020537;
        public static final int public_photos_photo_view_set_as_profile = 0x7f020538;
        public static final int public_photos_photo_view_upload_photos = 0x7f020539;
        public static final int pw                              = 0x7f02053a;
        public static final int pwd_symb                        = 0x7f02053b;
        public static final int py                              = 0x7f02053c;
        public static final int qa                              = 0x7f02053d;
        public static final int re                              = 0x7f02053e;
        public static final int red_devider                     = 0x7f02053f;
        public static final int report_left                     = 0x7f020540;
        public static final int ro                              = 0x7f020541;
        public static final int rounded_393c41                  = 0x7f020542;
        public static final int rounded_ffffff                  = 0x7f020543;
        public static final int rs                              = 0x7f020544;
        public static final int ru                              = 0x7f020545;
        public static final int rw                              = 0x7f020546;
        public static final int sa                              = 0x7f020547;
        public static final int sb                              = 0x7f020548;
        public static final int sc                              = 0x7f020549;
        public static final int sd                              = 0x7f02054a;
        public static final int se                              = 0x7f02054b;
        public static final int search_contacts                 = 0x7f02054c;
        public static final int selectchili_top                 = 0x7f02054d;
        public static final int selectfav_top                   = 0x7f02054e;
        public static final int settings_blockuser_bkg          = 0x7f02054f;
        public static final int settings_dwn_arrow_white        = 0x7f020550;
        public static final int settings_ffwd_arrow_white       = 0x7f020551;
        public static final int settings_switch_disable         = 0x7f020552;
        public static final int settings_switch_enable          = 0x7f020553;
        public static final int settings_top_btn_bkg            = 0x7f020554;
        public static final int settingsselector                = 0x7f020555;
        public static final int sg                              = 0x7f020556;
        public static final int sh                              = 0x7f020557;
        public static final int shadow                          = 0x7f020558;
        public static final int shadowright                     = 0x7f020559;
        public static final int si                              = 0x7f02055a;
        public static final int signin_bkg                      = 0x7f02055b;
        public static final int signin_btn                      = 0x7f02055c;
        public static final int signin_text_field               = 0x7f02055d;
        public static final int signin_withpassword_bkg         = 0x7f02055e;
        public static final int sj                              = 0x7f02055f;
        public static final int sk                              = 0x7f020560;
        public static final int sl                              = 0x7f020561;
        public static final int slidemenubackgroundselector     = 0x7f020562;
        public static final int slidemenunormal                 = 0x7f020563;
        public static final int slidemenupressed                = 0x7f020564;
        public static final int sm                              = 0x7f020565;
        public static final int smiley                          = 0x7f020566;
        public static final int sn                              = 0x7f020567;
        public static final int so                              = 0x7f020568;
        public static final int sr                              = 0x7f020569;
        public static final int ss                              = 0x7f02056a;
        public static final int st                              = 0x7f02056b;
        public static final int subscription_rounded_corner_red = 0x7f02056c;
        public static final int subscription_rounded_corner_special = 0x7f02056d;
        public static final int subscription_rounded_corner_white = 0x7f02056e;
        public static final int sv                              = 0x7f02056f;
        public static final int switchselector                  = 0x7f020570;
        public static final int sx                              = 0x7f020571;
        public static final int sy                              = 0x7f020572;
        public static final int sym_keyboard_delete_holo_dark   = 0x7f020573;
        public static final int sz                              = 0x7f020574;
        public static final int tc                              = 0x7f020575;
        public static final int td                              = 0x7f020576;
        public static final int tf                              = 0x7f020577;
        public static final int tg                              = 0x7f020578;
        public static final int th                              = 0x7f020579;
        public static final int tj                              = 0x7f02057a;
        public static final int tk                              = 0x7f02057b;
        public static final int tl                              = 0x7f02057c;
        public static final int tm                              = 0x7f02057d;
        public static final int tn                              = 0x7f02057e;
        public static final int to                              = 0x7f02057f;
        public static final int top_menubar                     = 0x7f020580;
        public static final int top_statusbar                   = 0x7f020581;
        public static final int toprounded_373a3f               = 0x7f020582;
        public static final int tr                              = 0x7f020583;
        public static final int tt                              = 0x7f020584;
        public static final int tv                              = 0x7f020585;
        public static final int tw                              = 0x7f020586;
        public static final int tz                              = 0x7f020587;
        public static final int ua                              = 0x7f020588;
        public static final int ug                              = 0x7f020589;
        public static final int um                              = 0x7f02058a;
        public static final int uncheck_box                     = 0x7f02058b;
        public static final int uncheck_box_big                 = 0x7f02058c;
        public static final int updownselector                  = 0x7f02058d;
        public static final int us                              = 0x7f02058e;
        public static final int uy                              = 0x7f02058f;
        public static final int uz                              = 0x7f020590;
        public static final int va                              = 0x7f020591;
        public static final int vc                              = 0x7f020592;
        public static final int ve                              = 0x7f020593;
        public static final int vg                              = 0x7f020594;
        public static final int vi                              = 0x7f020595;
        public static final int vn                              = 0x7f020596;
        public static final int vu                              = 0x7f020597;
        public static final int wf                              = 0x7f020598;
        public static final int white_devider                   = 0x7f020599;
        public static final int ws                              = 0x7f02059a;
        public static final int xk                              = 0x7f02059b;
        public static final int ye                              = 0x7f02059c;
        public static final int yt                              = 0x7f02059d;
        public static final int za                              = 0x7f02059e;
        public static final int zm                              = 0x7f02059f;
        public static final int zw                              = 0x7f0205a0;
        public static final int chats_dk_gray=0x7f020600;
        public static final int chats_lt_gray=0x7f020601;
        public static final int chili_logo_1=0x7f020602;
        public static final int days=0x7f020603;
        public static final int days_es=0x7f020604;
        public static final int maintab_bkg=0x7f020720;
    }

    public static final class anim {
        public static final int fadein=0x7f040000;
        public static final int fadeout=0x7f040001;
    }

    public static final class array {
        public static final int bodytype=0x7f0a0000;
        public static final int bodytypefilter=0x7f0a0001;
        public static final int ethnicityfilter=0x7f0a0002;
        public static final int lookingfor=0x7f0a0003;
        public static final int privatefoldertime=0x7f0a0004;
        public static final int relationshipstatusfilter=0x7f0a0005;
        public static final int reportabuse=0x7f0a0006;
    }

    public static final class dimen {
        public static final int margin=0x7f0b0000;
    }

    public static final class id {
        public static final int Delete                          = 0x7f090262;
        public static final int Emoji_GridView                  = 0x7f090078;
        public static final int aboutchili_lin_contactsupport   = 0x7f090015;
        public static final int aboutchili_lin_privacypolicy    = 0x7f090011;
        public static final int aboutchili_lin_rate             = 0x7f090014;
        public static final int aboutchili_lin_role             = 0x7f09000f;
        public static final int aboutchili_lin_share            = 0x7f090010;
        public static final int aboutchili_lin_termsofuse       = 0x7f090012;
        public static final int aboutchili_lin_tutorialvideos   = 0x7f090013;
        public static final int aboutus_tv                      = 0x7f090185;
        public static final int activity_main_jtv_text1         = 0x7f090157;
        public static final int activity_main_jtv_text2         = 0x7f090159;
        public static final int activity_main_jtv_text3         = 0x7f09015b;
        public static final int animation_description           = 0x7f0900d1;
        public static final int animation_frame                 = 0x7f0900d0;
        public static final int annotation_view                 = 0x7f0900c1;
        public static final int annotation_view_holder          = 0x7f0900c0;
        public static final int avatar                          = 0x7f090263;
        public static final int avatar_grid                     = 0x7f09001f;
        public static final int avtar_content_frame             = 0x7f090020;
        public static final int back                            = 0x7f090021;
        public static final int backbuttonlayout_iv_profile     = 0x7f090520;
        public static final int brush_icon                      = 0x7f0900cc;
        public static final int brush_icon_container            = 0x7f0900cb;
        public static final int brush_stroke                    = 0x7f0900ca;
        public static final int btnCancel                       = 0x7f090176;
        public static final int btn_agree_terms                 = 0x7f09020e;
        public static final int btn_cancle_veryfication_display_popup = 0x7f0900a4;
        public static final int btn_cancle_veryfication_hidden_popup = 0x7f0900a1;
        public static final int btn_cancle_veryfication_popup   = 0x7f09022e;
        public static final int btn_ok_veryfication_display_popup = 0x7f0900a3;
        public static final int btn_ok_veryfication_hidden_popup = 0x7f0900a0;
        public static final int btn_ok_veryfication_popup       = 0x7f09022d;
        public static final int btn_sign_in                     = 0x7f0901bd;
        public static final int btn_verification_continue       = 0x7f090224;
        public static final int button_add_message              = 0x7f0900cd;
        public static final int button_clear_all                = 0x7f0900ce;
        public static final int button_pick_color               = 0x7f0900c9;
        public static final int camera                          = 0x7f09025e;
        public static final int changepassword_btn_signup        = 0x7f090028;
        public static final int changepassword_chk_showpassword = 0x7f090027;
        public static final int changepassword_edt_cnfpassword  = 0x7f090026;
        public static final int changepassword_edt_newpassword  = 0x7f090025;
        public static final int changepassword_edt_oldpassword  = 0x7f090024;
        public static final int chat_list                       = 0x7f090029;
        public static final int chat_message_root               = 0x7f09002b;
        public static final int chat_nopeople                   = 0x7f09002a;
        public static final int chatmessages_edt_msg            = 0x7f09002e;
        public static final int chatmessages_list               = 0x7f09002c;
        public static final int chatmessages_tv_send            = 0x7f09002f;
        public static final int chatrequest_list                = 0x7f090031;
        public static final int chatrequest_nopeople            = 0x7f090032;
        public static final int chili_logo_1                    = 0x7f09014f;
        public static final int color_blue_button               = 0x7f0900c3;
        public static final int color_gray_button               = 0x7f0900c8;
        public static final int color_green_button              = 0x7f0900c4;
        public static final int color_orange_button             = 0x7f0900c6;
        public static final int color_red_button                = 0x7f0900c7;
        public static final int color_yellow_button             = 0x7f0900c5;
        public static final int content_frame                   = 0x7f09012a;
        public static final int details_bit_rate_row            = 0x7f09004d;
        public static final int details_bit_rate_value          = 0x7f09004e;
        public static final int details_codec_row               = 0x7f090051;
        public static final int details_codec_value             = 0x7f090052;
        public static final int details_date_taken_row          = 0x7f090053;
        public static final int details_date_taken_value        = 0x7f090054;
        public static final int details_duration_row            = 0x7f090049;
        public static final int details_duration_value          = 0x7f09004a;
        public static final int details_file_size_value         = 0x7f09003a;
        public static final int details_format_row              = 0x7f09004f;
        public static final int details_format_value            = 0x7f090050;
        public static final int details_frame_rate_row          = 0x7f09004b;
        public static final int details_frame_rate_value        = 0x7f09004c;
        public static final int details_image_title             = 0x7f090039;
        public static final int details_latitude_row            = 0x7f090043;
        public static final int details_latitude_value          = 0x7f090044;
        public static final int details_location_row            = 0x7f090047;
        public static final int details_location_value          = 0x7f090048;
        public static final int details_longitude_row           = 0x7f090045;
        public static final int details_longitude_value         = 0x7f090046;
        public static final int details_make_row                = 0x7f09003d;
        public static final int details_make_value              = 0x7f09003e;
        public static final int details_model_row               = 0x7f09003f;
        public static final int details_model_value             = 0x7f090040;
        public static final int details_resolution_row          = 0x7f09003b;
        public static final int details_resolution_value        = 0x7f09003c;
        public static final int details_thumbnail_image         = 0x7f090038;
        public static final int details_whitebalance_row        = 0x7f090041;
        public static final int details_whitebalance_value      = 0x7f090042;
        public static final int dialoglist                      = 0x7f0900fe;
        public static final int dialoglistview_lst_country      = 0x7f090055;
        public static final int discard                         = 0x7f090035;
        public static final int drawer_content                  = 0x7f09023e;
        public static final int drawer_handle                   = 0x7f09023f;
        public static final int editprofile_btn_add             = 0x7f09005a;
        public static final int editprofile_btn_height          = 0x7f090069;
        public static final int editprofile_btn_weight          = 0x7f09006a;
        public static final int editprofile_edt_aboutme         = 0x7f090063;
        public static final int editprofile_edt_aboutmelength   = 0x7f090064;
        public static final int editprofile_edt_career          = 0x7f090067;
        public static final int editprofile_edt_degreecareerlength = 0x7f090068;
        public static final int editprofile_edt_headline        = 0x7f09005d;
        public static final int editprofile_edt_headlinelength  = 0x7f09005e;
        public static final int editprofile_edt_name            = 0x7f09005c;
        public static final int editprofile_iv                  = 0x7f090059;
        public static final int editprofile_iv_layout           = 0x7f090058;
        public static final int editprofile_lin_save            = 0x7f090056;
        public static final int editprofile_spnr_bodytype       = 0x7f09006b;
        public static final int editprofile_spnr_ethnicity      = 0x7f090065;
        public static final int editprofile_spnr_gender         = 0x7f090062;
        public static final int editprofile_spnr_interests      = 0x7f090066;
        public static final int editprofile_spnr_lookingfor     = 0x7f09006d;
        public static final int editprofile_spnr_relationshipstatus = 0x7f09006c;
        public static final int editprofile_tv_date             = 0x7f09005f;
        public static final int editprofile_tv_detail           = 0x7f09005b;
        public static final int editprofile_tv_month            = 0x7f090060;
        public static final int editprofile_tv_year             = 0x7f090061;
        public static final int editprofileactionbar_chk_favourite = 0x7f090075;
        public static final int editprofileactionbar_chk_hot    = 0x7f090073;
        public static final int editprofileactionbar_chk_menu   = 0x7f090071;
        public static final int editprofileactionbar_iv_gift    = 0x7f090072;
        public static final int editprofileactionbar_lin_logo   = 0x7f090076;
        public static final int editprofileactionbar_lin_logo_menu = 0x7f090138;
        public static final int editprofileactionbar_tv_hotcount = 0x7f090074;
        public static final int email_separator                 = 0x7f0900d5;
        public static final int emoji_btn                       = 0x7f090030;
        public static final int emojicon_icon                   = 0x7f090079;
        public static final int emojis_backspace                = 0x7f090081;
        public static final int emojis_pager                    = 0x7f090082;
        public static final int emojis_tab                      = 0x7f09007a;
        public static final int emojis_tab_0_recents            = 0x7f09007b;
        public static final int emojis_tab_1_people             = 0x7f09007c;
        public static final int emojis_tab_2_nature             = 0x7f09007d;
        public static final int emojis_tab_3_objects            = 0x7f09007e;
        public static final int emojis_tab_4_cars               = 0x7f09007f;
        public static final int emojis_tab_5_punctuation        = 0x7f090080;
        public static final int fakeapp_webview                 = 0x7f090083;
        public static final int feedback_btn_signup             = 0x7f09001d;
        public static final int feedback_edt_description        = 0x7f09001c;
        public static final int feedback_edt_email              = 0x7f09001b;
        public static final int feedback_edt_firstname          = 0x7f090019;
        public static final int feedback_edt_subject            = 0x7f09001a;
        public static final int filter_chk                      = 0x7f090092;
        public static final int filter_iv_save                  = 0x7f090086;
        public static final int filter_lin_save                 = 0x7f090085;
        public static final int filter_seek_distance            = 0x7f090088;
        public static final int filter_spnr_bodytype            = 0x7f090091;
        public static final int filter_spnr_ethnicity           = 0x7f090093;
        public static final int filter_spnr_lookingfor          = 0x7f090089;
        public static final int filter_spnr_receivemessages     = 0x7f09008a;
        public static final int filter_spnr_relationshipstatus  = 0x7f090094;
        public static final int filter_tv_agefrom               = 0x7f09008b;
        public static final int filter_tv_ageto                 = 0x7f09008c;
        public static final int filter_tv_clear                 = 0x7f090095;
        public static final int filter_tv_distance              = 0x7f090087;
        public static final int filter_tv_heightfrom            = 0x7f09008d;
        public static final int filter_tv_heightto              = 0x7f09008e;
        public static final int filter_tv_weightfrom            = 0x7f09008f;
        public static final int filter_tv_weightto              = 0x7f090090;
        public static final int footerbutton                    = 0x7f0900db;
        public static final int forgot_btn_back                 = 0x7f09009c;
        public static final int forgotpassword_btn_countrycode  = 0x7f090098;
        public static final int forgotpassword_btn_signin       = 0x7f09009b;
        public static final int forgotpassword_btn_submit       = 0x7f09009a;
        public static final int forgotpassword_edt_email        = 0x7f090097;
        public static final int forgotpassword_edt_phonenumber  = 0x7f090099;
        public static final int fullscreen                      = 0x7f09000b;
        public static final int gallery                         = 0x7f09025f;
        public static final int giftstore_list                  = 0x7f09009d;
        public static final int gridGallery                     = 0x7f0900d9;
        public static final int header                          = 0x7f090016;
        public static final int heading                         = 0x7f090018;
        public static final int headingright                    = 0x7f090135;
        public static final int hiddencontact_allcontacts_chk   = 0x7f0900aa;
        public static final int hiddencontact_edt_findcontact   = 0x7f0900a9;
        public static final int hiddencontact_edt_findcontactdisplay = 0x7f0900af;
        public static final int hiddencontacts_iv_save          = 0x7f0900a7;
        public static final int verificationenterpin_tv_taphere=0x7f09022b;
        public static final int verificationpopup_tv_phonenumber=0x7f09009e;
        public static final int vertical=0x7f09000e;
        public static final int viewimage_lin=0x7f090232;
        public static final int viewimage_tv_album=0x7f090231;
        public static final int viewimage_tv_delete=0x7f090233;
        public static final int viewimage_tv_setprofilepicture=0x7f090234;
        public static final int viewimagefragment_iv=0x7f090235;
        public static final int viewprofile_ib=0x7f090237;
        public static final int viewpublicprofile_chk=0x7f090240;
        public static final int viewpublicprofile_iv_facebook=0x7f09024d;
        public static final int viewpublicprofile_iv_google=0x7f09024f;
        public static final int viewpublicprofile_iv_instagram=0x7f09024e;
        public static final int viewpublicprofile_iv_main=0x7f090238;
        public static final int viewpublicprofile_iv_onlinedot=0x7f09023a;
        public static final int viewpublicprofile_iv_private=0x7f090256;
        public static final int viewpublicprofile_iv_skype=0x7f090250;
        public static final int viewpublicprofile_iv_twitter=0x7f090251;
        public static final int viewpublicprofile_lin_block=0x7f090257;
        public static final int viewpublicprofile_lin_chat=0x7f090253;
        public static final int viewpublicprofile_lin_main=0x7f090236;
        public static final int viewpublicprofile_lin_msg=0x7f090252;
        public static final int viewpublicprofile_lin_private=0x7f090255;
        public static final int viewpublicprofile_lin_profiledetail=0x7f090241;
        public static final int viewpublicprofile_lin_public=0x7f090254;
        public static final int viewpublicprofile_lin_report=0x7f090258;
        public static final int viewpublicprofile_tv_aboutme=0x7f09024b;
        public static final int viewpublicprofile_tv_age1=0x7f090243;
        public static final int viewpublicprofile_tv_bodytype=0x7f090247;
        public static final int viewpublicprofile_tv_ethnicity=0x7f090246;
        public static final int viewpublicprofile_tv_headline=0x7f090242;
        public static final int viewpublicprofile_tv_height=0x7f090244;
        public static final int viewpublicprofile_tv_jobcareer=0x7f09024c;
        public static final int viewpublicprofile_tv_lookingfor=0x7f090249;
        public static final int viewpublicprofile_tv_name=0x7f09023c;
        public static final int viewpublicprofile_tv_onlinetext=0x7f09023b;
        public static final int viewpublicprofile_tv_relationshipstatus=0x7f090248;
        public static final int viewpublicprofile_tv_weight=0x7f090245;
        public static final int viewpublicprofile_tv_zodiacsign=0x7f09024a;
        public static final int visitors_list=0x7f090259;
        public static final int visitors_nopeople=0x7f09025a;
        public static final int wholikedyou_list=0x7f09025b;
        public static final int wholikedyou_nopeopple=0x7f09025c;
        public static final int hiddencontacts_lin_save=0x7f090300;
        public static final int hiddencontacts_list=0x7f090301;
        public static final int hiddencontactsdisplay_lin_save=0x7f090302;
        public static final int hiddencontactsdisplay_list=0x7f090303;
        public static final int hotornot_iv_loading=0x7f090304;
        public static final int hotornot_lin_main=0x7f090305;
        public static final int hotornot_niv_profileimage=0x7f090306;
        public static final int hotornot_tv_dislike=0x7f090307;
        public static final int hotornot_tv_like=0x7f090308;
        public static final int hotornot_tv_maybe=0x7f090309;
        public static final int hotornot_tv_namegender=0x7f09030a;
        public static final int hotornot_tv_viewprofile=0x7f09030b;
        public static final int idmenureferal=0x7f09030c;
        public static final int imageheader=0x7f09030d;
        public static final int imgSpecialOfferDivider=0x7f09030e;
        public static final int indicator=0x7f09030f;
        public static final int iv_back=0x7f090310;
        public static final int ivback=0x7f090311;
        public static final int landing1_iv=0x7f090312;
        public static final int landing2_iv=0x7f090313;
        public static final int landing3_iv=0x7f090314;
        public static final int landing_btn_signin=0x7f090315;
        public static final int landing_btn_signup=0x7f090316;
        public static final int landingstringone=0x7f090317;
        public static final int landingstringtwo=0x7f090318;
        public static final int lin=0x7f090319;
        public static final int linParentScroll=0x7f09031a;
        public static final int listitemblockedusers_chk=0x7f09031b;
        public static final int listitemblockedusers_niv_profileimage=0x7f09031c;
        public static final int listitemblockedusers_tv_name=0x7f09031d;
        public static final int listitemchat_chk=0x7f09031e;
        public static final int listitemchat_iv_optionimage=0x7f09031f;
        public static final int listitemchat_tv_lastmessage=0x7f090320;
        public static final int listitemchat_tv_option=0x7f090321;
        public static final int listitemchatrequest_iv_optionimage=0x7f090322;
        public static final int listitemchatrequest_tv_accept=0x7f090323;
        public static final int listitemchatrequest_tv_option=0x7f090324;
        public static final int listitemchatrequest_tv_reject=0x7f090325;
        public static final int listitemconversation_lin_main=0x7f090326;
        public static final int listitemconversation_lin_root=0x7f090327;
        public static final int listitemgifts_tv_title=0x7f090328;
        public static final int listitemhiddencontacts_chk=0x7f090329;
        public static final int listitemhiddencontacts_item_chk=0x7f09032a;
        public static final int listitemhiddencontacts_tv_name=0x7f09032b;
        public static final int listitemhiddencontacts_tv_number=0x7f09032c;
        public static final int listitemhiddencontactsdisplay_chk_allcontacts=0x7f09032d;
        public static final int listitemhiddencontactsdisplay_tv_name=0x7f09032e;
        public static final int listitemhiddencontactsdisplay_tv_number=0x7f09032f;
        public static final int listitemmatches_iv_optionimage=0x7f090330;
        public static final int listitemmatches_tv_close=0x7f090331;
        public static final int listitemmatches_tv_option=0x7f090332;
        public static final int listitemmessagesfromchili69_tv_messagedescription=0x7f090333;
        public static final int listitemmessagesfromchili69_tv_messagetitle=0x7f090334;
        public static final int listitemmyfavourites_iv_optionimage=0x7f090335;
        public static final int listitemmyfavourites_tv_option=0x7f090336;
        public static final int listitemphotogallery_iv=0x7f090337;
        public static final int listitemprivatefolderaccess_niv_optionimage=0x7f090338;
        public static final int listitemprivatefolderaccess_tv_accept=0x7f090339;
        public static final int listitemprivatefolderaccess_tv_accesstill=0x7f09033a;
        public static final int listitemprivatefolderaccess_tv_option=0x7f09033b;
        public static final int listitemprivatefolderaccess_tv_reject=0x7f09033c;
        public static final int listitemtutorialvideo_iv_videothumb=0x7f09033d;
        public static final int listitemtutorialvideo_tv_videodescription=0x7f09033e;
        public static final int listitemtutorialvideo_tv_videotitle=0x7f09033f;
        public static final int listitemunevengrid_iv_large=0x7f090340;
        public static final int listitemunevengrid_iv_status_large=0x7f090341;
        public static final int listitemunevengrid_tv_large=0x7f090342;
        public static final int listitemvisitors_niv_optionimage=0x7f090343;
        public static final int listitemvisitors_tv_close=0x7f090344;
        public static final int listitemvisitors_tv_date=0x7f090345;
        public static final int listitemvisitors_tv_option=0x7f090346;
        public static final int listitemwholikedyou_iv_optionimage=0x7f090347;
        public static final int listitemwholikedyou_tv_option=0x7f090348;
        public static final int mainContainerView=0x7f090349;
        public static final int main_Ril_background=0x7f09034a;
        public static final int mainapplication_rbtn_chat=0x7f09034b;
        public static final int mainapplication_rbtn_filter=0x7f09034c;
        public static final int mainapplication_rbtn_nearby=0x7f09034d;
        public static final int mainapplication_rbtn_setting=0x7f09034e;
        public static final int makeinvisibleverificationmessage=0x7f09034f;
        public static final int makevisibleverificationmessage=0x7f090350;
        public static final int matches_list=0x7f090351;
        public static final int menu=0x7f090352;
        public static final int menu_notification_common=0x7f090353;
        public static final int messagesfromchili69_list=0x7f090354;
        public static final int messagesfromchili69details_tv_detail=0x7f090355;
        public static final int myaccount_iv_arrow=0x7f090356;
        public static final int myaccount_iv_arrownotifications=0x7f090357;
        public static final int myaccount_lin_chatrequest=0x7f090358;
        public static final int myaccount_lin_deleteaccount=0x7f090359;
        public static final int myaccount_lin_editlogindetails=0x7f09035a;
        public static final int myaccount_lin_editprofile=0x7f09035b;
        public static final int myaccount_lin_match=0x7f09035c;
        public static final int myaccount_lin_maybe=0x7f09035d;
        public static final int myaccount_lin_messages=0x7f09035e;
        public static final int myaccount_lin_myfavourites=0x7f09035f;
        public static final int myaccount_lin_notificationsexpandable=0x7f090360;
        public static final int myaccount_lin_privatefolderaccess=0x7f090361;
        public static final int myaccount_lin_privatephotos=0x7f090362;
        public static final int myaccount_lin_publicphotos=0x7f090363;
        public static final int myaccount_lin_receivedgifts=0x7f090364;
        public static final int myaccount_lin_setprofile=0x7f090365;
        public static final int myaccount_lin_visitors=0x7f090366;
        public static final int myaccount_lin_wholikedyou=0x7f090367;
        public static final int myaccount_rel_editpofile=0x7f090368;
        public static final int myaccount_rel_notifications=0x7f090369;
        public static final int myaccount_tv_countchatrequest=0x7f09036a;
        public static final int myaccount_tv_countmessages=0x7f09036b;
        public static final int myaccount_tv_countprivatephoto=0x7f09036c;
        public static final int myaccount_tv_countwholikedyou=0x7f09036d;
        public static final int myfavourites_list=0x7f09036e;
        public static final int myreferal_share=0x7f09036f;
        public static final int nearby_chk_favourite=0x7f090370;
        public static final int nearby_chk_hot=0x7f090371;
        public static final int nearby_chk_onlineusers=0x7f090372;
        public static final int nearby_chk_withphoto=0x7f090373;
        public static final int nearby_seekbar=0x7f090374;
        public static final int nearby_tv_distance=0x7f090375;
        public static final int nearby_tv_initial=0x7f090376;
        public static final int nearby_tv_total=0x7f090377;
        public static final int numberpicker=0x7f090378;
        public static final int numberpicker_btn_done=0x7f090379;
        public static final int pager=0x7f09037a;
        public static final int passcode_btn_enter=0x7f09037b;
        public static final int passcode_chk_showpassword=0x7f09037c;
        public static final int passcode_edt_password=0x7f09037d;
        public static final int passcode_tv_forgotpassword=0x7f09037e;
        public static final int privatefolderaccess_list=0x7f09037f;
        public static final int privatefolderspopup_list=0x7f090380;
        public static final int radiogroup=0x7f090381;
        public static final int referal_tv_sub2=0x7f090382;
        public static final int reportabuse_list=0x7f090383;
        public static final int reportabuse_tv_cancel=0x7f090384;
        public static final int reportabuse_tv_ok=0x7f090385;
        public static final int rightslide=0x7f090386;
        public static final int settings_chk_autologout=0x7f090387;
        public static final int settings_chk_news_letter=0x7f090388;
        public static final int settings_chk_passwordprotection=0x7f090389;
        public static final int settings_chk_positionerror=0x7f09038a;
        public static final int settings_chk_push=0x7f09038b;
        public static final int settings_chk_safemode=0x7f09038c;
        public static final int settings_chk_showdistance=0x7f09038d;
        public static final int settings_chk_sound=0x7f09038e;
        public static final int settings_iv_distancearrow=0x7f09038f;
        public static final int settings_iv_notifarrow=0x7f090390;
        public static final int settings_iv_unitsystem=0x7f090391;
        public static final int settings_lin_distance=0x7f090392;
        public static final int settings_lin_distanceheader=0x7f090393;
        public static final int settings_lin_hiddencontacts=0x7f090394;
        public static final int settings_lin_hiddencontactsdisplay=0x7f090395;
        public static final int settings_lin_notifHeader=0x7f090396;
        public static final int settings_lin_notifications=0x7f090397;
        public static final int settings_lin_positionerror=0x7f090398;
        public static final int settings_lin_save=0x7f090399;
        public static final int settings_lin_unblockusers=0x7f09039a;
        public static final int settings_lin_unitsystemheader=0x7f09039b;
        public static final int settings_rel_clearconversations=0x7f09039c;
        public static final int settings_rel_privacysettings=0x7f09039d;
        public static final int settings_seekbar=0x7f09039e;
        public static final int settings_tv_clearconversations=0x7f09039f;
        public static final int settings_tv_distance=0x7f0903a0;
        public static final int settings_tv_errordistanceend=0x7f0903a1;
        public static final int settings_tv_errordistancestart=0x7f0903a2;
        public static final int settings_tv_unitsystem=0x7f0903a3;
        public static final int settingspopup_edt_confirmfakepassword=0x7f0903a4;
        public static final int settingspopup_edt_fakepassword=0x7f0903a5;
        public static final int settingspopup_edt_fakeurl=0x7f0903a6;
        public static final int settingspopup_tv_cancel=0x7f0903a7;
        public static final int settingspopup_tv_heading=0x7f0903a8;
        public static final int settingspopup_tv_ok=0x7f0903a9;
        public static final int signin_btn_countrycode=0x7f090400;
        public static final int signin_chk_rememberme=0x7f090401;
        public static final int signin_chk_showpassword=0x7f090402;
        public static final int signin_edt_password=0x7f090403;
        public static final int signin_edt_phonenumber=0x7f090404;
        public static final int signin_tv_forgotpassword=0x7f090405;
        public static final int signin_tv_signup=0x7f090406;
        public static final int signup_btn_signup=0x7f090407;
        public static final int signup_chk_showpassword=0x7f090408;
        public static final int signup_edt_cnfpassword=0x7f090409;
        public static final int signup_edt_email=0x7f09040a;
        public static final int signup_edt_password=0x7f09040b;
        public static final int signup_edt_referalno=0x7f09040c;
        public static final int signup_tv_privacy=0x7f09040d;
        public static final int signup_tv_terms=0x7f09040e;
        public static final int slidemenu_detail=0x7f0903aa;
        public static final int slidemenu_lin_advertiseyourbusiness=0x7f0903ab;
        public static final int slidemenu_lin_giftstore=0x7f0903ac;
        public static final int slidemenu_lin_hotornot=0x7f0903ad;
        public static final int slidemenu_lin_iamfeelinglucky=0x7f0903ae;
        public static final int slidemenu_lin_logout=0x7f0903af;
        public static final int slidemenu_lin_messagefromchili69=0x7f0903b0;
        public static final int slidemenu_lin_myreferral=0x7f0903b1;
        public static final int slidemenu_lin_subrcription=0x7f0903b2;
        public static final int slidemenu_niv_profileimage=0x7f0903b3;
        public static final int slidemenu_rel_about=0x7f0903b4;
        public static final int slidemenu_rel_myaccount=0x7f0903b5;
        public static final int slidemenu_tv_age=0x7f0903b6;
        public static final int slidemenu_tv_displayname=0x7f0903b7;
        public static final int sliding_drawer=0x7f0903b8;
        public static final int splash_iv=0x7f0903b9;
        public static final int spnr=0x7f0903ba;
        public static final int staggeredGridView1=0x7f0903bb;
        public static final int subscription_btn_halfyearly=0x7f0903bc;
        public static final int subscription_btn_monthly=0x7f0903bd;
        public static final int subscription_btn_quarterly=0x7f0903be;
        public static final int subscription_btn_specialoffer=0x7f0903bf;
        public static final int subscription_btn_yearly=0x7f0903c0;
        public static final int subscription_lin_specialoffer=0x7f0903c1;
        public static final int subscription_part_btn_premiumplan=0x7f0903c2;
        public static final int subscription_rel_free=0x7f0903c3;
        public static final int subscription_tv_counter1=0x7f0903c4;
        public static final int subscription_tv_counter2=0x7f0903c5;
        public static final int swipe_container=0x7f0903c6;
        public static final int termsandconditions_tv=0x7f0903c7;
        public static final int text=0x7f0903c8;
        public static final int timestamp=0x7f0903c9;
        public static final int tutorialvideos_list=0x7f0903ca;
        public static final int tvChatCounter=0x7f0903cb;
        public static final int tvNotiCommon=0x7f0903cc;
        public static final int tv_contact_support=0x7f0903cd;
        public static final int tv_verificationPin_continue=0x7f0903ce;
        public static final int txtChatTotalCounter=0x7f0903cf;
        public static final int txtMsg=0x7f0903d0;
        public static final int txtSpecialOfferDescription=0x7f0903d1;
        public static final int unblockusers_list=0x7f0903d2;
        public static final int unitsystemopoup_rbtn_metric=0x7f0903d3;
        public static final int unitsystemopoup_rbtn_us=0x7f0903d4;
        public static final int unitsystempopup_tv_unitsystemcancel=0x7f0903d5;
        public static final int unitsystempopup_tv_unitsystemok=0x7f0903d6;
        public static final int unlockusers_lin_save=0x7f0903d7;
        public static final int verificationenternumber_btn_countrycode=0x7f0903d8;
        public static final int verificationenternumber_edt_phonenumber=0x7f0903d9;
        public static final int verificationenternumber_tv_privacy=0x7f0903da;
        public static final int verificationenternumber_tv_terms=0x7f0903db;
        public static final int verificationenterpin_edt_pin=0x7f0903dc;
        public static final int verificationenterpin_tv_number=0x7f0903dd;
        public static final int verificationenterpin_tv_resend=0x7f0903de;
        public static final int menu_frame=0x7f090480;
        public static final int publicimages_lin_facebook=0x7f090481;
        public static final int publicimages_lin_instagram=0x7f090482;
        public static final int publicimages_tv_noimages=0x7f090483;
    }

    public static final class integer {
        public static final int default_circle_indicator_orientation=0x7f0d0001;
        public static final int google_play_services_version=0x7f0d0000;
        public static final int num_cols=0x7f0d0002;
    }

    public static final class layout {
        public static final int aboutchili69=0x7f030000;
        public static final int activity_contact_us=0x7f030001;
        public static final int activity_deep_link=0x7f030002;
        public static final int avatar=0x7f030003;
        public static final int avtar_activity=0x7f030004;
        public static final int backbuttonlayout=0x7f030005;
        public static final int changepassword=0x7f030006;
        public static final int chat=0x7f030007;
        public static final int chatmessages=0x7f030008;
        public static final int chatrequest=0x7f030009;
        public static final int contactsupport=0x7f03000a;
        public static final int cropimage=0x7f03000b;
        public static final int customspinner=0x7f03000c;
        public static final int detailsview=0x7f03000d;
        public static final int dialoglistview=0x7f03000e;
        public static final int editprofile=0x7f03000f;
        public static final int editprofileactionbarlayout=0x7f030010;
        public static final int emojicon_grid=0x7f030011;
        public static final int emojicon_item=0x7f030012;
        public static final int emojicons=0x7f030013;
        public static final int fakeapp=0x7f030014;
        public static final int filter=0x7f030015;
        public static final int forgotpassword=0x7f030016;
        public static final int giftstore=0x7f030017;
        public static final int hiddencontact_verificationpopup=0x7f030018;
        public static final int hiddencontactdisplay_verificationpopup=0x7f030019;
        public static final int hiddencontacts=0x7f03001a;
        public static final int hiddencontactsdisplay=0x7f03001b;
        public static final int hotornot=0x7f03001c;
        public static final int indicator_bg_bottom=0x7f03001d;
        public static final int indicator_bg_top=0x7f03001e;
        public static final int instabug_activity_annotation=0x7f03001f;
        public static final int instabug_lyt_dialog_animation=0x7f030020;
        public static final int instabug_lyt_dialog_composer=0x7f030021;
        public static final int instabug_lyt_dialog_composer_standalone=0x7f030022;
        public static final int instagram=0x7f030023;
        public static final int landing=0x7f030024;
        public static final int landing1=0x7f030025;
        public static final int landing2=0x7f030026;
        public static final int landing3=0x7f030027;
        public static final int list_countrycode=0x7f030028;
        public static final int listitemblockedusers=0x7f030029;
        public static final int listitemchat=0x7f03002a;
        public static final int listitemchatrequest=0x7f03002b;
        public static final int listitemconversation=0x7f03002c;
        public static final int listitemgifts=0x7f03002d;
        public static final int listitemhiddencontacts=0x7f03002e;
        public static final int listitemhiddencontactsdisplay=0x7f03002f;
        public static final int listitemlistdialog=0x7f030030;
        public static final int listitemmatches=0x7f030031;
        public static final int listitemmessagefromchili69=0x7f030032;
        public static final int listitemmessages=0x7f030033;
        public static final int listitemmyaccount=0x7f030034;
        public static final int listitemmyfavourites=0x7f030035;
        public static final int listitemphotogallery=0x7f030036;
        public static final int listitemprivatefolderaccess=0x7f030037;
        public static final int listitemreceivedgifts=0x7f030038;
        public static final int listitemreportuser=0x7f030039;
        public static final int listitemsettingspopup_chk=0x7f03003a;
        public static final int listitemslidemenu=0x7f03003b;
        public static final int listitemsubscription=0x7f03003c;
        public static final int listitemtutorialvideo=0x7f03003d;
        public static final int listitemunevengrid=0x7f03003e;
        public static final int listitemvisitors=0x7f03003f;
        public static final int listitemwholikedyou=0x7f030040;
        public static final int main=0x7f030041;
        public static final int mainapplication=0x7f030042;
        public static final int matches=0x7f030043;
        public static final int menu_frame=0x7f030044;
        public static final int menubuttonlayout=0x7f030045;
        public static final int messagefromchili69=0x7f030046;
        public static final int messagefromchili69details=0x7f030047;
        public static final int messages=0x7f030048;
        public static final int multiselectspinner=0x7f030049;
        public static final int myaccount=0x7f03004a;
        public static final int myfavourites=0x7f03004b;
        public static final int myreferallayout=0x7f03004c;
        public static final int nearby=0x7f03004d;
        public static final int notifications=0x7f03004e;
        public static final int numberpicker=0x7f03004f;
        public static final int passcode=0x7f030050;
        public static final int privatefolderaccess=0x7f030051;
        public static final int privatefolderaccesstextview=0x7f030052;
        public static final int privatefolderpopup=0x7f030053;
        public static final int publicimages=0x7f030054;
        public static final int ratemedialoge=0x7f030055;
        public static final int receivedgifts=0x7f030056;
        public static final int reportabuse=0x7f030057;
        public static final int roleofchili69=0x7f030058;
        public static final int rotateimageview=0x7f030059;
        public static final int row=0x7f03005a;
        public static final int row_staggered_demo=0x7f03005b;
        public static final int sendmessagedialog=0x7f03005c;
        public static final int settings=0x7f03005d;
        public static final int settingspopup=0x7f03005e;
        public static final int signin=0x7f03005f;
        public static final int signup=0x7f030060;
        public static final int simplespinneritem=0x7f030061;
        public static final int slidemenu=0x7f030062;
        public static final int slidingmenumain=0x7f030063;
        public static final int spinnerdropdown=0x7f030064;
        public static final int spinnerlist=0x7f030065;
        public static final int spinnertv=0x7f030066;
        public static final int splash=0x7f030067;
        public static final int subscribeinapp=0x7f030068;
        public static final int subscribeinapp_part_1=0x7f030069;
        public static final int termsandconditions=0x7f03006a;
        public static final int test=0x7f03006b;
        public static final int tutorialvideo=0x7f03006c;
        public static final int type_even_layout=0x7f03006d;
        public static final int type_odd_layout=0x7f03006e;
        public static final int unblockusers=0x7f03006f;
        public static final int unitsystempopup=0x7f030070;
        public static final int verificationenternumber=0x7f030071;
        public static final int verificationenterpin=0x7f030072;
        public static final int verificationpopup=0x7f030073;
        public static final int versionscreen=0x7f030074;
        public static final int viewimage=0x7f030075;
        public static final int viewimagefragment=0x7f030076;
        public static final int viewpublicprofile=0x7f030077;
        public static final int visitors=0x7f030078;
        public static final int wholikedyou=0x7f030079;
    }

    public static final class menu {
        public static final int gallerypopupmenu=0x7f0e0000;
        public static final int instabug_support_activity_menu=0x7f0e0001;
        public static final int listmenu=0x7f0e0002;
        public static final int popupmenu=0x7f0e0003;
    }

    public static final class raw {
        public static final int rawres=0x7f050000;
    }

    /**  Application-defined resource values   */
    public static final class string {
        public static final int like=0x7f0606c0;
        public static final int dislike=0x7f0606c1;
        public static final int A_AUTHENTICATION_FAIL=0x7f060238;
        public static final int Imagepolicyok=0x7f060244;
        public static final int Myreferal=0x7f0601c0;
        public static final int NEW_MSG=0x7f06023c;
        public static final int SHARE_CHILI69_LINK=0x7f060251;
        public static final int SHARE_CHILI69_TEXT=0x7f060250;
        public static final int Share=0x7f060243;
        public static final int Signinlogin=0x7f0600b2;
        public static final int VIEW_NOSEND_REQUEST=0x7f06023b;
        public static final int VIEW_USERBLOCK=0x7f060239;
        public static final int VIEW_USER_HIDEN=0x7f06023a;
        public static final int about=0x7f0600c6;
        public static final int aboutme=0x7f0600e1;
        public static final int abuse_type=0x7f06022e;
        public static final int accept=0x7f0600b8;
        public static final int accepted=0x7f0601d4;
        public static final int acceptprivatefolderrequest=0x7f0601d6;
        public static final int action_settings=0x7f0600af;
        public static final int addtohidelist=0x7f0601cb;
        public static final int advertiseyourbusiness=0x7f06019e;
        public static final int age=0x7f0601b3;
        public static final int agedob=0x7f060157;
        public static final int ageerror=0x7f0601e7;
        public static final int agerange=0x7f060168;
        public static final int agevalidationmessagelolipop=0x7f0601f9;
        public static final int agree=0x7f0600db;
        public static final int agreecontinue=0x7f0600fb;
        public static final int all_contacts=0x7f060220;
        public static final int all_images=0x7f060014;
        public static final int all_videos=0x7f060015;
        public static final int allconversationdeletedsuccesfully=0x7f0600e6;
        public static final int alreadyregistered=0x7f06011f;
        public static final int alreadysentachatrequest=0x7f0601ae;
        public static final int anonymous=0x7f060143;
        public static final int app_id=0x7f0600b0;
        public static final int app_name=0x7f060000;
        public static final int app_name_=0x7f0600a6;
        public static final int applicationclosewarning=0x7f06013d;
        public static final int areyousuretologout=0x7f06019f;
        public static final int auth_client_needs_enabling_title=0x7f0600a1;
        public static final int auth_client_needs_installation_title=0x7f0600a2;
        public static final int auth_client_needs_update_title=0x7f0600a3;
        public static final int auth_client_play_services_err_notification_msg=0x7f0600a4;
        public static final int auth_client_requested_by_msg=0x7f0600a5;
        public static final int auth_client_using_bad_version_title=0x7f0600a0;
        public static final int auto_logout=0x7f06022c;
        public static final int avatar=0x7f0600c7;
        public static final int back=0x7f0600b7;
        public static final int backtomenu=0x7f0601a2;
        public static final int blank=0x7f0600d4;
        public static final int blankconfirmpassword=0x7f060125;
        public static final int blankcurrentpassword=0x7f060123;
        public static final int blankemail=0x7f060121;
        public static final int blankemailandpassword=0x7f060129;
        public static final int blanknewpassword=0x7f060124;
        public static final int blankpassword=0x7f060122;
        public static final int blankpasswords=0x7f060126;
        public static final int blankphonenumber=0x7f060127;
        public static final int blankphonenumberpassword=0x7f06012a;
        public static final int blankpin=0x7f060128;
        public static final int block=0x7f0601b7;
        public static final int blockedusers=0x7f0601a3;
        public static final int blockuser=0x7f060149;
        public static final int bodytype=0x7f0600d6;
        public static final int bottommessage=0x7f060010;
        public static final int bugheader=0x7f06000e;
        public static final int buy=0x7f06017a;
        public static final int bydistance=0x7f060184;
        public static final int byproceedingtothenextstep=0x7f0600ef;
        public static final int calltoreceivepin=0x7f0600e9;
        public static final int camera=0x7f0601cd;
        public static final int camera_attach=0x7f06003a;
        public static final int camera_cancel=0x7f06003b;
        public static final int camera_crop=0x7f06003c;
        public static final int camera_label=0x7f060016;
        public static final int camera_pick_wallpaper=0x7f060041;
        public static final int camera_play=0x7f060039;
        public static final int camera_set=0x7f060038;
        public static final int camera_setas_wallpaper=0x7f060042;
        public static final int camera_share=0x7f060037;
        public static final int camera_toss=0x7f060036;
        public static final int camerasettings=0x7f060059;
        public static final int cancel=0x7f0600c1;
        public static final int cancelbutton=0x7f06000d;
        public static final int cantuseoriginalpassword=0x7f06019b;
        public static final int capture_picture=0x7f06002e;
        public static final int capture_video=0x7f06002f;
        public static final int changepassword=0x7f0600ff;
        public static final int changesetting=0x7f060237;
        public static final int chat=0x7f0601b4;
        public static final int chatblock=0x7f06023e;
        public static final int chatcleared=0x7f0600f8;
        public static final int chatrequest=0x7f060103;
        public static final int chats=0x7f0600f3;
        public static final int checkemail=0x7f060136;
        public static final int checkinternetandrerun=0x7f0601a1;
        public static final int chili69giftstore=0x7f060179;
        public static final int chili69summmary=0x7f060120;
        public static final int chili_pre_access=0x7f060212;
        public static final int chili_pre_features=0x7f060211;
        public static final int chili_pre_noadds=0x7f060215;
        public static final int chili_pre_pushalerts=0x7f060217;
        public static final int chili_pre_pvtfolder=0x7f060214;
        public static final int chili_pre_smartwatch=0x7f060216;
        public static final int chili_pre_spcl=0x7f060218;
        public static final int chili_pre_unltdviewofuser=0x7f060213;
        public static final int clearallchats=0x7f060145;
        public static final int clearallchatstext=0x7f060193;
        public static final int clickhere=0x7f0600e7;
        public static final int clientid=0x7f0600ad;
        public static final int clientsecret=0x7f0600ae;
        public static final int cnfpassword=0x7f06011a;
        public static final int com_crashlytics_android_build_id=0x7f0600a7;
        public static final int commentplaceholder=0x7f060012;
        public static final int common_google_play_services_enable_button=0x7f060092;
        public static final int common_google_play_services_enable_text=0x7f060091;
        public static final int common_google_play_services_enable_title=0x7f060090;
        public static final int common_google_play_services_install_button=0x7f06008f;
        public static final int common_google_play_services_install_text_phone=0x7f06008d;
        public static final int common_google_play_services_install_text_tablet=0x7f06008e;
        public static final int common_google_play_services_install_title=0x7f06008c;
        public static final int common_google_play_services_invalid_account_text=0x7f060098;
        public static final int common_google_play_services_invalid_account_title=0x7f060097;
        public static final int common_google_play_services_network_error_text=0x7f060096;
        public static final int common_google_play_services_network_error_title=0x7f060095;
        public static final int common_google_play_services_unknown_issue=0x7f060099;
        public static final int common_google_play_services_unsupported_date_text=0x7f06009c;
        public static final int common_google_play_services_unsupported_text=0x7f06009b;
        public static final int common_google_play_services_unsupported_title=0x7f06009a;
        public static final int common_google_play_services_update_button=0x7f06009d;
        public static final int common_google_play_services_update_text=0x7f060094;
        public static final int common_google_play_services_update_title=0x7f060093;
        public static final int common_signin_button_text=0x7f06009e;
        public static final int common_signin_button_text_long=0x7f06009f;
        public static final int confirm=0x7f0600c3;
        public static final int confirm_delete_message=0x7f060033;
        public static final int confirm_delete_multiple_message=0x7f060035;
        public static final int confirm_delete_title=0x7f060032;
        public static final int confirm_delete_video_message=0x7f060034;
        public static final int confirmpassword=0x7f060132;
        public static final int contactsupport=0x7f0600cd;
        public static final int contactsupportteam=0x7f06010d;
        public static final int context_menu_header=0x7f060074;
        public static final int continues=0x7f0600ee;
        public static final int country=0x7f060221;
        public static final int crop_discard_text=0x7f060031;
        public static final int crop_label=0x7f06001c;
        public static final int crop_save_text=0x7f060030;
        public static final int curr_no_favpeople=0x7f060225;
        public static final int curr_no_matches=0x7f060223;
        public static final int curr_no_messages=0x7f060224;
        public static final int curr_no_people_liked=0x7f060227;
        public static final int curr_no_people_visited=0x7f060226;
        public static final int currently_no_chat_req=0x7f06021e;
        public static final int currently_no_people=0x7f06021c;
        public static final int currentpassword=0x7f060130;
        public static final int decline=0x7f0600b9;
        public static final int default_value_pref_gallery_size=0x7f060048;
        public static final int default_value_pref_gallery_slideshow_interval=0x7f060050;
        public static final int default_value_pref_gallery_slideshow_transition=0x7f060054;
        public static final int default_value_pref_gallery_sort=0x7f06004c;
        public static final int degreecareer=0x7f060141;
        public static final int delete=0x7f060109;
        public static final int delete_images_message=0x7f06008b;
        public static final int deleteaccount=0x7f0601c4;
        public static final int deleteaccountdescription=0x7f0600da;
        public static final int deleteallchat=0x7f0600c2;
        public static final int deletephoto=0x7f0601a8;
        public static final int deletethisphoto=0x7f060146;
        public static final int description=0x7f060117;
        public static final int details=0x7f060027;
        public static final int details_bit_rate=0x7f06006a;
        public static final int details_codec=0x7f06006b;
        public static final int details_date_taken=0x7f060068;
        public static final int details_dimension_x=0x7f06006d;
        public static final int details_duration=0x7f060067;
        public static final int details_file_size=0x7f06005f;
        public static final int details_format=0x7f06006c;
        public static final int details_fps=0x7f060070;
        public static final int details_frame_rate=0x7f060069;
        public static final int details_hms=0x7f06006f;
        public static final int details_image_latitude=0x7f060064;
        public static final int details_image_location=0x7f060066;
        public static final int details_image_longitude=0x7f060065;
        public static final int details_image_make=0x7f060061;
        public static final int details_image_model=0x7f060062;
        public static final int details_image_resolution=0x7f060060;
        public static final int details_image_whitebalance=0x7f060063;
        public static final int details_kbps=0x7f060071;
        public static final int details_mbps=0x7f060072;
        public static final int details_ms=0x7f06006e;
        public static final int details_ok=0x7f060073;
        public static final int details_panel_title=0x7f06005e;
        public static final int dintreceiveansms=0x7f0600ec;
        public static final int disablefakepasswordmessage=0x7f06024c;
        public static final int disagree=0x7f0600dc;
        public static final int distance=0x7f060166;
        public static final int downloading=0x7f0601de;
        public static final int edgeswipestartalerttext=0x7f060004;
        public static final int editProfileRelationship=0x7f06024a;
        public static final int editlogindetails=0x7f060134;
        public static final int editprofile=0x7f06010a;
        public static final int editprofileunderline=0x7f060142;
        public static final int emailaddress=0x7f060116;
        public static final int emailplaceholder=0x7f060011;
        public static final int enablefakepasswordmessage=0x7f06024b;
        public static final int enableprivacyprotection=0x7f0601be;
        public static final int enter=0x7f060228;
        public static final int enteredinvalidpassword=0x7f06018b;
        public static final int enteryourphonenumberbelow=0x7f06011d;
        public static final int errorconnectingtoserver=0x7f0600bd;
        public static final int ethnicity=0x7f0600d2;
        public static final int extendprivatefolderrequest=0x7f0601d8;
        public static final int facebookimages=0x7f0601e2;
        public static final int fakeappurl=0x7f0601d0;
        public static final int fakepassword=0x7f0601d1;
        public static final int fakepasswordlength=0x7f06019a;
        public static final int favourites=0x7f060187;
        public static final int feedbackcannotbeempty=0x7f06014d;
        public static final int feedbackheader=0x7f06000f;
        public static final int feedbacksentalerttext=0x7f060007;
        public static final int feedbacksentalerttitle=0x7f060006;
        public static final int feedbacksentsuccessfully=0x7f060153;
        public static final int feelfree=0x7f06010c;
        public static final int fieldscannotbeleftblank=0x7f060196;
        public static final int file_info_title=0x7f060086;
        public static final int filedownloadfailed=0x7f0601dc;
        public static final int fileuploadfailed=0x7f0601dd;
        public static final int filter=0x7f0600fe;
        public static final int filterpage=0x7f060177;
        public static final int filtersresetsuccessfully=0x7f0601e5;
        public static final int filtersupdatedsuccessfully=0x7f0601e4;
        public static final int forgotpassword=0x7f06010e;
        public static final int friendrequestsent=0x7f0601b0;
        public static final int gadget_title=0x7f060085;
        public static final int gallery=0x7f0601ce;
        public static final int gallery_camera_bucket_name=0x7f060019;
        public static final int gallery_camera_media_bucket_name=0x7f06001b;
        public static final int gallery_camera_videos_bucket_name=0x7f06001a;
        public static final int gallery_label=0x7f060018;
        public static final int gallery_picker_label=0x7f060017;
        public static final int gendergroup=0x7f0600d0;
        public static final int getnowpremium=0x7f060242;
        public static final int halfyearly_price=0x7f06020d;
        public static final int halfyearlyplan=0x7f060208;
        public static final int halfyearlyplan_subtext=0x7f060200;
        public static final int haveanaccountinchili69=0x7f0600e2;
        public static final int havetheaffair=0x7f0600e0;
        public static final int headline=0x7f060140;
        public static final int height=0x7f060158;
        public static final int heightandweight=0x7f0601bb;
        public static final int heighterror=0x7f0601e9;
        public static final int heightrange=0x7f06016a;
        public static final int hello_world=0x7f0600a9;
        public static final int hiddencontacts=0x7f0601c5;
        public static final int hiddenfromcontacts=0x7f0601df;
        public static final int hiddenpopupalertnotification=0x7f060102;
        public static final int hintandheaderselectcontact=0x7f0601f1;
        public static final int hintselectthecontactsyouwanttobeinvisible=0x7f0601f3;
        public static final int hintselectthecontactsyouwanttobevisible=0x7f0601f2;
        public static final int hot=0x7f060188;
        public static final int hotornot=0x7f06017e;
        public static final int howcanwehelp=0x7f0600f7;
        public static final int iacceptchili69terms=0x7f0600e3;
        public static final int iamfeelinglucky=0x7f06017f;
        public static final int image_decode_error=0x7f060234;
        public static final int image_gallery_NoImageView_text=0x7f06005a;
        public static final int imagepolicy=0x7f0601c1;
        public static final int imagepolicydescription=0x7f0601c2;
        public static final int imagesize=0x7f0600bb;
        public static final int imagevalidation=0x7f0601fa;
        public static final int in_app_approx_price=0x7f060204;
        public static final int in_app_terms                   = 0x7F060205;
        public static final int insertconfirmfakepassword      = 0x7F06019C;
        public static final int insertfakeappurl               = 0x7F060197;
        public static final int insertfakepassword             = 0x7F060199;
        public static final int insertfeedbackdescription      = 0x7F060152;
        public static final int insertsamefakepassword         = 0x7F06019D;
        public static final int insertsubject                  = 0x7F060151;
        public static final int insertuseremail                = 0x7F06014F;
        public static final int insertusername                 = 0x7F06014E;
        public static final int insertvalidurl                 = 0x7F060198;
        public static final int insertvaliduseremail           = 0x7F060150;
        public static final int instagram                      = 0x7F06021F;
        public static final int instagramimages                = 0x7F0601DB;
        public static final int interests                      = 0x7F0600D3;
        public static final int invalidcommentalerttext        = 0x7F06000B;
        public static final int invalidcommentalerttitle       = 0x7F06000A;
        public static final int invalidemailalerttext          = 0x7F060009;
        public static final int invalidemailalerttitle         = 0x7F060008;
        public static final int invalidmobilenumberpassword    = 0x7F0600D5;
        public static final int invalidnumber                  = 0x7F06013B;
        public static final int invalidnumberlength            = 0x7F06013C;
        public static final int invalidpassword                = 0x7F06013A;
        public static final int invalidusernamepassword        = 0x7F060139;
        public static final int invalidverificationcode        = 0x7F06014B;
        public static final int ipsumlorem                     = 0x7F0600DF;
        public static final int landingstringone               = 0x7F060240;
        public static final int landingstringtwo               = 0x7F060241;
        public static final int loading                        = 0x7F0600C0;
        public static final int loading_video                  = 0x7F060080;
        public static final int locationturnedoff              = 0x7F0601DA;
        public static final int logout                         = 0x7F0601BF;
        public static final int lookingfor                     = 0x7F06015A;
        public static final int makeinvisibletocontact         = 0x7F0601EE;
        public static final int makeinvisibleverificationmessage = 0x7F060112;
        public static final int makevisibletocontact           = 0x7F0601EF;
        public static final int makevisibleverificationmessage = 0x7F060113;
        public static final int match                          = 0x7F060180;
        public static final int max300chars                   = 0x7F060156;
        public static final int max50chars                    = 0x7F060155;
        public static final int max_80_chars                   = 0x7F060231;
        public static final int maybe                          = 0x7F06017C;
        public static final int maybelist                      = 0x7F06017D;
        public static final int medium_text                   = 0x7F06022F;
        public static final int message                        = 0x7F0601B9;
        public static final int messages                       = 0x7F060181;
        public static final int messagesent                    = 0x7F060183;
        public static final int messagesfromchili69            = 0x7F060182;
        public static final int metric                         = 0x7F0601D3;
        public static final int minimum8characters             = 0x7F060133;
        public static final int mobileno                       = 0x7F060178;
        public static final int monthly_price                  = 0x7F06020F;
        public static final int monthlyplan                    = 0x7F06020A;
        public static final int monthlyplan_subtext            = 0x7F060202;
        public static final int movieviewlabel                 = 0x7F06007F;
        public static final int msgmaybelist                   = 0x7F060245;
        public static final int msgmyfavoritos                 = 0x7F060247;
        public static final int msgprivatephoto                = 0x7F060246;
        public static final int multiface_crop_help            = 0x7F060076;
        public static final int photos_gallery_title           = 0x7F060077;
        public static final int pick_photos_gallery_title      = 0x7F060078;
        public static final int pick_videos_gallery_title      = 0x7F06007A;
        public static final int multiselect                    = 0x7F06002D;
        public static final int multiselect_cancel             = 0x7F06008A;
        public static final int multiselect_delete             = 0x7F060089;
        public static final int multiselect_share              = 0x7F060088;
        public static final int myaccount                      = 0x7F060108;
        public static final int myfavourites                   = 0x7F060104;
        public static final int name                           = 0x7F060115;
        public static final int nearby                         = 0x7F0600FC;
        public static final int nearbynorecordfound            = 0x7F0601F4;
        public static final int new_private_req                = 0x7F060232;
        public static final int newmessage                     = 0x7F0601EC;
        public static final int newpassword                    = 0x7F060131;
        public static final int newpasswordsdonotmatch         = 0x7F06012E;
        public static final int newsletter                     = 0x7F0601E1;
        public static final int newtochili69                   = 0x7F06011E;
        public static final int nickname                       = 0x7F06013F;
        public static final int no                             = 0x7F0600B5;
        public static final int no_img_found                   = 0x7F06024D;
        public static final int no_location_image              = 0x7F06005D;
        public static final int no_people_to_view_private_folder = 0x7F060235;
        public static final int no_storage                     = 0x7F060020;
        public static final int no_way_to_share                = 0x7F06003F;
        public static final int no_way_to_share_image          = 0x7F06003D;
        public static final int no_way_to_share_video          = 0x7F06003E;
        public static final int noavatarsfound                 = 0x7F0600C5;
        public static final int noblockedusers                 = 0x7F060148;
        public static final int nochatsfound                   = 0x7F0601F5;
        public static final int nointernet                     = 0x7F060138;
        public static final int nomoreimagestodisplay          = 0x7F0601B2;
        public static final int nomoreprofilestodisplay        = 0x7F0601B1;
        public static final int nomorevisitors                 = 0x7F060249;
        public static final int nopendingchatrequestapproval   = 0x7F0601F6;
        public static final int norecordsfound                 = 0x7F0600CE;
        public static final int normaltext1                    = 0x7F0600DD;
        public static final int normaltext2                    = 0x7F0600DE;
        public static final int not_enough_space               = 0x7F060021;
        public static final int notavailable                   = 0x7F0601BA;
        public static final int nothankyou                     = 0x7F0601CA;
        public static final int notifications                  = 0x7F060101;
        public static final int notselectedusers               = 0x7F0601EB;
        public static final int nousers                        = 0x7F0600D7;
        public static final int numberalreadyregistered        = 0x7F0601ED;
        public static final int offline                        = 0x7F0601AB;
        public static final int ok                             = 0x7F0600B6;
        public static final int online                         = 0x7F0601AA;
        public static final int onlineusers                    = 0x7F060186;
        public static final int only_for_premium               = 0x7F06022B;
        public static final int oops                           = 0x7F0600E5;
        public static final int open                           = 0x7F0600BA;
        public static final int password                       = 0x7F060119;
        public static final int passwordchangedsuccessfully    = 0x7F0600BE;
        public static final int passworddonotmatch             = 0x7F06012D;
        public static final int passwordprotection             = 0x7F0601CF;
        public static final int pending                        = 0x7F0600F4;
        public static final int permonth                       = 0x7F060206;
        public static final int photos                         = 0x7F0601B5;
        public static final int pin                            = 0x7F0600E8;
        public static final int pleaseinsertnickname           = 0x7F060161;
        public static final int pleaseinsertpassword           = 0x7F06018A;
        public static final int pleaseselectanabusetype        = 0x7F0601AF;
        public static final int pleaseselectprofilepicture     = 0x7F060160;
        public static final int pleaseselectyourdob            = 0x7F060162;
        public static final int pleaseselectyourgender         = 0x7F060163;
        public static final int pleaseselectyourrelationshipstatus = 0x7F060164;
        public static final int pleasewait                     = 0x7F060013;
        public static final int positionerror                  = 0x7F0601C6;
        public static final int positionshifted                = 0x7F060195;
        public static final int pref_gallery_category          = 0x7F060043;
        public static final int pref_gallery_confirm_delete_summary = 0x7F06005C;
        public static final int pref_gallery_confirm_delete_title = 0x7F06005B;
        public static final int pref_gallery_size_dialogtitle  = 0x7F060047;
        public static final int pref_gallery_size_summary      = 0x7F060046;
        public static final int pref_gallery_size_title        = 0x7F060045;
        public static final int pref_gallery_slideshow_interval_dialogtitle = 0x7F06004F;
        public static final int pref_gallery_slideshow_interval_summary = 0x7F06004E;
        public static final int pref_gallery_slideshow_interval_title = 0x7F06004D;
        public static final int pref_gallery_slideshow_repeat_summary = 0x7F060056;
        public static final int pref_gallery_slideshow_repeat_title = 0x7F060055;
        public static final int pref_gallery_slideshow_shuffle_summary = 0x7F060058;
        public static final int pref_gallery_slideshow_shuffle_title = 0x7F060057;
        public static final int pref_gallery_slideshow_transition_dialogtitle = 0x7F060053;
        public static final int pref_gallery_slideshow_transition_summary = 0x7F060052;
        public static final int pref_gallery_slideshow_transition_title = 0x7F060051;
        public static final int pref_gallery_sort_dialogtitle   = 0x7F06004B;
        public static final int pref_gallery_sort_summary      = 0x7F06004A;
        public static final int pref_gallery_sort_title        = 0x7F060049;
        public static final int pref_slideshow_category        = 0x7F060044;
        public static final int preferences_label              = 0x7F06001E;
        public static final int preparing_sd                   = 0x7F060022;
        public static final int privacy_title                  = 0x7F06024E;
        public static final int privacypolicy                  = 0x7F0600F2;
        public static final int privacypolicy1                 = 0x7F0600CA;
        public static final int privacysettings                = 0x7F060192;
        public static final int private1                       = 0x7F0601B6;
        public static final int privatephotos                  = 0x7F06018D;
        public static final int privatephotosaccessrequest     = 0x7F06018C;
        public static final int processing                     = 0x7F0600BF;
        public static final int profileimagesetsuccessfully    = 0x7F0601A7;
        public static final int profileupdatedsuccessfully     = 0x7F060165;
        public static final int publicphotos                   = 0x7F06018E;
        public static final int push                           = 0x7F06022A;
        public static final int quarterly_price                = 0x7F06020E;
        public static final int quarterlyplan                  = 0x7F060209;
        public static final int quarterlyterlyplan_subtext     = 0x7F060201;
        public static final int ratechili                      = 0x7F0600CC;
        public static final int ratechili69                    = 0x7F06018F;
        public static final int ratedetail                     = 0x7F0601C8;
        public static final int receivedgifts                  = 0x7F060107;
        public static final int receivemessagesfrom            = 0x7F060167;
        public static final int referal1                       = 0x7F060253;
        public static final int referal10                      = 0x7F06025C;
        public static final int referal11                      = 0x7F06025D;
        public static final int referal1_header                = 0x7F060252;
        public static final int referal2                       = 0x7F060254;
        public static final int referal3                       = 0x7F060255;
        public static final int referal4                       = 0x7F060256;
        public static final int referal5                       = 0x7F060257;
        public static final int referal6                       = 0x7F060258;
        public static final int referal7                       = 0x7F060259;
        public static final int referal8                       = 0x7F06025A;
        public static final int referal9                       = 0x7F06025B;
        public static final int referalIntent1                 = 0x7F06025E;
        public static final int referalIntent2                 = 0x7F06025F;
        public static final int referalcode                    = 0x7f060400;
        public static final int referalfive                    = 0x7F060265;
        public static final int referalfour                    = 0x7F060264;
        public static final int referalno                      = 0x7F06011B;
        public static final int referalone                     = 0x7F060261;
        public static final int referalstar                    = 0x7F060260;
        public static final int referalthree                   = 0x7F060263;
        public static final int referaltwo                     = 0x7F060262;
        public static final int reject                         = 0x7F0600BC;
        public static final int rejectprivatefolderrequest     = 0x7F0601D7;
        public static final int relationshipstatus             = 0x7F0600D8;
        public static final int rememberme                     = 0x7F06010F;
        public static final int rememberwedonotshare           = 0x7F06011C;
        public static final int remindmelater                  = 0x7F0601C9;
        public static final int remove_visitor                 = 0x7F0600FA;
        public static final int report                         = 0x7F0601B8;
        public static final int reportedsuccessfully           = 0x7F0600D1;
        public static final int reportuser                     = 0x7F06014A;
        public static final int requestisstillpending          = 0x7F0601AD;
        public static final int requestsent                    = 0x7F0601AC;
        public static final int resend                         = 0x7F0600EA;
        public static final int resetallfilters                = 0x7F06016C;
        public static final int resetfilters                   = 0x7F0601EA;
        public static final int resume_playing_message         = 0x7F060082;
        public static final int resume_playing_restart         = 0x7F060084;
        public static final int resume_playing_resume          = 0x7F060083;
        public static final int resume_playing_title           = 0x7F060081;
        public static final int roleof                         = 0x7F0600C8;
        public static final int rotate                         = 0x7F060029;
        public static final int rotate_left                    = 0x7F06002A;
        public static final int rotate_right                   = 0x7F06002B;
        public static final int runningFaceDetection           = 0x7F060025;
        public static final int safemode                       = 0x7F0601E0;
        public static final int savechanges                    = 0x7F060154;
        public static final int savingImage                    = 0x7F060024;
        public static final int screenshotstartalerttext       = 0x7F060002;
        public static final int section_in_progress            = 0x7F06023D;
        public static final int sectioninprogress              = 0x7F0601E6;
        public static final int select_a_contact               = 0x7F060222;
        public static final int selectagefrom                  = 0x7F060175;
        public static final int selectageto                    = 0x7F060176;
        public static final int selectcontacts                 = 0x7F0601F7;
        public static final int selectedimages                 = 0x7F060100;
        public static final int selectheight                   = 0x7F06023F;
        public static final int selectheightcm                 = 0x7F06015D;
        public static final int selectheightfromcm             = 0x7F06016F;
        public static final int selectheightfrominch           = 0x7F060173;
        public static final int selectheightinch               = 0x7F06015E;
        public static final int selectheighttocm               = 0x7F060170;
        public static final int selectheighttoinch             = 0x7F060174;
        public static final int selecttime                     = 0x7F0601D5;
        public static final int selectweightfromkg             = 0x7F06016D;
        public static final int selectweightfromlb             = 0x7F060171;
        public static final int selectweightkg                 = 0x7F06015B;
        public static final int selectweightlb                 = 0x7F06015C;
        public static final int selectweighttokg               = 0x7F06016E;
        public static final int selectweighttolb               = 0x7F060172;
        public static final int send                           = 0x7F06021D;
        public static final int sendImage                      = 0x7F06007B;
        public static final int sendVideo                      = 0x7F06007D;
        public static final int send_media_files               = 0x7F06007E;
        public static final int sendchatrequest                = 0x7F060147;
        public static final int sendprivatefolderrequest       = 0x7F060144;
        public static final int servererror                    = 0x7F060135;
        public static final int setImage                       = 0x7F06007C;
        public static final int setasprofilepicture            = 0x7F0601A9;
        public static final int setpictureasprofilepicture     = 0x7F0600C4;
        public static final int setprofile                     = 0x7F0601CC;
        public static final int setthisimageasprofileimage     = 0x7F0601A6;
        public static final int settings                       = 0x7F0600FD;
        public static final int settingsupdatedsuccessfully    = 0x7F060194;
        public static final int shakestartalerttext            = 0x7F060001;
        public static final int sharechili                     = 0x7F0600C9;
        public static final int show_on_map                    = 0x7F060028;
        public static final int showdistance                   = 0x7F0601C7;
        public static final int showpassword                   = 0x7F060110;
        public static final int signin                         = 0x7F0600B3;
        public static final int signup                         = 0x7F0600D9;
        public static final int slide_show                     = 0x7F06002C;
        public static final int socialnetworks                 = 0x7F0601BD;
        public static final int sound                          = 0x7F060229;
        public static final int specialoffer                   = 0x7F060203;
        public static final int specialoffer_price             = 0x7F060210;
        public static final int specialplan                    = 0x7F06020B;
        public static final int state                          = 0x7F060248;
        public static final int stealth_on_message             = 0x7F060236;
        public static final int subject                        = 0x7F0600F6;
        public static final int submit                         = 0x7F060118;
        public static final int submitbutton                   = 0x7F06000C;
        public static final int subscriptionInAppStar          = 0x7F0600AB;
        public static final int subscriptionInAppStarOnly      = 0x7F0600AC;
        public static final int termsandconditions             = 0x7F0600F0;
        public static final int termsandconditionsagreement    = 0x7F0600F1;
        public static final int termsofuse1                    = 0x7F0600CB;
        public static final int thanks                         = 0x7F0600ED;
        public static final int therearenomoreuserstobeunblocked = 0x7F0601F8;
        public static final int thiswilldeleteyourconversations = 0x7F0600F9;
        public static final int thousand                       = 0x7F06024F;
        public static final int title_activity_contact_us      = 0x7F0600AA;
        public static final int title_activity_deep_link       = 0x7F0600A8;
        public static final int to                             = 0x7F060169;
        public static final int tocorrect                      = 0x7F0600E4;
        public static final int turnongps                      = 0x7F0601FB;
        public static final int tutorialalerttext              = 0x7F060005;
        public static final int tutorialvideo                  = 0x7F06010B;
        public static final int twofingerswipestartalerttext   = 0x7F060003;
        public static final int unabletosendmessage            = 0x7F0600CF;
        public static final int unblockusers                   = 0x7F060191;
        public static final int unitsystem                     = 0x7F060190;
        public static final int unsavedchanges                 = 0x7F0601F0;
        public static final int upgrade                        = 0x7F060189;
        public static final int upgradeaccount                 = 0x7F0601C3;
        public static final int upload_photo                   = 0x7F06022D;
        public static final int uploading                      = 0x7F06015F;
        public static final int uploadtoalbum                  = 0x7F0601E3;
        public static final int us                             = 0x7F0601D2;
        public static final int userexists                     = 0x7F060137;
        public static final int username                       = 0x7F06013E;
        public static final int usernameoremail                = 0x7F060114;
        public static final int usernotregistered              = 0x7F0601D9;
        public static final int usersunblockedsuccesfully      = 0x7F0601A4;
        public static final int userswithpicture               = 0x7F0600EB;
        public static final int validemail                     = 0x7F06012B;
        public static final int validpassword                  = 0x7F06012C;
        public static final int verificationcodelength         = 0x7F06014C;
        public static final int verificationcodesent            = 0x7F0601A5;
        public static final int version                        = 0x7F0600B1;
        public static final int video_context_menu_header      = 0x7F060075;
        public static final int video_exceed_mms_limit         = 0x7F060087;
        public static final int video_play                     = 0x7F060040;
        public static final int videos_gallery_title           = 0x7F060079;
        public static final int view                           = 0x7F060026;
        public static final int view_label                     = 0x7F06001D;
        public static final int viewprofile                    = 0x7F06017B;
        public static final int visitors                       = 0x7F060105;
        public static final int wait                           = 0x7F06001F;
        public static final int wallpaper                      = 0x7F060023;
        public static final int warning                        = 0x7F0600F5;
        public static final int weight                         = 0x7F060159;
        public static final int weighterror                    = 0x7F0601E8;
        public static final int weightrange                    = 0x7F06016B;
        public static final int wewillsendaverificationcode    = 0x7F060111;
        public static final int wholikedyou                    = 0x7F060106;
        public static final int withphoto                      = 0x7F060185;
        public static final int wrongcurrentpassword           = 0x7F06012F;
        public static final int yearly_price                   = 0x7F06020C;
        public static final int yearlyplan                     = 0x7F060207;
        public static final int yearlyplan_subttext            = 0x7F0601FF;
        public static final int yearsold                       = 0x7F0601A0;
        public static final int yes                            = 0x7F0600B4;
        public static final int you_got_match                  = 0x7F060230;
        public static final int you_have_mess_from_chili       = 0x7F060233;
        public static final int youhavereceivedchat            = 0x7F060219;
        public static final int youhavereceivedchatrequest     = 0x7F06021A;
        public static final int yourchataccepted_pl_checklist  = 0x7F06021B;
        public static final int yourpremiumtrialsub            = 0x7F0601FC;
        public static final int yourpremiumtrialsubtext1       = 0x7F0601FD;
        public static final int yourpremiumtrialsubtext2       = 0x7F0601FE;
        public static final int zodiacalsign                   = 0x7F0601BC;
        public static final int male=0x7f060480;
        public static final int female=0x7f060481;
        public static final int interestsall=0x7f060482;
        public static final int interestsfriendship=0x7f060483;
        public static final int interestsdating=0x7f060484;
        public static final int interestschat=0x7f060485;
        public static final int interestsrelationship=0x7f060486;
    }

    /**  Application style information   */
    public static final class style {
        public static final int AppBaseTheme                   = 0x7F070000;
        /** Application theme.   */
        public static final int AppTheme                       = 0x7F070001;
        public static final int InstabugBorderlessDialog       = 0x7F070002;
        public static final int emojiDialog                    = 0x7F070003;
        public static final int CustomCirclePageIndicator      = 0x7F070004;
        public static final int StyledIndicators               = 0x7F070005;
        public static final int MyTheme                        = 0x7F070006;
        public static final int MyTheme_MyActionBar            = 0x7F070007;
        public static final int MyTheme_MyActionBar_TitleTextStyle = 0x7F070008;
    }

    /**  Custom attribute information   */
    public static final class styleable {
        /**  Attributes that can be used with a AdsAttrs.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #AdsAttrs_adSize com.dordetor:adSize}</code></td><td></td></tr>
           <tr><td><code>{@link #AdsAttrs_adSizes com.dordetor:adSizes}</code></td><td></td></tr>
           <tr><td><code>{@link #AdsAttrs_adUnitId com.dordetor:adUnitId}</code></td><td></td></tr>
           </table>
           @see #AdsAttrs_adSize
           @see #AdsAttrs_adSizes
           @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs                     = {
            0x7f010004
            , 0x7f010005
            , 0x7f010006
        };
        /**
          <p>This symbol is the offset where the <code>com.dordetor.adSize</code>
          attribute's value can be found in the {@link #AdsAttrs} array.

          @attr name com.dordetor:adSize

         */
        public static final int AdsAttrs_adSize                = 0;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.adSizes</code>
          attribute's value can be found in the {@link #AdsAttrs} array.

          @attr name com.dordetor:adSizes

         */
        public static final int AdsAttrs_adSizes               = 1;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.adUnitId</code>
          attribute's value can be found in the {@link #AdsAttrs} array.

          @attr name com.dordetor:adUnitId

         */
        public static final int AdsAttrs_adUnitId              = 2;
        /**  Attributes that can be used with a CircleImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CircleImageView_border_color com.dordetor:border_color}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleImageView_border_width com.dordetor:border_width}</code></td><td></td></tr>
           </table>
           @see #CircleImageView_border_color
           @see #CircleImageView_border_width
         */
        public static final int[] CircleImageView              = {
            0x7f010039
            , 0x7f01003a
        };
        /**
          <p>This symbol is the offset where the <code>com.dordetor.border_color</code>
          attribute's value can be found in the {@link #CircleImageView} array.

          @attr name com.dordetor:border_color

         */
        public static final int CircleImageView_border_color   = 1;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.border_width</code>
          attribute's value can be found in the {@link #CircleImageView} array.

          @attr name com.dordetor:border_width

         */
        public static final int CircleImageView_border_width   = 0;
        /**  Attributes that can be used with a CirclePageIndicator.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CirclePageIndicator_android_background android:background}</code></td><td></td></tr>
           <tr><td><code>{@link #CirclePageIndicator_android_orientation android:orientation}</code></td><td></td></tr>
           <tr><td><code>{@link #CirclePageIndicator_centered com.dordetor:centered}</code></td><td></td></tr>
           <tr><td><code>{@link #CirclePageIndicator_fillColor com.dordetor:fillColor}</code></td><td></td></tr>
           <tr><td><code>{@link #CirclePageIndicator_pageColor com.dordetor:pageColor}</code></td><td></td></tr>
           <tr><td><code>{@link #CirclePageIndicator_radius com.dordetor:radius}</code></td><td></td></tr>
           <tr><td><code>{@link #CirclePageIndicator_snap com.dordetor:snap}</code></td><td></td></tr>
           <tr><td><code>{@link #CirclePageIndicator_strokeColor com.dordetor:strokeColor}</code></td><td></td></tr>
           <tr><td><code>{@link #CirclePageIndicator_strokeWidth com.dordetor:strokeWidth}</code></td><td></td></tr>
           </table>
           @see #CirclePageIndicator_android_background
           @see #CirclePageIndicator_android_orientation
           @see #CirclePageIndicator_centered
           @see #CirclePageIndicator_fillColor
           @see #CirclePageIndicator_pageColor
           @see #CirclePageIndicator_radius
           @see #CirclePageIndicator_snap
           @see #CirclePageIndicator_strokeColor
           @see #CirclePageIndicator_strokeWidth
         */
        public static final int[] CirclePageIndicator          = {
            0x010100c4, 0x010100d4, 0x7f010030, 0x7f010032, 0x7f010034
            , 0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038
        };
        /**
          <p>This symbol is the offset where the <code>android.background</code>
          attribute's value can be found in the {@link #CirclePageIndicator} array.

          @attr name android:background

         */
        public static final int CirclePageIndicator_android_background = 1;
        /**
          <p>This symbol is the offset where the <code>android.orientation</code>
          attribute's value can be found in the {@link #CirclePageIndicator} array.

          @attr name android:orientation
         */
        public static final int CirclePageIndicator_android_orientation = 0;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.centered</code>
          attribute's value can be found in the {@link #CirclePageIndicator} array.

          @attr name com.dordetor:centered

         */
        public static final int CirclePageIndicator_centered   = 2;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.fillColor</code>
          attribute's value can be found in the {@link #CirclePageIndicator} array.

          @attr name com.dordetor:fillColor

         */
        public static final int CirclePageIndicator_fillColor  = 4;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.pageColor</code>
          attribute's value can be found in the {@link #CirclePageIndicator} array.

          @attr name com.dordetor:pageColor

         */
        public static final int CirclePageIndicator_pageColor  = 5;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.radius</code>
          attribute's value can be found in the {@link #CirclePageIndicator} array.

          @attr name com.dordetor:radius

         */
        public static final int CirclePageIndicator_radius     = 6;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.snap</code>
          attribute's value can be found in the {@link #CirclePageIndicator} array.

          @attr name com.dordetor:snap

         */
        public static final int CirclePageIndicator_snap       = 7;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.strokeColor</code>
          attribute's value can be found in the {@link #CirclePageIndicator} array.

          @attr name com.dordetor:strokeColor

         */
        public static final int CirclePageIndicator_strokeColor = 8;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.strokeWidth</code>
          attribute's value can be found in the {@link #CirclePageIndicator} array.

          @attr name com.dordetor:strokeWidth

         */
        public static final int CirclePageIndicator_strokeWidth = 3;
        /**  Attributes that can be used with a Emojicon.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #Emojicon_emojiconSize com.dordetor:emojiconSize}</code></td><td>  </td></tr>
           <tr><td><code>{@link #Emojicon_emojiconTextLength com.dordetor:emojiconTextLength}</code></td><td>  </td></tr>
           <tr><td><code>{@link #Emojicon_emojiconTextStart com.dordetor:emojiconTextStart}</code></td><td>  </td></tr>
           </table>
           @see #Emojicon_emojiconSize
           @see #Emojicon_emojiconTextLength
           @see #Emojicon_emojiconTextStart
         */
        public static final int[] Emojicon                     = {
            0x7f010015
            , 0x7f010016
            , 0x7f010017
        };
        /**
          <p>This symbol is the offset where the <code>com.dordetor.emojiconSize</code>
          attribute's value can be found in the {@link #Emojicon} array.

          @attr name com.dordetor:emojiconSize

         */
        public static final int Emojicon_emojiconSize          = 0;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.emojiconTextLength</code>
          attribute's value can be found in the {@link #Emojicon} array.

           @attr name com.dordetor:emojiconTextLength

         */
        public static final int Emojicon_emojiconTextLength    = 2;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.emojiconTextStart</code>
          attribute's value can be found in the {@link #Emojicon} array.

           @attr name com.dordetor:emojiconTextStart

         */
        public static final int Emojicon_emojiconTextStart     = 1;
        /**  Attributes that can be used with a MapAttrs.
           @see #MapAttrs_cameraBearing
           @see #MapAttrs_cameraTargetLat
           @see #MapAttrs_cameraTargetLng
           @see #MapAttrs_cameraTilt
           @see #MapAttrs_cameraZoom
           @see #MapAttrs_mapType
           @see #MapAttrs_uiCompass
           @see #MapAttrs_uiRotateGestures
           @see #MapAttrs_uiScrollGestures
           @see #MapAttrs_uiTiltGestures
           @see #MapAttrs_uiZoomControls
           @see #MapAttrs_uiZoomGestures
           @see #MapAttrs_useViewLifecycle
           @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs                     = {
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b
            , 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010
            , 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014
        };
        /** Offsets of the attributes in the {@link #MapAttrs} array. */
        public static final int MapAttrs_cameraBearing         = 1;
        public static final int MapAttrs_cameraTargetLat       = 2;
        public static final int MapAttrs_cameraTargetLng       = 3;
        public static final int MapAttrs_cameraTilt            = 4;
        public static final int MapAttrs_cameraZoom            = 5;
        public static final int MapAttrs_mapType               = 0;
        public static final int MapAttrs_uiCompass             = 6;
        public static final int MapAttrs_uiRotateGestures      = 7;
        public static final int MapAttrs_uiScrollGestures      = 8;
        public static final int MapAttrs_uiTiltGestures        = 9;
        public static final int MapAttrs_uiZoomControls        = 10;
        public static final int MapAttrs_uiZoomGestures        = 11;
        public static final int MapAttrs_useViewLifecycle      = 12;
        public static final int MapAttrs_zOrderOnTop           = 13;
        /**  Attributes that can be used with a RecyclerView.
           @see #RecyclerView_android_orientation
           @see #RecyclerView_layoutManager
           @see #RecyclerView_reverseLayout
           @see #RecyclerView_spanCount
           @see #RecyclerView_stackFromEnd
         */
        public static final int[] RecyclerView                 = {
            0x010100c4, 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
        };
        /** Offsets of the attributes in the {@link #RecyclerView} array. */
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager     = 1;
        public static final int RecyclerView_reverseLayout     = 3;
        public static final int RecyclerView_spanCount         = 2;
        public static final int RecyclerView_stackFromEnd      = 4;
        /**  Attributes that can be used with a ReferencedSwipeRefreshLayout.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ReferencedSwipeRefreshLayout_adapter_view com.dordetor:adapter_view}</code></td><td></td></tr>
           </table>
           @see #ReferencedSwipeRefreshLayout_adapter_view
         */
        public static final int[] ReferencedSwipeRefreshLayout = {
            0x7f010018
        };
        /**
          <p>This symbol is the offset where the <code>com.dordetor.adapter_view</code>
          attribute's value can be found in the {@link #ReferencedSwipeRefreshLayout} array.

           @attr name com.dordetor:adapter_view
         */
        public static final int ReferencedSwipeRefreshLayout_adapter_view = 0;
        /**  Attributes that can be used with a SlidingDrawer.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #SlidingDrawer_allowSingleTap com.dordetor:allowSingleTap}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingDrawer_animateOnClick com.dordetor:animateOnClick}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingDrawer_bottomOffset com.dordetor:bottomOffset}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingDrawer_content com.dordetor:content}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingDrawer_handle com.dordetor:handle}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingDrawer_orientation com.dordetor:orientation}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingDrawer_topOffset com.dordetor:topOffset}</code></td><td></td></tr>
           </table>
           @see #SlidingDrawer_allowSingleTap
           @see #SlidingDrawer_animateOnClick
           @see #SlidingDrawer_bottomOffset
           @see #SlidingDrawer_content
           @see #SlidingDrawer_handle
           @see #SlidingDrawer_orientation
           @see #SlidingDrawer_topOffset
         */
        public static final int[] SlidingDrawer                = {
            0x7f01003b, 0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f
            , 0x7f010040, 0x7f010041
        };
        /**
          <p>This symbol is the offset where the <code>com.dordetor.allowSingleTap</code>
          attribute's value can be found in the {@link #SlidingDrawer} array.

           @attr name com.dordetor:allowSingleTap

         */
        public static final int SlidingDrawer_allowSingleTap    = 1;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.animateOnClick</code>
          attribute's value can be found in the {@link #SlidingDrawer} array.

           @attr name com.dordetor:animateOnClick

         */
        public static final int SlidingDrawer_animateOnClick   = 0;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.bottomOffset</code>
          attribute's value can be found in the {@link #SlidingDrawer} array.

          @attr name com.dordetor:bottomOffset

         */
        public static final int SlidingDrawer_bottomOffset     = 3;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.content</code>
          attribute's value can be found in the {@link #SlidingDrawer} array.

           @attr name com.dordetor:content

         */
        public static final int SlidingDrawer_content          = 5;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.handle</code>
          attribute's value can be found in the {@link #SlidingDrawer} array.

           @attr name com.dordetor:handle

         */
        public static final int SlidingDrawer_handle           = 4;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.orientation</code>
          attribute's value can be found in the {@link #SlidingDrawer} array.

          @attr name com.dordetor:orientation

         */
        public static final int SlidingDrawer_orientation       = 6;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.topOffset</code>
          attribute's value can be found in the {@link #SlidingDrawer} array.

          @attr name com.dordetor:topOffset

         */
        public static final int SlidingDrawer_topOffset        = 2;
        /**  Attributes that can be used with a SlidingMenu.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #SlidingMenu_behindOffset com.dordetor:behindOffset}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_behindScrollScale com.dordetor:behindScrollScale}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_behindWidth com.dordetor:behindWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_fadeDegree com.dordetor:fadeDegree}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_fadeEnabled com.dordetor:fadeEnabled}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_mode com.dordetor:mode}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_selectorDrawable com.dordetor:selectorDrawable}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_selectorEnabled com.dordetor:selectorEnabled}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_shadowDrawable com.dordetor:shadowDrawable}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_shadowWidth com.dordetor:shadowWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_touchModeAbove com.dordetor:touchModeAbove}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_touchModeBehind com.dordetor:touchModeBehind}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_viewAbove com.dordetor:viewAbove}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_viewBehind com.dordetor:viewBehind}</code></td><td></td></tr>
           </table>
           @see #SlidingMenu_behindOffset
           @see #SlidingMenu_behindScrollScale
           @see #SlidingMenu_behindWidth
           @see #SlidingMenu_fadeDegree
           @see #SlidingMenu_fadeEnabled
           @see #SlidingMenu_mode
           @see #SlidingMenu_selectorDrawable
           @see #SlidingMenu_selectorEnabled
           @see #SlidingMenu_shadowDrawable
           @see #SlidingMenu_shadowWidth
           @see #SlidingMenu_touchModeAbove
           @see #SlidingMenu_touchModeBehind
           @see #SlidingMenu_viewAbove
           @see #SlidingMenu_viewBehind
         */
        public static final int[] SlidingMenu                  = {
            0x7f010019
            , 0x7f01001a
            , 0x7f01001b
            , 0x7f01001c
            , 0x7f01001d
            , 0x7f01001e
            , 0x7f01001f
            , 0x7f010020
            , 0x7f010021
            , 0x7f010022
            , 0x7f010023
            , 0x7f010024
            , 0x7f010025
            , 0x7f010026
        };
        /**
          <p>This symbol is the offset where the <code>com.dordetor.behindOffset</code>
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name com.dordetor:behindOffset

         */
        public static final int SlidingMenu_behindOffset       = 3;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.behindScrollScale</code>
          attribute's value can be found in the {@link #SlidingMenu} array.

           @attr name com.dordetor:behindScrollScale

         */
        public static final int SlidingMenu_behindScrollScale  = 5;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.behindWidth</code>
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name com.dordetor:behindWidth

         */
        public static final int SlidingMenu_behindWidth        = 4;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.fadeDegree</code>
          attribute's value can be found in the {@link #SlidingMenu} array.

           @attr name com.dordetor:fadeDegree

         */
        public static final int SlidingMenu_fadeDegree         = 11;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.fadeEnabled</code>
          attribute's value can be found in the {@link #SlidingMenu} array.

           @attr name com.dordetor:fadeEnabled

         */
        public static final int SlidingMenu_fadeEnabled        = 10;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.mode</code>
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name com.dordetor:mode
         */
        public static final int SlidingMenu_mode               = 0;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.selectorDrawable</code>
          attribute's value can be found in the {@link #SlidingMenu} array.

           @attr name com.dordetor:selectorDrawable

         */
        public static final int SlidingMenu_selectorDrawable   = 13;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.selectorEnabled</code>
          attribute's value can be found in the {@link #SlidingMenu} array.

           @attr name com.dordetor:selectorEnabled

         */
        public static final int SlidingMenu_selectorEnabled    = 12;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.shadowDrawable</code>
          attribute's value can be found in the {@link #SlidingMenu} array.

           @attr name com.dordetor:shadowDrawable

         */
        public static final int SlidingMenu_shadowDrawable     = 8;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.shadowWidth</code>
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name com.dordetor:shadowWidth

         */
        public static final int SlidingMenu_shadowWidth        = 9;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.touchModeAbove</code>
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name com.dordetor:touchModeAbove

         */
        public static final int SlidingMenu_touchModeAbove      = 6;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.touchModeBehind</code>
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name com.dordetor:touchModeBehind

         */
        public static final int SlidingMenu_touchModeBehind     = 7;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.viewAbove</code>
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name com.dordetor:viewAbove

         */
        public static final int SlidingMenu_viewAbove           = 1;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.viewBehind</code>
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name com.dordetor:viewBehind

         */
        public static final int SlidingMenu_viewBehind          = 2;
        /**  Attributes that can be used with a StaggeredGridView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #StaggeredGridView_drawSelectorOnTop com.dordetor:drawSelectorOnTop}</code></td><td></td></tr>
           <tr><td><code>{@link #StaggeredGridView_itemMargin com.dordetor:itemMargin}</code></td><td></td></tr>
           <tr><td><code>{@link #StaggeredGridView_numColumns com.dordetor:numColumns}</code></td><td></td></tr>
           </table>
           @see #StaggeredGridView_drawSelectorOnTop
           @see #StaggeredGridView_itemMargin
           @see #StaggeredGridView_numColumns
         */
        public static final int[] StaggeredGridView            = {
            0x7f010027
            , 0x7f010028
            , 0x7f010029
        };
        /**
          <p>This symbol is the offset where the <code>com.dordetor.drawSelectorOnTop</code>
          attribute's value can be found in the {@link #StaggeredGridView} array.

           @attr name com.dordetor:drawSelectorOnTop

         */
        public static final int StaggeredGridView_drawSelectorOnTop = 0;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.itemMargin</code>
          attribute's value can be found in the {@link #StaggeredGridView} array.

          @attr name com.dordetor:itemMargin

         */
        public static final int StaggeredGridView_itemMargin   = 2;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.numColumns</code>
          attribute's value can be found in the {@link #StaggeredGridView} array.

           @attr name com.dordetor:numColumns

         */
        public static final int StaggeredGridView_numColumns   = 1;
        /**  Attributes that can be used with a ViewPagerIndicator.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ViewPagerIndicator_vpiCirclePageIndicatorStyle com.dordetor:vpiCirclePageIndicatorStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #ViewPagerIndicator_vpiIconPageIndicatorStyle com.dordetor:vpiIconPageIndicatorStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #ViewPagerIndicator_vpiLinePageIndicatorStyle com.dordetor:vpiLinePageIndicatorStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #ViewPagerIndicator_vpiTabPageIndicatorStyle com.dordetor:vpiTabPageIndicatorStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #ViewPagerIndicator_vpiTitlePageIndicatorStyle com.dordetor:vpiTitlePageIndicatorStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #ViewPagerIndicator_vpiUnderlinePageIndicatorStyle com.dordetor:vpiUnderlinePageIndicatorStyle}</code></td><td></td></tr>
           </table>
           @see #ViewPagerIndicator_vpiCirclePageIndicatorStyle
           @see #ViewPagerIndicator_vpiIconPageIndicatorStyle
           @see #ViewPagerIndicator_vpiLinePageIndicatorStyle
           @see #ViewPagerIndicator_vpiTabPageIndicatorStyle
           @see #ViewPagerIndicator_vpiTitlePageIndicatorStyle
           @see #ViewPagerIndicator_vpiUnderlinePageIndicatorStyle
         */
        public static final int[] ViewPagerIndicator           = {
            0x7f01002a
            , 0x7f01002b
            , 0x7f01002c
            , 0x7f01002d
            , 0x7f01002e
            , 0x7f01002f
        };
        /**
          <p>This symbol is the offset where the <code>com.dordetor.vpiCirclePageIndicatorStyle</code>
          attribute's value can be found in the {@link #ViewPagerIndicator} array.

           @attr name com.dordetor:vpiCirclePageIndicatorStyle

         */
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.vpiIconPageIndicatorStyle</code>
          attribute's value can be found in the {@link #ViewPagerIndicator} array.

           @attr name com.dordetor:vpiIconPageIndicatorStyle

         */
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.vpiLinePageIndicatorStyle</code>
          attribute's value can be found in the {@link #ViewPagerIndicator} array.

           @attr name com.dordetor:vpiLinePageIndicatorStyle

         */
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.vpiTabPageIndicatorStyle</code>
          attribute's value can be found in the {@link #ViewPagerIndicator} array.

           @attr name com.dordetor:vpiTabPageIndicatorStyle

         */
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.vpiTitlePageIndicatorStyle</code>
          attribute's value can be found in the {@link #ViewPagerIndicator} array.

           @attr name com.dordetor:vpiTitlePageIndicatorStyle

         */
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
        /**
          <p>This symbol is the offset where the <code>com.dordetor.vpiUnderlinePageIndicatorStyle</code>
          attribute's value can be found in the {@link #ViewPagerIndicator} array.

           @attr name com.dordetor:vpiUnderlinePageIndicatorStyle

         */
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
    }
}
