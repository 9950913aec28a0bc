package com.xiaomi.ecosys.account;

public final class R {

    public static final class dimen {
        public static int mi_ecosys_sdk_view_dimen_2987 = 0x7f070cc6;

        public static int mi_ecosys_sdk_view_dimen_2988 = 0x7f070cc7;

        public static int mi_ecosys_sdk_view_dimen_2989 = 0x7f070cc8;

        public static int mi_ecosys_sdk_view_dimen_299 = 0x7f070cc9;

        public static int mi_ecosys_sdk_view_dimen_2990 = 0x7f070cca;

        public static int mi_ecosys_sdk_view_dimen_2991 = 0x7f070ccb;

        public static int mi_ecosys_sdk_view_dimen_2992 = 0x7f070ccc;

        public static int mi_ecosys_sdk_view_dimen_2993 = 0x7f070ccd;

        public static int mi_ecosys_sdk_view_dimen_2994 = 0x7f070cce;

        public static int mi_ecosys_sdk_view_dimen_2995 = 0x7f070ccf;

        public static int mi_ecosys_sdk_view_dimen_2996 = 0x7f070cd0;

        public static int mi_ecosys_sdk_view_dimen_2997 = 0x7f070cd1;

        public static int mi_ecosys_sdk_view_dimen_2998 = 0x7f070cd2;

        public static int mi_ecosys_sdk_view_dimen_2999 = 0x7f070cd3;

        public static int mi_ecosys_sdk_view_dimen_3 = 0x7f070cd4;

        public static int mi_ecosys_sdk_view_dimen_30 = 0x7f070cd5;

        public static int mi_ecosys_sdk_view_dimen_300 = 0x7f070cd6;

        public static int mi_ecosys_sdk_view_dimen_3000 = 0x7f070cd7;

        public static int mi_ecosys_sdk_view_dimen_301 = 0x7f070cd8;

        public static int mi_ecosys_sdk_view_dimen_302 = 0x7f070cd9;

        public static int mi_ecosys_sdk_view_dimen_303 = 0x7f070cda;

        public static int mi_ecosys_sdk_view_dimen_304 = 0x7f070cdb;

        public static int mi_ecosys_sdk_view_dimen_305 = 0x7f070cdc;

        public static int mi_ecosys_sdk_view_dimen_306 = 0x7f070cdd;

        public static int mi_ecosys_sdk_view_dimen_307 = 0x7f070cde;

        public static int mi_ecosys_sdk_view_dimen_308 = 0x7f070cdf;

        public static int mi_ecosys_sdk_view_dimen_309 = 0x7f070ce0;

        public static int mi_ecosys_sdk_view_dimen_31 = 0x7f070ce1;

        public static int mi_ecosys_sdk_view_dimen_310 = 0x7f070ce2;

        public static int mi_ecosys_sdk_view_dimen_311 = 0x7f070ce3;

        public static int mi_ecosys_sdk_view_dimen_312 = 0x7f070ce4;

        public static int mi_ecosys_sdk_view_dimen_313 = 0x7f070ce5;

        public static int mi_ecosys_sdk_view_dimen_314 = 0x7f070ce6;

        public static int mi_ecosys_sdk_view_dimen_315 = 0x7f070ce7;

        public static int mi_ecosys_sdk_view_dimen_316 = 0x7f070ce8;

        public static int mi_ecosys_sdk_view_dimen_317 = 0x7f070ce9;

        public static int mi_ecosys_sdk_view_dimen_318 = 0x7f070cea;

        public static int mi_ecosys_sdk_view_dimen_319 = 0x7f070ceb;

        public static int mi_ecosys_sdk_view_dimen_32 = 0x7f070cec;

        public static int mi_ecosys_sdk_view_dimen_320 = 0x7f070ced;

        public static int mi_ecosys_sdk_view_dimen_321 = 0x7f070cee;

        public static int mi_ecosys_sdk_view_dimen_322 = 0x7f070cef;

        public static int mi_ecosys_sdk_view_dimen_323 = 0x7f070cf0;

        public static int mi_ecosys_sdk_view_dimen_324 = 0x7f070cf1;

