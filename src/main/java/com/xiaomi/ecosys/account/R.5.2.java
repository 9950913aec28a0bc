package com.xiaomi.ecosys.account;

/**
 * Generated R class. It shows the dimen resource constants for the
 * mi_ecosys_sdk_view_dimen_* entries, which hold resource ids.
 */
public final class R {

  /** Dimension resources. */
  public static final class dimen {

    public static int mi_ecosys_sdk_view_dimen_2505 = 0x7f070ab0;

    public static int mi_ecosys_sdk_view_dimen_2506 = 0x7f070ab1;

    public static int mi_ecosys_sdk_view_dimen_2507 = 0x7f070ab2;

    public static int mi_ecosys_sdk_view_dimen_2508 = 0x7f070ab3;

    public static int mi_ecosys_sdk_view_dimen_2509 = 0x7f070ab4;

    public static int mi_ecosys_sdk_view_dimen_251 = 0x7f070ab5;

    public static int mi_ecosys_sdk_view_dimen_2510 = 0x7f070ab6;

    public static int mi_ecosys_sdk_view_dimen_2511 = 0x7f070ab7;

    public static int mi_ecosys_sdk_view_dimen_2512 = 0x7f070ab8;

    public static int mi_ecosys_sdk_view_dimen_2513 = 0x7f070ab9;

    public static int mi_ecosys_sdk_view_dimen_2514 = 0x7f070aba;

    public static int mi_ecosys_sdk_view_dimen_2515 = 0x7f070abb;

    public static int mi_ecosys_sdk_view_dimen_2516 = 0x7f070abc;

    public static int mi_ecosys_sdk_view_dimen_2517 = 0x7f070abd;

    public static int mi_ecosys_sdk_view_dimen_2518 = 0x7f070abe;

    public static int mi_ecosys_sdk_view_dimen_2519 = 0x7f070abf;

    public static int mi_ecosys_sdk_view_dimen_252 = 0x7f070ac0;

    public static int mi_ecosys_sdk_view_dimen_2520 = 0x7f070ac1;

    public static int mi_ecosys_sdk_view_dimen_2521 = 0x7f070ac2;

    public static int mi_ecosys_sdk_view_dimen_2522 = 0x7f070ac3;

    public static int mi_ecosys_sdk_view_dimen_2523 = 0x7f070ac4;

    public static int mi_ecosys_sdk_view_dimen_2524 = 0x7f070ac5;

    public static int mi_ecosys_sdk_view_dimen_2525 = 0x7f070ac6;

    public static int mi_ecosys_sdk_view_dimen_2526 = 0x7f070ac7;

    public static int mi_ecosys_sdk_view_dimen_2527 = 0x7f070ac8;

    public static int mi_ecosys_sdk_view_dimen_2528 = 0x7f070ac9;

    public static int mi_ecosys_sdk_view_dimen_2529 = 0x7f070aca;

    public static int mi_ecosys_sdk_view_dimen_253 = 0x7f070acb;

    public static int mi_ecosys_sdk_view_dimen_2530 = 0x7f070acc;

    public static int mi_ecosys_sdk_view_dimen_2531 = 0x7f070acd;

    public static int mi_ecosys_sdk_view_dimen_2532 = 0x7f070ace;

    public static int mi_ecosys_sdk_view_dimen_2533 = 0x7f070acf;

    public static int mi_ecosys_sdk_view_dimen_2534 = 0x7f070ad0;

    public static int mi_ecosys_sdk_view_dimen_2535 = 0x7f070ad1;

    public static int mi_ecosys_sdk_view_dimen_2536 = 0x7f070ad2;

    public static int mi_ecosys_sdk_view_dimen_2537 = 0x7f070ad3;

    public static int mi_ecosys_sdk_view_dimen_2538 = 0x7f070ad4;

    public static int mi_ecosys_sdk_view_dimen_2539 = 0x7f070ad5;

    public static int mi_ecosys_sdk_view_dimen_254 = 0x7f070ad6;

    public static int mi_ecosys_sdk_view_dimen_2540 = 0x7f070ad7;

    public static int mi_ecosys_sdk_view_dimen_2541 = 0x7f070ad8;

    public static int mi_ecosys_sdk_view_dimen_2542 = 0x7f070ad9;

    public static int mi_ecosys_sdk_view_dimen_2543 = 0x7f070ada;

    public static int mi_ecosys_sdk_view_dimen_2544 = 0x7f070adb;

    public static int mi_ecosys_sdk_view_dimen_2545 = 0x7f070adc;

    public static int mi_ecosys_sdk_view_dimen_2546 = 0x7f070add;

    public static int mi_ecosys_sdk_view_dimen_2547 = 0x7f070ade;

    public static int mi_ecosys_sdk_view_dimen_2548 = 0x7f070adf;

    public static int mi_ecosys_sdk_view_dimen_2549 = 0x7f070ae0;

    public static int mi_ecosys_sdk_view_dimen_255 = 0x7f070ae1;

    public static int mi_ecosys_sdk_view_dimen_2550 = 0x7f070ae2;

    public static int mi_ecosys_sdk_view_dimen_2551 = 0x7f070ae3;

    public static int mi_ecosys_sdk_view_dimen_2552 = 0x7f070ae4;

    public static int mi_ecosys_sdk_view_dimen_2553 = 0x7f070ae5;

    public static int mi_ecosys_sdk_view_dimen_2554 = 0x7f070ae6;

    public static int mi_ecosys_sdk_view_dimen_2555 = 0x7f070ae7;

    public static int mi_ecosys_sdk_view_dimen_2556 = 0x7f070ae8;

    public static int mi_ecosys_sdk_view_dimen_2557 = 0x7f070ae9;

    public static int mi_ecosys_sdk_view_dimen_2558 = 0x7f070aea;

    public static int mi_ecosys_sdk_view_dimen_2559 = 0x7f070aeb;

    public static int mi_ecosys_sdk_view_dimen_256 = 0x7f070aec;

    public static int mi_ecosys_sdk_view_dimen_2560 = 0x7f070aed;

    public static int mi_ecosys_sdk_view_dimen_2561 = 0x7f070aee;

    public static int mi_ecosys_sdk_view_dimen_2562 = 0x7f070aef;

    public static int mi_ecosys_sdk_view_dimen_2563 = 0x7f070af0;

    public static int mi_ecosys_sdk_view_dimen_2564 = 0x7f070af1;

    public static int mi_ecosys_sdk_view_dimen_2565 = 0x7f070af2;

    public static int mi_ecosys_sdk_view_dimen_2566 = 0x7f070af3;

    public static int mi_ecosys_sdk_view_dimen_2567 = 0x7f070af4;

    public static int mi_ecosys_sdk_view_dimen_2568 = 0x7f070af5;

    public static int mi_ecosys_sdk_view_dimen_2569 = 0x7f070af6;

    public static int mi_ecosys_sdk_view_dimen_257 = 0x7f070af7;

    public static int mi_ecosys_sdk_view_dimen_2570 = 0x7f070af8;

    public static int mi_ecosys_sdk_view_dimen_2571 = 0x7f070af9;

    public static int mi_ecosys_sdk_view_dimen_2572 = 0x7f070afa;

    public static int mi_ecosys_sdk_view_dimen_2573 = 0x7f070afb;

    public static int mi_ecosys_sdk_view_dimen_2574 = 0x7f070afc;

    public static int mi_ecosys_sdk_view_dimen_2575 = 0x7f070afd;

    public static int mi_ecosys_sdk_view_dimen_2576 = 0x7f070afe;

    public static int mi_ecosys_sdk_view_dimen_2577 = 0x7f070aff;

    public static int mi_ecosys_sdk_view_dimen_2578 = 0x7f070b00;

    public static int mi_ecosys_sdk_view_dimen_2579 = 0x7f070b01;

    public static int mi_ecosys_sdk_view_dimen_258 = 0x7f070b02;

    public static int mi_ecosys_sdk_view_dimen_2580 = 0x7f070b03;

    public static int mi_ecosys_sdk_view_dimen_2581 = 0x7f070b04;

    public static int mi_ecosys_sdk_view_dimen_2582 = 0x7f070b05;