        public static int mi_ecosys_sdk_view_dimen_325 = 0x7f070cf2;

        public static int mi_ecosys_sdk_view_dimen_326 = 0x7f070cf3;

        public static int mi_ecosys_sdk_view_dimen_327 = 0x7f070cf4;

        public static int mi_ecosys_sdk_view_dimen_328 = 0x7f070cf5;

        public static int mi_ecosys_sdk_view_dimen_329 = 0x7f070cf6;

        public static int mi_ecosys_sdk_view_dimen_33 = 0x7f070cf7;

        public static int mi_ecosys_sdk_view_dimen_330 = 0x7f070cf8;

        public static int mi_ecosys_sdk_view_dimen_331 = 0x7f070cf9;

        public static int mi_ecosys_sdk_view_dimen_332 = 0x7f070cfa;

        public static int mi_ecosys_sdk_view_dimen_333 = 0x7f070cfb;

        public static int mi_ecosys_sdk_view_dimen_334 = 0x7f070cfc;

        public static int mi_ecosys_sdk_view_dimen_335 = 0x7f070cfd;

        public static int mi_ecosys_sdk_view_dimen_336 = 0x7f070cfe;

        public static int mi_ecosys_sdk_view_dimen_337 = 0x7f070cff;

        public static int mi_ecosys_sdk_view_dimen_338 = 0x7f070d00;

        public static int mi_ecosys_sdk_view_dimen_339 = 0x7f070d01;

        public static int mi_ecosys_sdk_view_dimen_34 = 0x7f070d02;

        public static int mi_ecosys_sdk_view_dimen_340 = 0x7f070d03;

        public static int mi_ecosys_sdk_view_dimen_341 = 0x7f070d04;

        public static int mi_ecosys_sdk_view_dimen_342 = 0x7f070d05;

        public static int mi_ecosys_sdk_view_dimen_343 = 0x7f070d06;

        public static int mi_ecosys_sdk_view_dimen_344 = 0x7f070d07;

        public static int mi_ecosys_sdk_view_dimen_345 = 0x7f070d08;

        public static int mi_ecosys_sdk_view_dimen_346 = 0x7f070d09;

        public static int mi_ecosys_sdk_view_dimen_347 = 0x7f070d0a;

        public static int mi_ecosys_sdk_view_dimen_348 = 0x7f070d0b;

        public static int mi_ecosys_sdk_view_dimen_349 = 0x7f070d0c;

        public static int mi_ecosys_sdk_view_dimen_35 = 0x7f070d0d;

        public static int mi_ecosys_sdk_view_dimen_350 = 0x7f070d0e;

        public static int mi_ecosys_sdk_view_dimen_351 = 0x7f070d0f;

        public static int mi_ecosys_sdk_view_dimen_352 = 0x7f070d10;

        public static int mi_ecosys_sdk_view_dimen_353 = 0x7f070d11;

        public static int mi_ecosys_sdk_view_dimen_354 = 0x7f070d12;

        public static int mi_ecosys_sdk_view_dimen_355 = 0x7f070d13;

        public static int mi_ecosys_sdk_view_dimen_356 = 0x7f070d14;

        public static int mi_ecosys_sdk_view_dimen_357 = 0x7f070d15;

        public static int mi_ecosys_sdk_view_dimen_358 = 0x7f070d16;

        public static int mi_ecosys_sdk_view_dimen_359 = 0x7f070d17;

        public static int mi_ecosys_sdk_view_dimen_36 = 0x7f070d18;

        public static int mi_ecosys_sdk_view_dimen_360 = 0x7f070d19;

        public static int mi_ecosys_sdk_view_dimen_361 = 0x7f070d1a;

        public static int mi_ecosys_sdk_view_dimen_362 = 0x7f070d1b;

        public static int mi_ecosys_sdk_view_dimen_363 = 0x7f070d1c;

        public static int mi_ecosys_sdk_view_dimen_364 = 0x7f070d1d;

        public static int mi_ecosys_sdk_view_dimen_365 = 0x7f070d1e;

        public static int mi_ecosys_sdk_view_dimen_366 = 0x7f070d1f;

        public static int mi_ecosys_sdk_view_dimen_367 = 0x7f070d20;

        public static int mi_ecosys_sdk_view_dimen_368 = 0x7f070d21;

        public static int mi_ecosys_sdk_view_dimen_369 = 0x7f070d22;

        public static int mi_ecosys_sdk_view_dimen_37 = 0x7f070d23;

        public static int mi_ecosys_sdk_view_dimen_370 = 0x7f070d24;

        public static int mi_ecosys_sdk_view_dimen_371 = 0x7f070d25;

        public static int mi_ecosys_sdk_view_dimen_372 = 0x7f070d26;

        public static int mi_ecosys_sdk_view_dimen_373 = 0x7f070d27;

        public static int mi_ecosys_sdk_view_dimen_374 = 0x7f070d28;

        public static int mi_ecosys_sdk_view_dimen_375 = 0x7f070d29;

        public static int mi_ecosys_sdk_view_dimen_376 = 0x7f070d2a;

        public static int mi_ecosys_sdk_view_dimen_377 = 0x7f070d2b;

        public static int mi_ecosys_sdk_view_dimen_378 = 0x7f070d2c;

        public static int mi_ecosys_sdk_view_dimen_379 = 0x7f070d2d;

        public static int mi_ecosys_sdk_view_dimen_38 = 0x7f070d2e;

        public static int mi_ecosys_sdk_view_dimen_380 = 0x7f070d2f;

        public static int mi_ecosys_sdk_view_dimen_381 = 0x7f070d30;

        public static int mi_ecosys_sdk_view_dimen_382 = 0x7f070d31;

        public static int mi_ecosys_sdk_view_dimen_383 = 0x7f070d32;

        public static int mi_ecosys_sdk_view_dimen_384 = 0x7f070d33;

        public static int mi_ecosys_sdk_view_dimen_385 = 0x7f070d34;

        public static int mi_ecosys_sdk_view_dimen_386 = 0x7f070d35;

        public static int mi_ecosys_sdk_view_dimen_387 = 0x7f070d36;

        public static int mi_ecosys_sdk_view_dimen_388 = 0x7f070d37;

        public static int mi_ecosys_sdk_view_dimen_389 = 0x7f070d38;

        public static int mi_ecosys_sdk_view_dimen_39 = 0x7f070d39;

        public static int mi_ecosys_sdk_view_dimen_390 = 0x7f070d3a;

        public static int mi_ecosys_sdk_view_dimen_391 = 0x7f070d3b;

        public static int mi_ecosys_sdk_view_dimen_392 = 0x7f070d3c;

        public static int mi_ecosys_sdk_view_dimen_393 = 0x7f070d3d;

        public static int mi_ecosys_sdk_view_dimen_394 = 0x7f070d3e;

        public static int mi_ecosys_sdk_view_dimen_395 = 0x7f070d3f;

        public static int mi_ecosys_sdk_view_dimen_396 = 0x7f070d40;

        public static int mi_ecosys_sdk_view_dimen_397 = 0x7f070d41;

        public static int mi_ecosys_sdk_view_dimen_398 = 0x7f070d42;

        public static int mi_ecosys_sdk_view_dimen_399 = 0x7f070d43;

        public static int mi_ecosys_sdk_view_dimen_4 = 0x7f070d44;

        public static int mi_ecosys_sdk_view_dimen_40 = 0x7f070d45;

        public static int mi_ecosys_sdk_view_dimen_400 = 0x7f070d46;

        public static int mi_ecosys_sdk_view_dimen_401 = 0x7f070d47;

        public static int mi_ecosys_sdk_view_dimen_402 = 0x7f070d48;

        public static int mi_ecosys_sdk_view_dimen_403 = 0x7f070d49;

        public static int mi_ecosys_sdk_view_dimen_404 = 0x7f070d4a;

        public static int mi_ecosys_sdk_view_dimen_405 = 0x7f070d4b;

        public static int mi_ecosys_sdk_view_dimen_406 = 0x7f070d4c;

        public static int mi_ecosys_sdk_view_dimen_407 = 0x7f070d4d;