    public static int mi_ecosys_sdk_view_dimen_2583 = 0x7f070b06;

    public static int mi_ecosys_sdk_view_dimen_2584 = 0x7f070b07;

    public static int mi_ecosys_sdk_view_dimen_2585 = 0x7f070b08;

    public static int mi_ecosys_sdk_view_dimen_2586 = 0x7f070b09;

    public static int mi_ecosys_sdk_view_dimen_2587 = 0x7f070b0a;

    public static int mi_ecosys_sdk_view_dimen_2588 = 0x7f070b0b;

    public static int mi_ecosys_sdk_view_dimen_2589 = 0x7f070b0c;

    public static int mi_ecosys_sdk_view_dimen_259 = 0x7f070b0d;

    public static int mi_ecosys_sdk_view_dimen_2590 = 0x7f070b0e;

    public static int mi_ecosys_sdk_view_dimen_2591 = 0x7f070b0f;

    public static int mi_ecosys_sdk_view_dimen_2592 = 0x7f070b10;

    public static int mi_ecosys_sdk_view_dimen_2593 = 0x7f070b11;

    public static int mi_ecosys_sdk_view_dimen_2594 = 0x7f070b12;

    public static int mi_ecosys_sdk_view_dimen_2595 = 0x7f070b13;

    public static int mi_ecosys_sdk_view_dimen_2596 = 0x7f070b14;

    public static int mi_ecosys_sdk_view_dimen_2597 = 0x7f070b15;

    public static int mi_ecosys_sdk_view_dimen_2598 = 0x7f070b16;

    public static int mi_ecosys_sdk_view_dimen_2599 = 0x7f070b17;

    public static int mi_ecosys_sdk_view_dimen_26 = 0x7f070b18;

    public static int mi_ecosys_sdk_view_dimen_260 = 0x7f070b19;

    public static int mi_ecosys_sdk_view_dimen_2600 = 0x7f070b1a;

    public static int mi_ecosys_sdk_view_dimen_2601 = 0x7f070b1b;

    public static int mi_ecosys_sdk_view_dimen_2602 = 0x7f070b1c;

    public static int mi_ecosys_sdk_view_dimen_2603 = 0x7f070b1d;

    public static int mi_ecosys_sdk_view_dimen_2604 = 0x7f070b1e;

    public static int mi_ecosys_sdk_view_dimen_2605 = 0x7f070b1f;

    public static int mi_ecosys_sdk_view_dimen_2606 = 0x7f070b20;

    public static int mi_ecosys_sdk_view_dimen_2607 = 0x7f070b21;

    public static int mi_ecosys_sdk_view_dimen_2608 = 0x7f070b22;

    public static int mi_ecosys_sdk_view_dimen_2609 = 0x7f070b23;

    public static int mi_ecosys_sdk_view_dimen_261 = 0x7f070b24;

    public static int mi_ecosys_sdk_view_dimen_2610 = 0x7f070b25;

    public static int mi_ecosys_sdk_view_dimen_2611 = 0x7f070b26;

    public static int mi_ecosys_sdk_view_dimen_2612 = 0x7f070b27;

    public static int mi_ecosys_sdk_view_dimen_2613 = 0x7f070b28;

    public static int mi_ecosys_sdk_view_dimen_2614 = 0x7f070b29;

    public static int mi_ecosys_sdk_view_dimen_2615 = 0x7f070b2a;

    public static int mi_ecosys_sdk_view_dimen_2616 = 0x7f070b2b;

    public static int mi_ecosys_sdk_view_dimen_2617 = 0x7f070b2c;

    public static int mi_ecosys_sdk_view_dimen_2618 = 0x7f070b2d;

    public static int mi_ecosys_sdk_view_dimen_2619 = 0x7f070b2e;

    public static int mi_ecosys_sdk_view_dimen_262 = 0x7f070b2f;

    public static int mi_ecosys_sdk_view_dimen_2620 = 0x7f070b30;

    public static int mi_ecosys_sdk_view_dimen_2621 = 0x7f070b31;

    public static int mi_ecosys_sdk_view_dimen_2622 = 0x7f070b32;

    public static int mi_ecosys_sdk_view_dimen_2623 = 0x7f070b33;