        public static int mi_ecosys_sdk_view_dimen_408 = 0x7f070d4e;

        public static int mi_ecosys_sdk_view_dimen_409 = 0x7f070d4f;

        public static int mi_ecosys_sdk_view_dimen_41 = 0x7f070d50;

        public static int mi_ecosys_sdk_view_dimen_410 = 0x7f070d51;

        public static int mi_ecosys_sdk_view_dimen_411 = 0x7f070d52;

        public static int mi_ecosys_sdk_view_dimen_412 = 0x7f070d53;

        public static int mi_ecosys_sdk_view_dimen_413 = 0x7f070d54;

        public static int mi_ecosys_sdk_view_dimen_414 = 0x7f070d55;

        public static int mi_ecosys_sdk_view_dimen_415 = 0x7f070d56;

        public static int mi_ecosys_sdk_view_dimen_416 = 0x7f070d57;

        public static int mi_ecosys_sdk_view_dimen_417 = 0x7f070d58;

        public static int mi_ecosys_sdk_view_dimen_418 = 0x7f070d59;

        public static int mi_ecosys_sdk_view_dimen_419 = 0x7f070d5a;

        public static int mi_ecosys_sdk_view_dimen_42 = 0x7f070d5b;

        public static int mi_ecosys_sdk_view_dimen_420 = 0x7f070d5c;

        public static int mi_ecosys_sdk_view_dimen_421 = 0x7f070d5d;

        public static int mi_ecosys_sdk_view_dimen_422 = 0x7f070d5e;

        public static int mi_ecosys_sdk_view_dimen_423 = 0x7f070d5f;

        public static int mi_ecosys_sdk_view_dimen_424 = 0x7f070d60;

        public static int mi_ecosys_sdk_view_dimen_425 = 0x7f070d61;

        public static int mi_ecosys_sdk_view_dimen_426 = 0x7f070d62;

        public static int mi_ecosys_sdk_view_dimen_427 = 0x7f070d63;

        public static int mi_ecosys_sdk_view_dimen_428 = 0x7f070d64;

        public static int mi_ecosys_sdk_view_dimen_429 = 0x7f070d65;

        public static int mi_ecosys_sdk_view_dimen_43 = 0x7f070d66;

        public static int mi_ecosys_sdk_view_dimen_430 = 0x7f070d67;

        public static int mi_ecosys_sdk_view_dimen_431 = 0x7f070d68;

        public static int mi_ecosys_sdk_view_dimen_432 = 0x7f070d69;

        public static int mi_ecosys_sdk_view_dimen_433 = 0x7f070d6a;

        public static int mi_ecosys_sdk_view_dimen_434 = 0x7f070d6b;

        public static int mi_ecosys_sdk_view_dimen_435 = 0x7f070d6c;

        public static int mi_ecosys_sdk_view_dimen_436 = 0x7f070d6d;

        public static int mi_ecosys_sdk_view_dimen_437 = 0x7f070d6e;

        public static int mi_ecosys_sdk_view_dimen_438 = 0x7f070d6f;

        public static int mi_ecosys_sdk_view_dimen_439 = 0x7f070d70;

        public static int mi_ecosys_sdk_view_dimen_44 = 0x7f070d71;

        public static int mi_ecosys_sdk_view_dimen_440 = 0x7f070d72;

        public static int mi_ecosys_sdk_view_dimen_441 = 0x7f070d73;

        public static int mi_ecosys_sdk_view_dimen_442 = 0x7f070d74;

        public static int mi_ecosys_sdk_view_dimen_443 = 0x7f070d75;

        public static int mi_ecosys_sdk_view_dimen_444 = 0x7f070d76;

        public static int mi_ecosys_sdk_view_dimen_445 = 0x7f070d77;

        public static int mi_ecosys_sdk_view_dimen_446 = 0x7f070d78;

        public static int mi_ecosys_sdk_view_dimen_447 = 0x7f070d79;

        public static int mi_ecosys_sdk_view_dimen_448 = 0x7f070d7a;

        public static int mi_ecosys_sdk_view_dimen_449 = 0x7f070d7b;

        public static int mi_ecosys_sdk_view_dimen_45 = 0x7f070d7c;

        public static int mi_ecosys_sdk_view_dimen_450 = 0x7f070d7d;

        public static int mi_ecosys_sdk_view_dimen_451 = 0x7f070d7e;

        public static int mi_ecosys_sdk_view_dimen_452 = 0x7f070d7f;

        public static int mi_ecosys_sdk_view_dimen_453 = 0x7f070d80;

        public static int mi_ecosys_sdk_view_dimen_454 = 0x7f070d81;

        public static int mi_ecosys_sdk_view_dimen_455 = 0x7f070d82;

        public static int mi_ecosys_sdk_view_dimen_456 = 0x7f070d83;

        public static int mi_ecosys_sdk_view_dimen_457 = 0x7f070d84;

        public static int mi_ecosys_sdk_view_dimen_458 = 0x7f070d85;

        public static int mi_ecosys_sdk_view_dimen_459 = 0x7f070d86;

        public static int mi_ecosys_sdk_view_dimen_46 = 0x7f070d87;

        public static int mi_ecosys_sdk_view_dimen_460 = 0x7f070d88;

        public static int mi_ecosys_sdk_view_dimen_461 = 0x7f070d89;

        public static int mi_ecosys_sdk_view_dimen_462 = 0x7f070d8a;

        public static int mi_ecosys_sdk_view_dimen_463 = 0x7f070d8b;

        public static int mi_ecosys_sdk_view_dimen_464 = 0x7f070d8c;

        public static int mi_ecosys_sdk_view_dimen_465 = 0x7f070d8d;

        public static int mi_ecosys_sdk_view_dimen_466 = 0x7f070d8e;

        public static int mi_ecosys_sdk_view_dimen_467 = 0x7f070d8f;

        public static int mi_ecosys_sdk_view_dimen_468 = 0x7f070d90;

        public static int mi_ecosys_sdk_view_dimen_469 = 0x7f070d91;

        public static int mi_ecosys_sdk_view_dimen_47 = 0x7f070d92;

        public static int mi_ecosys_sdk_view_dimen_470 = 0x7f070d93;

        public static int mi_ecosys_sdk_view_dimen_471 = 0x7f070d94;

        public static int mi_ecosys_sdk_view_dimen_472 = 0x7f070d95;

        public static int mi_ecosys_sdk_view_dimen_473 = 0x7f070d96;

        public static int mi_ecosys_sdk_view_dimen_474 = 0x7f070d97;

        public static int mi_ecosys_sdk_view_dimen_475 = 0x7f070d98;

        public static int mi_ecosys_sdk_view_dimen_476 = 0x7f070d99;

        public static int mi_ecosys_sdk_view_dimen_477 = 0x7f070d9a;

        public static int mi_ecosys_sdk_view_dimen_478 = 0x7f070d9b;

        public static int mi_ecosys_sdk_view_dimen_479 = 0x7f070d9c;

        public static int mi_ecosys_sdk_view_dimen_48 = 0x7f070d9d;

        public static int mi_ecosys_sdk_view_dimen_480 = 0x7f070d9e;

        public static int mi_ecosys_sdk_view_dimen_481 = 0x7f070d9f;

        public static int mi_ecosys_sdk_view_dimen_482 = 0x7f070da0;

        public static int mi_ecosys_sdk_view_dimen_483 = 0x7f070da1;

        public static int mi_ecosys_sdk_view_dimen_484 = 0x7f070da2;

        public static int mi_ecosys_sdk_view_dimen_485 = 0x7f070da3;

        public static int mi_ecosys_sdk_view_dimen_486 = 0x7f070da4;

        public static int mi_ecosys_sdk_view_dimen_487 = 0x7f070da5;

        public static int mi_ecosys_sdk_view_dimen_488 = 0x7f070da6;

        public static int mi_ecosys_sdk_view_dimen_489 = 0x7f070da7;

        public static int mi_ecosys_sdk_view_dimen_49 = 0x7f070da8;

        public static int mi_ecosys_sdk_view_dimen_490 = 0x7f070da9;