    public static int mi_ecosys_sdk_view_dimen_2624 = 0x7f070b34;

    public static int mi_ecosys_sdk_view_dimen_2625 = 0x7f070b35;

    public static int mi_ecosys_sdk_view_dimen_2626 = 0x7f070b36;

    public static int mi_ecosys_sdk_view_dimen_2627 = 0x7f070b37;

    public static int mi_ecosys_sdk_view_dimen_2628 = 0x7f070b38;

    public static int mi_ecosys_sdk_view_dimen_2629 = 0x7f070b39;

    public static int mi_ecosys_sdk_view_dimen_263 = 0x7f070b3a;

    public static int mi_ecosys_sdk_view_dimen_2630 = 0x7f070b3b;

    public static int mi_ecosys_sdk_view_dimen_2631 = 0x7f070b3c;

    public static int mi_ecosys_sdk_view_dimen_2632 = 0x7f070b3d;

    public static int mi_ecosys_sdk_view_dimen_2633 = 0x7f070b3e;

    public static int mi_ecosys_sdk_view_dimen_2634 = 0x7f070b3f;

    public static int mi_ecosys_sdk_view_dimen_2635 = 0x7f070b40;

    public static int mi_ecosys_sdk_view_dimen_2636 = 0x7f070b41;

    public static int mi_ecosys_sdk_view_dimen_2637 = 0x7f070b42;

    public static int mi_ecosys_sdk_view_dimen_2638 = 0x7f070b43;

    public static int mi_ecosys_sdk_view_dimen_2639 = 0x7f070b44;

    public static int mi_ecosys_sdk_view_dimen_264 = 0x7f070b45;

    public static int mi_ecosys_sdk_view_dimen_2640 = 0x7f070b46;

    public static int mi_ecosys_sdk_view_dimen_2641 = 0x7f070b47;

    public static int mi_ecosys_sdk_view_dimen_2642 = 0x7f070b48;

    public static int mi_ecosys_sdk_view_dimen_2643 = 0x7f070b49;

    public static int mi_ecosys_sdk_view_dimen_2644 = 0x7f070b4a;

    public static int mi_ecosys_sdk_view_dimen_2645 = 0x7f070b4b;

    public static int mi_ecosys_sdk_view_dimen_2646 = 0x7f070b4c;

    public static int mi_ecosys_sdk_view_dimen_2647 = 0x7f070b4d;

    public static int mi_ecosys_sdk_view_dimen_2648 = 0x7f070b4e;

    public static int mi_ecosys_sdk_view_dimen_2649 = 0x7f070b4f;

    public static int mi_ecosys_sdk_view_dimen_265 = 0x7f070b50;

    public static int mi_ecosys_sdk_view_dimen_2650 = 0x7f070b51;

    public static int mi_ecosys_sdk_view_dimen_2651 = 0x7f070b52;

    public static int mi_ecosys_sdk_view_dimen_2652 = 0x7f070b53;

    public static int mi_ecosys_sdk_view_dimen_2653 = 0x7f070b54;

    public static int mi_ecosys_sdk_view_dimen_2654 = 0x7f070b55;

    public static int mi_ecosys_sdk_view_dimen_2655 = 0x7f070b56;

    public static int mi_ecosys_sdk_view_dimen_2656 = 0x7f070b57;

    public static int mi_ecosys_sdk_view_dimen_2657 = 0x7f070b58;

    public static int mi_ecosys_sdk_view_dimen_2658 = 0x7f070b59;

    public static int mi_ecosys_sdk_view_dimen_2659 = 0x7f070b5a;

    public static int mi_ecosys_sdk_view_dimen_266 = 0x7f070b5b;

    public static int mi_ecosys_sdk_view_dimen_2660 = 0x7f070b5c;

    public static int mi_ecosys_sdk_view_dimen_2661 = 0x7f070b5d;

    public static int mi_ecosys_sdk_view_dimen_2662 = 0x7f070b5e;

    public static int mi_ecosys_sdk_view_dimen_2663 = 0x7f070b5f;

    public static int mi_ecosys_sdk_view_dimen_2664 = 0x7f070b60;

    public static int mi_ecosys_sdk_view_dimen_2665 = 0x7f070b61;

    public static int mi_ecosys_sdk_view_dimen_2666 = 0x7f070b62;

    public static int mi_ecosys_sdk_view_dimen_2667 = 0x7f070b63;

    public static int mi_ecosys_sdk_view_dimen_2668 = 0x7f070b64;

    public static int mi_ecosys_sdk_view_dimen_2669 = 0x7f070b65;

    public static int mi_ecosys_sdk_view_dimen_267 = 0x7f070b66;

    public static int mi_ecosys_sdk_view_dimen_2670 = 0x7f070b67;

    public static int mi_ecosys_sdk_view_dimen_2671 = 0x7f070b68;

    public static int mi_ecosys_sdk_view_dimen_2672 = 0x7f070b69;

    public static int mi_ecosys_sdk_view_dimen_2673 = 0x7f070b6a;

    public static int mi_ecosys_sdk_view_dimen_2674 = 0x7f070b6b;

    public static int mi_ecosys_sdk_view_dimen_2675 = 0x7f070b6c;

    public static int mi_ecosys_sdk_view_dimen_2676 = 0x7f070b6d;

    public static int mi_ecosys_sdk_view_dimen_2677 = 0x7f070b6e;

    public static int mi_ecosys_sdk_view_dimen_2678 = 0x7f070b6f;

    public static int mi_ecosys_sdk_view_dimen_2679 = 0x7f070b70;

    public static int mi_ecosys_sdk_view_dimen_268 = 0x7f070b71;

    public static int mi_ecosys_sdk_view_dimen_2680 = 0x7f070b72;

    public static int mi_ecosys_sdk_view_dimen_2681 = 0x7f070b73;

    public static int mi_ecosys_sdk_view_dimen_2682 = 0x7f070b74;

    public static int mi_ecosys_sdk_view_dimen_2683 = 0x7f070b75;

    public static int mi_ecosys_sdk_view_dimen_2684 = 0x7f070b76;

    public static int mi_ecosys_sdk_view_dimen_2685 = 0x7f070b77;

    public static int mi_ecosys_sdk_view_dimen_2686 = 0x7f070b78;

    public static int mi_ecosys_sdk_view_dimen_2687 = 0x7f070b79;

    public static int mi_ecosys_sdk_view_dimen_2688 = 0x7f070b7a;

    public static int mi_ecosys_sdk_view_dimen_2689 = 0x7f070b7b;

    public static int mi_ecosys_sdk_view_dimen_269 = 0x7f070b7c;

    public static int mi_ecosys_sdk_view_dimen_2690 = 0x7f070b7d;

    public static int mi_ecosys_sdk_view_dimen_2691 = 0x7f070b7e;

    public static int mi_ecosys_sdk_view_dimen_2692 = 0x7f070b7f;

    public static int mi_ecosys_sdk_view_dimen_2693 = 0x7f070b80;

    public static int mi_ecosys_sdk_view_dimen_2694 = 0x7f070b81;

    public static int mi_ecosys_sdk_view_dimen_2695 = 0x7f070b82;

    public static int mi_ecosys_sdk_view_dimen_2696 = 0x7f070b83;

    public static int mi_ecosys_sdk_view_dimen_2697 = 0x7f070b84;

    public static int mi_ecosys_sdk_view_dimen_2698 = 0x7f070b85;

    public static int mi_ecosys_sdk_view_dimen_2699 = 0x7f070b86;

    public static int mi_ecosys_sdk_view_dimen_27 = 0x7f070b87;

    public static int mi_ecosys_sdk_view_dimen_270 = 0x7f070b88;

    public static int mi_ecosys_sdk_view_dimen_2700 = 0x7f070b89;

    public static int mi_ecosys_sdk_view_dimen_2701 = 0x7f070b8a;

    public static int mi_ecosys_sdk_view_dimen_2702 = 0x7f070b8b;

    public static int mi_ecosys_sdk_view_dimen_2703 = 0x7f070b8c;

    public static int mi_ecosys_sdk_view_dimen_2704 = 0x7f070b8d;