        public static int mi_ecosys_sdk_view_dimen_491 = 0x7f070daa;

        public static int mi_ecosys_sdk_view_dimen_492 = 0x7f070dab;

        public static int mi_ecosys_sdk_view_dimen_493 = 0x7f070dac;

        public static int mi_ecosys_sdk_view_dimen_494 = 0x7f070dad;

        public static int mi_ecosys_sdk_view_dimen_495 = 0x7f070dae;

        public static int mi_ecosys_sdk_view_dimen_496 = 0x7f070daf;

        public static int mi_ecosys_sdk_view_dimen_497 = 0x7f070db0;

        public static int mi_ecosys_sdk_view_dimen_498 = 0x7f070db1;

        public static int mi_ecosys_sdk_view_dimen_499 = 0x7f070db2;

        public static int mi_ecosys_sdk_view_dimen_5 = 0x7f070db3;

        public static int mi_ecosys_sdk_view_dimen_50 = 0x7f070db4;

        public static int mi_ecosys_sdk_view_dimen_500 = 0x7f070db5;

        public static int mi_ecosys_sdk_view_dimen_501 = 0x7f070db6;

        public static int mi_ecosys_sdk_view_dimen_502 = 0x7f070db7;

        public static int mi_ecosys_sdk_view_dimen_503 = 0x7f070db8;

        public static int mi_ecosys_sdk_view_dimen_504 = 0x7f070db9;

        public static int mi_ecosys_sdk_view_dimen_505 = 0x7f070dba;

        public static int mi_ecosys_sdk_view_dimen_506 = 0x7f070dbb;

        public static int mi_ecosys_sdk_view_dimen_507 = 0x7f070dbc;

        public static int mi_ecosys_sdk_view_dimen_508 = 0x7f070dbd;

        public static int mi_ecosys_sdk_view_dimen_509 = 0x7f070dbe;

        public static int mi_ecosys_sdk_view_dimen_51 = 0x7f070dbf;

        public static int mi_ecosys_sdk_view_dimen_510 = 0x7f070dc0;

        public static int mi_ecosys_sdk_view_dimen_511 = 0x7f070dc1;

        public static int mi_ecosys_sdk_view_dimen_512 = 0x7f070dc2;

        public static int mi_ecosys_sdk_view_dimen_513 = 0x7f070dc3;

        public static int mi_ecosys_sdk_view_dimen_514 = 0x7f070dc4;

        public static int mi_ecosys_sdk_view_dimen_515 = 0x7f070dc5;

        public static int mi_ecosys_sdk_view_dimen_516 = 0x7f070dc6;

        public static int mi_ecosys_sdk_view_dimen_517 = 0x7f070dc7;

        public static int mi_ecosys_sdk_view_dimen_518 = 0x7f070dc8;

        public static int mi_ecosys_sdk_view_dimen_519 = 0x7f070dc9;

        public static int mi_ecosys_sdk_view_dimen_52 = 0x7f070dca;

        public static int mi_ecosys_sdk_view_dimen_520 = 0x7f070dcb;

        public static int mi_ecosys_sdk_view_dimen_521 = 0x7f070dcc;

        public static int mi_ecosys_sdk_view_dimen_522 = 0x7f070dcd;

        public static int mi_ecosys_sdk_view_dimen_523 = 0x7f070dce;

        public static int mi_ecosys_sdk_view_dimen_524 = 0x7f070dcf;

        public static int mi_ecosys_sdk_view_dimen_525 = 0x7f070dd0;

        public static int mi_ecosys_sdk_view_dimen_526 = 0x7f070dd1;

        public static int mi_ecosys_sdk_view_dimen_527 = 0x7f070dd2;

        public static int mi_ecosys_sdk_view_dimen_528 = 0x7f070dd3;

        public static int mi_ecosys_sdk_view_dimen_529 = 0x7f070dd4;

        public static int mi_ecosys_sdk_view_dimen_53 = 0x7f070dd5;

        public static int mi_ecosys_sdk_view_dimen_530 = 0x7f070dd6;

        public static int mi_ecosys_sdk_view_dimen_531 = 0x7f070dd7;
    }
}