    public static int mi_ecosys_sdk_view_dimen_2705 = 0x7f070b8e;

    public static int mi_ecosys_sdk_view_dimen_2706 = 0x7f070b8f;

    public static int mi_ecosys_sdk_view_dimen_2707 = 0x7f070b90;

    public static int mi_ecosys_sdk_view_dimen_2708 = 0x7f070b91;

    public static int mi_ecosys_sdk_view_dimen_2709 = 0x7f070b92;

    public static int mi_ecosys_sdk_view_dimen_271 = 0x7f070b93;

    public static int mi_ecosys_sdk_view_dimen_2710 = 0x7f070b94;

    public static int mi_ecosys_sdk_view_dimen_2711 = 0x7f070b95;

    public static int mi_ecosys_sdk_view_dimen_2712 = 0x7f070b96;

    public static int mi_ecosys_sdk_view_dimen_2713 = 0x7f070b97;

    public static int mi_ecosys_sdk_view_dimen_2714 = 0x7f070b98;

    public static int mi_ecosys_sdk_view_dimen_2715 = 0x7f070b99;

    public static int mi_ecosys_sdk_view_dimen_2716 = 0x7f070b9a;

    public static int mi_ecosys_sdk_view_dimen_2717 = 0x7f070b9b;

    public static int mi_ecosys_sdk_view_dimen_2718 = 0x7f070b9c;

    public static int mi_ecosys_sdk_view_dimen_2719 = 0x7f070b9d;

    public static int mi_ecosys_sdk_view_dimen_272 = 0x7f070b9e;

    public static int mi_ecosys_sdk_view_dimen_2720 = 0x7f070b9f;

    public static int mi_ecosys_sdk_view_dimen_2721 = 0x7f070ba0;

    public static int mi_ecosys_sdk_view_dimen_2722 = 0x7f070ba1;

    public static int mi_ecosys_sdk_view_dimen_2723 = 0x7f070ba2;

    public static int mi_ecosys_sdk_view_dimen_2724 = 0x7f070ba3;

    public static int mi_ecosys_sdk_view_dimen_2725 = 0x7f070ba4;

    public static int mi_ecosys_sdk_view_dimen_2726 = 0x7f070ba5;

    public static int mi_ecosys_sdk_view_dimen_2727 = 0x7f070ba6;

    public static int mi_ecosys_sdk_view_dimen_2728 = 0x7f070ba7;

    public static int mi_ecosys_sdk_view_dimen_2729 = 0x7f070ba8;

    public static int mi_ecosys_sdk_view_dimen_273 = 0x7f070ba9;

    public static int mi_ecosys_sdk_view_dimen_2730 = 0x7f070baa;

    public static int mi_ecosys_sdk_view_dimen_2731 = 0x7f070bab;

    public static int mi_ecosys_sdk_view_dimen_2732 = 0x7f070bac;

    public static int mi_ecosys_sdk_view_dimen_2733 = 0x7f070bad;

    public static int mi_ecosys_sdk_view_dimen_2734 = 0x7f070bae;

    public static int mi_ecosys_sdk_view_dimen_2735 = 0x7f070baf;

    public static int mi_ecosys_sdk_view_dimen_2736 = 0x7f070bb0;

    public static int mi_ecosys_sdk_view_dimen_2737 = 0x7f070bb1;

    public static int mi_ecosys_sdk_view_dimen_2738 = 0x7f070bb2;

    public static int mi_ecosys_sdk_view_dimen_2739 = 0x7f070bb3;

    public static int mi_ecosys_sdk_view_dimen_274 = 0x7f070bb4;

    public static int mi_ecosys_sdk_view_dimen_2740 = 0x7f070bb5;

    public static int mi_ecosys_sdk_view_dimen_2741 = 0x7f070bb6;

    public static int mi_ecosys_sdk_view_dimen_2742 = 0x7f070bb7;

    public static int mi_ecosys_sdk_view_dimen_2743 = 0x7f070bb8;

    public static int mi_ecosys_sdk_view_dimen_2744 = 0x7f070bb9;

    public static int mi_ecosys_sdk_view_dimen_2745 = 0x7f070bba;
  }
}
